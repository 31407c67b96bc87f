package com.calledex.clock.ui.container;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.calledex.clock.base.BaseAppCompatActivity;
import com.calledex.clock.base.BaseFragment;
import com.calledex.clock.base.BasePresenter;
import com.calledex.clock.dao.DbHelperImpl;
import com.calledex.clock.distanceday.DistanceDaysActivity;
import com.calledex.clock.ui.alarm.AlarmClockFragment;
import com.calledex.clock.ui.setting.SettingsFragment;
import com.calledex.clock.ui.stopwatch.StopWatchFragment;
import com.calledex.clock.ui.timer.TimerFragment;
import com.calledex.clock.ui.todayinhis.TodayInHisActivity;
import com.calledex.clock.ui.weather.CityManagerActivity;
import com.calledex.clock.ui.weather.WeatherDetailActivity;
import com.calledex.clock.ui.widget.FragmentRefreshListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lingque.nearmeclock.R;

/**
 * The main screen: alarm, stopwatch, timer and settings tabs (the int extra
 * "common_extra_key_selected" picks one), a FAB for the shown tab when it is a
 * FragmentRefreshListener, and the entries to weather, today in history and countdown days.
 */
public class ContainerActivity extends BaseAppCompatActivity {

    private static final int[] TAB_IDS = {R.id.tab_alarm, R.id.tab_stopwatch, R.id.tab_timer, R.id.tab_settings};

    private final BaseFragment[] fragments = new BaseFragment[TAB_IDS.length];
    private int current = -1;
    private FloatingActionButton fab;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ContainerActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_container;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        titleView.setText(R.string.app_name);
        fab = findViewById(R.id.fab);
        fab.setOnClickListener(v -> {
            if (fragments[current] instanceof FragmentRefreshListener) {
                ((FragmentRefreshListener) fragments[current]).onFabClicked(fab);
            }
        });
        for (int i = 0; i < TAB_IDS.length; i++) {
            final int index = i;
            findViewById(TAB_IDS[i]).setOnClickListener(v -> select(index));
        }
        findViewById(R.id.entry_weather).setOnClickListener(v -> {
            if (new DbHelperImpl().queryCityAndDate().isEmpty()) {
                CityManagerActivity.start(this);
            } else {
                WeatherDetailActivity.start(this);
            }
        });
        findViewById(R.id.entry_today_in_history).setOnClickListener(v -> TodayInHisActivity.start(this));
        findViewById(R.id.entry_distance_days).setOnClickListener(v -> DistanceDaysActivity.start(this));
        select(getIntent().getIntExtra("common_extra_key_selected", 0));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        select(intent.getIntExtra("common_extra_key_selected", current));
    }

    /**
     * Shows the tab at index: the tab left is paused and hidden, the one shown is created on first
     * use and resumed.
     */
    private void select(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            fragments[current].pause();
            transaction.hide(fragments[current]);
            findViewById(TAB_IDS[current]).setSelected(false);
        }
        if (fragments[index] == null) {
            fragments[index] = newTab(index);
            transaction.add(R.id.container_content, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commitNow();
        current = index;
        findViewById(TAB_IDS[index]).setSelected(true);
        fab.setVisibility(fragments[index] instanceof FragmentRefreshListener ? View.VISIBLE : View.GONE);
        fragments[index].resume();
    }

    private static BaseFragment newTab(int index) {
        switch (index) {
            case 1:
                return StopWatchFragment.newInstance();
            case 2:
                return TimerFragment.newInstance();
            case 3:
                return SettingsFragment.newInstance();
            default:
                return AlarmClockFragment.newInstance();
        }
    }
}
