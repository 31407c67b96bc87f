/*
 * Checks that AppBarStateChangeListener reports a state only when it changes. A real AppBarLayout
 * gets a single 300 px scrolling header, which gives a scroll range of 300, and offsets are fed
 * straight to onOffsetChanged.
 */
package com.calledex.clock.listener;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppBarStateChangeListenerTest {

    @Test
    public void reportsEachTransitionOnce() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CoordinatorLayout root = new CoordinatorLayout(activity);
        AppBarLayout appBar = new AppBarLayout(activity);
        FrameLayout header = new FrameLayout(activity);
        AppBarLayout.LayoutParams params = new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300);
        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        appBar.addView(header, params);
        root.addView(appBar, new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        activity.setContentView(root);
        // Measuring and laying out gives the header its 300 px height, which getTotalScrollRange
        // is derived from.
        root.measure(1000, 2000);
        root.layout(0, 0, 1000, 2000);
        assertEquals(300, appBar.getTotalScrollRange());

        final List<AppBarStateChangeListener.State> states = new ArrayList<>();
        AppBarStateChangeListener listener = new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                states.add(state);
            }
        };
        // Trace: −100 reports nothing, so the listener begins as IDLE. 0 gives EXPANDED and the
        // repeated 0 nothing; −150 gives IDLE and −200 nothing. −300, the full range, gives
        // COLLAPSED and its repeat nothing, and the final 0 gives EXPANDED again.
        int[] offsets = {-100, 0, 0, -150, -200, -300, -300, 0};
        for (int offset : offsets) {
            listener.onOffsetChanged(appBar, offset);
        }
        assertEquals(List.of(AppBarStateChangeListener.State.EXPANDED, AppBarStateChangeListener.State.IDLE,
                AppBarStateChangeListener.State.COLLAPSED, AppBarStateChangeListener.State.EXPANDED), states);
    }
}
