/*
 * Shows today's historical events. It reads the rows stored under DateUtils.getToday() from the
 * local database and, if there are any, builds the list and starts an ad load with the same rows.
 * When nothing is stored for today it calls TodayInHisBean.getTodayHis() instead. The list then
 * appears only when a custom message with what 24 delivers TodayInHisBean objects, which are
 * inserted and read back before showList runs. Leaving by the back key or by a home click opens
 * ContainerActivity with common_extra_key_selected set to 2.
 */
package com.calledex.clock.ui.todayinhis;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.common.adlib.base.BaseAd;
import com.common.adlib.bean.AdRequestBean;
import com.lingque.nearmeclock.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calledex.clock.ad.AdManager;
import com.calledex.clock.adapter.TodayInHisAdapter;
import com.calledex.clock.base.BaseAppCompatActivity;
import com.calledex.clock.base.BasePresenter;
import com.calledex.clock.bean.TodayInHisBean;
import com.calledex.clock.dao.DbHelperImpl;
import com.calledex.clock.dao.TodayInHis;
import com.calledex.clock.event.CustomMessageInfo;
import com.calledex.clock.ui.container.ContainerActivity;
import com.calledex.clock.utils.DateUtils;

import java.util.List;

/**
 * 历史上的今天
 */
public class TodayInHisActivity extends BaseAppCompatActivity {

    /**
     * Assigned through TodayInHisActivity_ViewBinding from R.id.recycler_todayinhis and set back
     * to null on unbind, which is why the message handler checks it before calling showList.
     */
    @BindView(R.id.recycler_todayinhis)
    RecyclerView recyclerTodayinhis;

    /**
     * Replaced by a new adapter on every showList call, so the screen always reflects the latest
     * database read.
     */
    TodayInHisAdapter adapter;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, TodayInHisActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_todayinhis;
    }

    @Override
    protected boolean isToolbarVisible() {
        return true;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        loadData();
    }

    /**
     * The toolbar is set up before the query, so the title and back arrow show even while the
     * screen waits for message 24.
     */
    private void loadData() {
        backView.setVisibility(View.VISIBLE);
        titleView.setText(R.string.todayinhis);

        List<TodayInHis> list = new DbHelperImpl().queryTodayInHisList(DateUtils.getToday());
        // A null result and an empty result both take the else branch, so no list is built until
        // data arrives by message.
        if (list != null && list.size() > 0) {
            showList(list);
        } else {
            TodayInHisBean.getTodayHis();
        }

    }

    /**
     * May run twice, once from loadData and again from the message handler. Each call creates a
     * new adapter and layout manager instead of updating the old ones, and starts another ad load.
     */
    private void showList(List<TodayInHis> list) {
        loadAd(list);
        adapter = new TodayInHisAdapter(list);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerTodayinhis.setLayoutManager(layoutManager);
        recyclerTodayinhis.setAdapter(adapter);
    }

    @Override
    protected void onCustomMessage(CustomMessageInfo messageInfo) {
        int what = messageInfo.getWhat();
        switch (what) {
            case 25:
                finish();
                break;
            case 24:
                // An exception from the insert or the query is printed and swallowed, leaving
                // whatever list was already on screen.
                try {
                    DbHelperImpl dbHelper = new DbHelperImpl();
                    List<TodayInHisBean> hisBeanList = (List<TodayInHisBean>) messageInfo.getData();
                    // Stores the received beans under today's key and reads them back, so the
                    // adapter shows database rows rather than the raw beans.
                    dbHelper.insertTodayInHis(DateUtils.getToday(), hisBeanList);
                    List<TodayInHis> todayInHisList = dbHelper.queryTodayInHisList(DateUtils.getToday());
                    if (null != recyclerTodayinhis)
                        showList(todayInHisList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Runs the base home handling first, then opens ContainerActivity with the same extra that the
     * back key uses.
     */
    @Override
    protected void onHomeClick() {
        super.onHomeClick();
        Intent intent = new Intent(this, ContainerActivity.class);
        intent.putExtra("common_extra_key_selected", 2);
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here: it opens ContainerActivity, finishes this activity and
        // returns true, so the default back handling does not also run. Every other key goes to
        // the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(this, ContainerActivity.class);
            intent.putExtra("common_extra_key_selected", 2);
            startActivity(intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 加载广告
     */
    private void loadAd(List<TodayInHis> list) {
        // Builds a request with ad type 1 and the platform, app and slot identifiers. It creates
        // the ad through AdManager and hands this activity and the shown list to AdLoadListener.
        AdRequestBean requestBean = new AdRequestBean();
        requestBean.setAdType(1);
        requestBean.setPlatform("toutiao");
        requestBean.setAppId("YOUR_APP_ID");
        requestBean.setCodeId("YOUR_AD_SLOT_ID");

        BaseAd baseAd = AdManager.createAd(this, requestBean, null);
        baseAd.loadAd(new AdLoadListener(this, list));
    }

}
