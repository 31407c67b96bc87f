/*
 * Drives the city manager screen under Robolectric. Two cities are stored through DbHelperImpl
 * before the activity is built. The test checks one row per city in the order they were added, and
 * that tapping add city starts CityListActivity. It then drags a row left until its delete view is
 * fully out and clicks delete, which must remove the city from both the adapter and the database.
 */
package com.calledex.clock.ui.weather;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.calledex.clock.dao.DbHelperImpl;
import com.lingque.nearmeclock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CityManagerActivityTest {

    /**
     * Dispatches one event stamped with the current uptime, then advances the main looper 100 ms
     * so that whatever the view posted in response runs before the next event or assertion.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void listsCitiesOpensTheListAndSlideMenuDeletes() {
        DbHelperImpl db = new DbHelperImpl();
        db.addWeatherCity("北京");
        db.addWeatherCity("上海");
        CityManagerActivity activity = Robolectric.buildActivity(CityManagerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.recycler.getChildCount());
        View row = activity.recycler.getChildAt(0);
        assertEquals("北京", ((TextView) row.findViewById(R.id.text_manager_city)).getText().toString());

        activity.tvAddCity.performClick();
        assertEquals(CityListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Slide the first row left until its delete menu is out, then delete.
        float y = row.getTop() + row.getHeight() / 2f;
        // The finger goes down at x 250 and moves to 220 and then to 100, 150 px to the left in
        // all, at the row's vertical middle.
        touch(activity.recycler, MotionEvent.ACTION_DOWN, 250, y);
        touch(activity.recycler, MotionEvent.ACTION_MOVE, 220, y);
        touch(activity.recycler, MotionEvent.ACTION_MOVE, 100, y);
        touch(activity.recycler, MotionEvent.ACTION_UP, 100, y);
        View delete = row.findViewById(R.id.text_manager_delete);
        // The row must be scrolled by exactly the delete view's width, so the menu is fully out
        // and not left at the 150 px dragged.
        assertEquals(delete.getWidth(), row.getScrollX());
        delete.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.recycler.getAdapter().getItemCount());
        // Reading the database again shows that the deletion was stored, not only taken out of the
        // list.
        assertEquals(1, db.queryCityAndDate().size());
        assertEquals("上海", db.queryCityAndDate().get(0).getCity());
    }
}
