/*
 * Tests the city list: rows are grouped under letter headers, and a touch on the side bar scrolls
 * its letter to the top. A picked city is stored and shown by the weather screen already open in
 * the background. The second test keeps the weather screen stopped while the list runs, then
 * restarts it to check that it shows the newly stored city.
 */
package com.calledex.clock.ui.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calledex.clock.adapter.CityListAdapter;
import com.calledex.clock.dao.DbHelperImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CityListActivityTest {

    @Test
    public void groupsByLetterAndSideBarScrollsToTheLetter() {
        CityListActivity activity = Robolectric.buildActivity(CityListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        CityListAdapter adapter = (CityListAdapter) activity.mRecyclerView.getAdapter();
        String letter = null;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            CityInfo city = adapter.getItem(i);
            // Type 1 marks a header, and each following city must share that header's initial
            // until the next header.
            if (city.getType() == 1) {
                assertEquals(1, adapter.getItemViewType(i));
                letter = city.getInitial();
            } else {
                assertEquals(letter, city.getInitial());
            }
        }
        assertEquals("A", adapter.getItem(0).getInitial());

        // "S" is the 19th of 26 letters down the side bar.
        float y = activity.mWaveSideBarView.getHeight() * 18.5f / 26;
        long now = SystemClock.uptimeMillis();
        activity.mWaveSideBarView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        int first = ((LinearLayoutManager) activity.mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        assertEquals("S", adapter.getItem(first).getInitial());
        // The first visible row must be the S header itself, not a city under it.
        assertEquals(1, adapter.getItem(first).getType());
    }

    @Test
    public void pickedCityIsStoredAndShownByTheWeatherScreen() {
        new DbHelperImpl().addWeatherCity("上海");
        ActivityController<WeatherDetailActivity> detail = Robolectric.buildActivity(WeatherDetailActivity.class).setup();
        detail.pause().stop();

        CityListActivity list = Robolectric.buildActivity(CityListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        CityListAdapter adapter = (CityListAdapter) list.mRecyclerView.getAdapter();
        int beijing = 0;
        while (!"北京".equals(adapter.getItem(beijing).getName())) {
            beijing++;
        }
        ((LinearLayoutManager) list.mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(beijing, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The scroll put the city's row at the top with offset 0, so child 0 is that row.
        list.mRecyclerView.getChildAt(0).performClick();

        assertTrue(list.isFinishing());
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(WeatherDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The stored list already held one city, so the pick lands at index 1.
        assertEquals("北京", new DbHelperImpl().queryCityAndDate().get(1).getCity());

        detail.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        WeatherDetailActivity activity = detail.get();
        // Resumed, the screen shows both stored cities and opens on the new one's page.
        assertEquals(2, activity.adapter.getCount());
        assertEquals(1, activity.viewpageWeather.getCurrentItem());
        assertEquals("北京", activity.adapter.getPageTitle(1));
        detail.pause().stop().destroy();
    }
}
