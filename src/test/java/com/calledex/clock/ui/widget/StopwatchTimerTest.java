/*
 * Tests the stopwatch (tab 1) and timer (tab 2) of the main screen, opened through
 * ContainerActivityTest.openTab. The tab fragment's root is kept in mRoot, so host must run before
 * shown and click. Time moves in two ways. pass idles the main looper for a span, which advances
 * Robolectric's clock and runs the ticks due. ShadowSystemClock.advanceBy only moves the clock, so
 * the display changes only when an event-bus message of type 3 or 4 makes the tab redraw.
 */
package com.calledex.clock.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.calledex.clock.base.BaseFragment;
import com.calledex.clock.event.EventBusHelper;
import com.calledex.clock.ui.container.ContainerActivityTest;
import com.lingque.nearmeclock.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class StopwatchTimerTest {

    private View mRoot;

    /** Opens the main screen on the tab. */
    private void host(int tab) {
        mRoot = ContainerActivityTest.<BaseFragment>openTab(tab).getView();
    }

    private String shown() {
        return ((TextView) mRoot.findViewById(R.id.watch_time)).getText().toString();
    }

    private void click(int id) {
        mRoot.findViewById(id).performClick();
    }

    private static void pass(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void stopwatchCountsPausesResetsAndFollowsTypeFourMessages() {
        host(1);
        click(R.id.watch_start);
        // 65 430 ms is 1 min 5.43 s, so only the "01:05." prefix is asserted.
        pass(65_430);
        String ticked = shown();
        assertTrue(ticked, ticked.startsWith("01:05."));
        // A second press on start pauses, and the text stays frozen through 5 s of ticks.
        click(R.id.watch_start);
        String paused = shown();
        pass(5000);
        assertEquals(paused, shown());
        click(R.id.watch_reset);
        assertEquals("00:00.00", shown());

        click(R.id.watch_start);
        // Three seconds pass with no tick run: a type 3 message leaves the stopwatch at zero,
        // while type 4 redraws it at 00:03.00.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        EventBusHelper.post(3, "refresh");
        assertEquals("00:00.00", shown());
        EventBusHelper.post(4, "refresh");
        assertEquals("00:03.00", shown());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // Type 4 with a different content also redraws, now at 4 s in total.
        EventBusHelper.post(4, "ACTION_CALL_ON_START");
        assertEquals("00:04.00", shown());
    }

    @Test
    public void timerCountsDownToZeroPausesResetsAndFollowsTypeThreeMessages() {
        host(2);
        ((NumberPicker) mRoot.findViewById(R.id.timer_minute)).setValue(1);
        ((NumberPicker) mRoot.findViewById(R.id.timer_second)).setValue(5);
        click(R.id.watch_start);
        // 1 min 5 s shows as 00:01:05, and the pickers are hidden while the timer runs.
        assertEquals("00:01:05", shown());
        assertEquals(View.GONE, mRoot.findViewById(R.id.timer_pickers).getVisibility());
        // 65 − 15.5 = 49.5 s are left, shown as 00:00:50.
        pass(15_500);
        assertEquals("00:00:50", shown());
        click(R.id.watch_start);
        pass(10_000);
        assertEquals("00:00:50", shown());
        click(R.id.watch_start);
        // 60 s is more than the 50 s left, so the timer stops at zero, its button reads start
        // again and the pickers return.
        pass(60_000);
        assertEquals("00:00:00", shown());
        assertEquals("开始", ((TextView) mRoot.findViewById(R.id.watch_start)).getText().toString());
        assertEquals(View.VISIBLE, mRoot.findViewById(R.id.timer_pickers).getVisibility());

        click(R.id.watch_start);
        // For the timer it is type 3 that redraws, 65 − 5 = 60 s; type 4 leaves it as it was.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        EventBusHelper.post(4, "refresh");
        assertEquals("00:01:05", shown());
        EventBusHelper.post(3, "refresh");
        assertEquals("00:01:00", shown());
        click(R.id.watch_reset);
        assertEquals("00:00:00", shown());
        click(R.id.watch_start);
        // After reset, start counts from the picker values again, which are still 1 min 5 s.
        assertEquals("00:01:05", shown());
    }
}
