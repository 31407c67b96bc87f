/*
 * Hosts the countdown screen with a back button: the event cards above and the event list below,
 * each fragment in its own container; start opens it from any activity.
 */
package com.calledex.clock.distanceday;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.calledex.clock.base.BaseAppCompatActivity;
import com.calledex.clock.base.BasePresenter;
import com.lingque.nearmeclock.R;

/**
 * Countdown days: the event cards above the event list.
 */
public class DistanceDaysActivity extends BaseAppCompatActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, DistanceDaysActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_distance_days;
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
        titleView.setText(R.string.distance_days_title);
        // After a recreation the fragment manager restores both fragments itself; adding them
        // again would put a second copy in each container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.distance_days_grid, new DistanceDaysGridFragment())
                    .add(R.id.distance_days_list, new DistanceDaysListFragment())
                    .commit();
        }
    }
}
