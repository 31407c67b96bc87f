/*
 * Fills a list from CityTimeZoneHelper's city time zones, each row formatted with its zone and
 * city. A tap passes that row's bean to pick. pick changes anything only when the start extra
 * names the settings page, and it finishes the screen whatever the origin.
 */
package com.calledex.clock.ui.clock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calledex.clock.base.BaseAppCompatActivity;
import com.calledex.clock.base.BasePresenter;
import com.calledex.clock.bean.CityTimeZoneBean;
import com.calledex.clock.event.EventBusHelper;
import com.calledex.clock.utils.AppPrefs;
import com.calledex.clock.utils.CityTimeZoneHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lingque.nearmeclock.R;

/**
 * Lists the cities of the platform's time zone data with their zones. A city picked for the
 * settings page becomes the home time zone: it is stored, sent as message type 7 with its
 * CityTimeZoneBean, and the screen closes.
 */
public class AddCityTimeActivity extends BaseAppCompatActivity {

    private static final String EXTRA_FROM = "come_from";

    /**
     * from is a caller tag. Only "come_from_settings_page" lets a pick change anything; any other
     * value, or null, just closes the screen.
     */
    public static void start(Activity activity, String from) {
        Intent intent = new Intent(activity, AddCityTimeActivity.class);
        intent.putExtra(EXTRA_FROM, from);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_city_time;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean isShowBackButton() {
        return true;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        titleView.setText(R.string.settings_home_time_zone);
        BaseQuickAdapter<CityTimeZoneBean, BaseViewHolder> adapter = new BaseQuickAdapter<CityTimeZoneBean, BaseViewHolder>(
                R.layout.layout_custom_dialog_rv_item, CityTimeZoneHelper.getInstance().getCityTimeZones()) {
            @Override
            protected void convert(BaseViewHolder helper, CityTimeZoneBean item) {
                // The settings_time_zone format takes the zone text as its first argument and the
                // city as its second.
                helper.setText(R.id.tv_item, getString(R.string.settings_time_zone, item.getTimeZoneStr(), item.getCity()));
            }
        };
        // The listener's own adapter argument is unused; the bean is read from the captured
        // adapter by position.
        adapter.setOnItemClickListener((a, view, position) -> pick(adapter.getItem(position)));
        RecyclerView rv = findViewById(R.id.rv_city);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
    }

    private void pick(CityTimeZoneBean city) {
        // The id is stored before type 7 is posted, and the message carries the whole bean for its
        // subscribers.
        if ("come_from_settings_page".equals(getIntent().getStringExtra(EXTRA_FROM))) {
            AppPrefs.setHomeTimeZoneId(city.getId());
            EventBusHelper.post(7, city);
        }
        // Runs on every tap, with or without a change.
        finish();
    }
}
