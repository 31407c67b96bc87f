/*
 * Hosts four tab fragments in one container. Each tab is kept alive after first use, and tabs
 * switch by hide/show, not by replacement. select is the one path for tab changes: tab clicks, the
 * start intent and onNewIntent all go through it. After the first select, current and currentTab
 * name the visible tab, and the FAB forwards its clicks to that tab. The weather entry opens city
 * management when no city is stored, and the weather detail otherwise.
 */
package com.calledex.clock.ui.container;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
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

    private static final String KEY_SELECTED = "common_extra_key_selected";
    private static final String TAB_TAG = "tab";
    /**
     * A position in this array is the tab index that select, newTab and the fragment tag all use,
     * so 2 is the timer tab, tagged "tab2".
     */
    private static final int[] TAB_IDS = {R.id.tab_alarm, R.id.tab_stopwatch, R.id.tab_timer, R.id.tab_settings};

    /**
     * -1 until the first select, so it matches no tab and that first call goes ahead.
     */
    private int current = -1;
    private BaseFragment currentTab;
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
        // currentTab is read at click time, so the FAB acts on whichever tab is shown then.
        fab.setOnClickListener(v -> {
            if (currentTab instanceof FragmentRefreshListener) {
                ((FragmentRefreshListener) currentTab).onFabClicked(fab);
            }
        });
        for (int i = 0; i < TAB_IDS.length; i++) {
            final int index = i;
            findViewById(TAB_IDS[i]).setOnClickListener(v -> select(index));
        }
        findViewById(R.id.entry_weather).setOnClickListener(v -> {
            // Checked on each tap, so cities added or removed since the screen opened are taken
            // into account.
            if (new DbHelperImpl().queryCityAndDate().isEmpty()) {
                CityManagerActivity.start(this);
            } else {
                WeatherDetailActivity.start(this);
            }
        });
        findViewById(R.id.entry_today_in_history).setOnClickListener(v -> TodayInHisActivity.start(this));
        findViewById(R.id.entry_distance_days).setOnClickListener(v -> DistanceDaysActivity.start(this));
        // The default 0 shows the alarm tab; after recreation the extra that select wrote restores
        // the last tab.
        select(getIntent().getIntExtra(KEY_SELECTED, 0));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without the extra, the current index is passed, which select ignores.
        select(intent.getIntExtra(KEY_SELECTED, current));
    }

    /**
     * Shows the tab at index: the tab left is paused and hidden, the one shown (created on first
     * use, or found again after the screen is recreated) is resumed.
     */
    private void select(int index) {
        if (index == current) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        // Looked up by tag first, so fragments the system restores after recreation are reused
        // rather than added again.
        BaseFragment shown = (BaseFragment) manager.findFragmentByTag(TAB_TAG + index);
        // Skipped on the first call, when no tab is shown yet.
        if (current >= 0) {
            currentTab.pause();
            findViewById(TAB_IDS[current]).setSelected(false);
        }
        FragmentTransaction transaction = manager.beginTransaction();
        // Hides every other fragment the manager holds, not just the last tab, so restored
        // fragments don't stay visible.
        for (Fragment fragment : manager.getFragments()) {
            if (fragment != shown) {
                transaction.hide(fragment);
            }
        }
        if (shown == null) {
            shown = newTab(index);
            transaction.add(R.id.container_content, shown, TAB_TAG + index);
        } else {
            transaction.show(shown);
        }
        // commitNow applies the change at once, so the fragment is attached and shown before
        // resume is called below.
        transaction.commitNow();
        currentTab = shown;
        current = index;
        // Kept in the intent, so a recreated screen (a theme change) comes back to this tab.
        getIntent().putExtra(KEY_SELECTED, index);
        findViewById(TAB_IDS[index]).setSelected(true);
        fab.setVisibility(shown instanceof FragmentRefreshListener ? View.VISIBLE : View.GONE);
        shown.resume();
    }

    /**
     * Index 0, and any index other than 1–3, gives the alarm tab.
     */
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
