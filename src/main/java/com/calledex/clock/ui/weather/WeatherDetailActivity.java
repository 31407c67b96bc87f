/*
 * Shows one swipeable page per city stored in the local database. loadCities reads the cities and
 * finishes the screen when there are none. Otherwise setupPages creates a WeaterFragment and an
 * indicator dot for each city and feeds the fragments to a ViewPager, and
 * WeatherPageChangeListener keeps the dots in step with it through currentPosition. onRestart
 * reloads in refresh mode, which clears the old pages first and then jumps to the last city.
 */
package com.calledex.clock.ui.weather;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hugeterry.coordinatortablayout.CoordinatorTabLayout;

import com.lingque.nearmeclock.R;
import com.calledex.clock.event.CustomMessageInfo;
import com.calledex.clock.event.EventBusHelper;
import com.calledex.clock.adapter.WeatherDetailAdapter;
import com.calledex.clock.dao.CityAndDate;
import com.calledex.clock.dao.DbHelperImpl;
import com.calledex.clock.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WeatherDetailActivity extends AppCompatActivity {

    private List<CityAndDate> cities;
    @BindView(R.id.viewpage_weather)
    ViewPager viewpageWeather;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    private List<WeaterFragment> fragments = new ArrayList<>();

    /**
     * Index of the selected page. WeatherPageChangeListener writes it and setupPages reads it to
     * choose the highlighted dot; it starts at 0, the first city.
     */
    int currentPosition;

    WeatherDetailAdapter adapter;


    public static void start(Activity context) {
        Intent intent = new Intent(context, WeatherDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather_detail);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onReceiveMsgMainThread receives bus
        // events while the activity exists.
        EventBusHelper.register(this);
        loadCities(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    /**
     * 根据状态加载城市列表，status ==1 刷新界面
     */
    private void loadCities(int status){
        if (status ==1) {
            // Refresh mode empties every list and container that setupPages appends to; without
            // this, each restart would add a second set of pages and dots.
            fragments.clear();
            cities.clear();
            llContainer.removeAllViews();
            // setupPages adds a new page listener, so the old one goes with the old pages.
            viewpageWeather.clearOnPageChangeListeners();
        }
        DbHelperImpl dbHelper = new DbHelperImpl();
        cities = dbHelper.queryCityAndDate();
        // A null or empty result closes the screen instead of showing an empty pager.
        if (cities!=null && cities.size()>0) {
            setupPages(status);
        }else{
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }


    /**
     * 填充主界面数据
     */
    public void setupPages(int status) {

        for (int i = 0; i < cities.size(); i++) {
            WeaterFragment weatherFragment = WeaterFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putString("city", cities.get(i).getCity());
            bundle.putString("date", cities.get(i).getLastDate());
            // currCity is the page's index in cities, e.g. 0 for the first row.
            bundle.putInt("currCity", i);
            weatherFragment.setArguments(bundle);
            fragments.add(weatherFragment);
            ImageView iv = new ImageView(this);
            if (i == currentPosition) {  //默认是首页
                iv.setImageResource(R.drawable.shape_weater_dot_pass);
            } else {
                iv.setImageResource(R.drawable.shape_weater_dot_def);
            }
            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Every dot but the first gets a 20 px left margin, so three cities give margins of 0,
            // 20 and 20.
            if (i > 0) {
                ll.leftMargin = 20;
            }
            iv.setLayoutParams(ll);
            llContainer.addView(iv);
        }
        adapter = new WeatherDetailAdapter(getSupportFragmentManager(),fragments);
        viewpageWeather.setAdapter(adapter);
        // Keeping as many offscreen pages as there are cities means no city page is destroyed
        // while swiping.
        viewpageWeather.setOffscreenPageLimit(fragments.size());
        // The listener is attached before setCurrentItem below, so a selection change made by that
        // call reaches it.
        viewpageWeather.addOnPageChangeListener(new WeatherPageChangeListener(this));
        if (status ==1) {   //如果是刷新当前序列是最新增加的城市
            // With 3 cities this selects index 2.
            viewpageWeather.setCurrentItem(cities.size() - 1);
        }
        CoordinatorTabLayout coordinatorTabLayout = findViewById(R.id.coordinatortablayout);
        coordinatorTabLayout.setupWithViewPager(viewpageWeather);
        coordinatorTabLayout.a(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsgMainThread(CustomMessageInfo info) {
        // Events arrive on the main thread, so handleCustomMessage may touch the UI; null messages
        // are ignored.
        if (info != null)
            handleCustomMessage(info);
    }

    protected void handleCustomMessage(CustomMessageInfo messageInfo) {
        int type = messageInfo.getType();
        switch (type) {
            // Stores the message content as a city stamped with the current date through the
            // database helper; any other type falls through the switch unhandled.
            case 28:
                CityAndDate cityAndDate = new CityAndDate();
                cityAndDate.setLastDate(DateUtils.getCurrentDate());
                cityAndDate.setCity(messageInfo.getContent());
                DbHelperImpl dbHelper = new DbHelperImpl();
                dbHelper.updateRequestCityDate(cityAndDate);
                break;

        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this screen rebuilds the pages from the database.
        loadCities(1);
    }
}
