/*
 * Drives the main screen under Robolectric to check where its tab extra, tab bar, floating button
 * and entry rows lead: to the right fragment or to the right started activity. openTab builds the
 * screen with the selected-tab extra and runs the main looper so fragment transactions settle. It
 * then hands back the one visible fragment, and each test reaches the hosting activity through
 * that fragment. started reads the started-activity queue one intent at a time, so each call must
 * follow exactly one click that starts something.
 */
package com.calledex.clock.ui.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calledex.clock.dao.DbHelperImpl;
import com.calledex.clock.distanceday.DistanceDaysActivity;
import com.calledex.clock.ui.alarm.AlarmClockFragment;
import com.calledex.clock.ui.alarm.AlarmDetailActivity;
import com.calledex.clock.ui.setting.SettingsFragment;
import com.calledex.clock.ui.stopwatch.StopWatchFragment;
import com.calledex.clock.ui.timer.TimerFragment;
import com.calledex.clock.ui.todayinhis.TodayInHisActivity;
import com.calledex.clock.ui.weather.CityManagerActivity;
import com.calledex.clock.ui.weather.WeatherDetailActivity;
import com.lingque.nearmeclock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ContainerActivityTest {

    /**
     * Opens the main screen on the tab that "common_extra_key_selected" picks and gives the
     * fragment it shows.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T openTab(int index) {
        // The extra's value is the tab index; the tests use 0 for alarms, 1 for the stopwatch and
        // 3 for settings.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra("common_extra_key_selected", index);
        ContainerActivity main = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        // Without idling, fragments added through posted transactions are not attached yet, and
        // none reports itself visible.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                // The cast is unchecked: a caller expecting another fragment type fails with
                // ClassCastException at its own assignment, not here.
                return (T) fragment;
            }
        }
        throw new AssertionError("no tab shown");
    }

    private static String started(ContainerActivity main) {
        // getNextStartedActivity removes the intent it returns, so successive calls walk the
        // starts in order; with none pending it gives null and getComponent throws.
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void extraPicksTheTabAndEachTabShowsItsFragment() {
        Fragment settings = openTab(3);
        assertTrue(settings instanceof SettingsFragment);
        ContainerActivity main = (ContainerActivity) settings.getActivity();
        assertEquals(View.GONE, main.findViewById(R.id.fab).getVisibility());

        int[] tabs = {R.id.tab_alarm, R.id.tab_stopwatch, R.id.tab_timer};
        Class<?>[] shown = {AlarmClockFragment.class, StopWatchFragment.class, TimerFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            // Counting visible fragments also proves the previous tab's fragment was hidden, not
            // just that the new one appeared.
            int visible = 0;
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment.isVisible()) {
                    visible++;
                    assertEquals(shown[i], fragment.getClass());
                }
            }
            assertEquals(1, visible);
        }
    }

    @Test
    public void leavingTheStopwatchTabPausesItsDisplayAndComingBackResumesIt() {
        StopWatchFragment stopwatch = openTab(1);
        ContainerActivity main = (ContainerActivity) stopwatch.getActivity();
        TextView time = stopwatch.getView().findViewById(R.id.watch_time);
        stopwatch.getView().findViewById(R.id.watch_start).performClick();
        main.findViewById(R.id.tab_timer).performClick();
        String left = time.getText().toString();
        // Three seconds pass on the emulated clock, and the unchanged text shows the display stops
        // refreshing while its tab is hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(left, time.getText().toString());
        main.findViewById(R.id.tab_stopwatch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Back on its tab the display is computed from elapsed time, so the three hidden seconds
        // still count and the text starts with 00 minutes and 03 seconds; the message argument
        // puts the actual text into any failure.
        assertTrue(time.getText().toString(), time.getText().toString().startsWith("00:03."));
    }

    @Test
    public void fabOnTheAlarmTabAndTheThreeEntriesOpenTheirScreens() {
        AlarmClockFragment alarms = openTab(0);
        ContainerActivity main = (ContainerActivity) alarms.getActivity();
        main.findViewById(R.id.fab).performClick();
        assertEquals(AlarmDetailActivity.class.getName(), started(main));

        main.findViewById(R.id.entry_weather).performClick();
        // With no weather city stored, the weather entry opens the city manager instead of the
        // forecast.
        assertEquals(CityManagerActivity.class.getName(), started(main));
        // Storing one city switches the same entry to the weather detail screen, so this call must
        // stay between the two clicks.
        new DbHelperImpl().addWeatherCity("北京");
        main.findViewById(R.id.entry_weather).performClick();
        assertEquals(WeatherDetailActivity.class.getName(), started(main));
        main.findViewById(R.id.entry_today_in_history).performClick();
        assertEquals(TodayInHisActivity.class.getName(), started(main));
        main.findViewById(R.id.entry_distance_days).performClick();
        assertEquals(DistanceDaysActivity.class.getName(), started(main));
    }
}
