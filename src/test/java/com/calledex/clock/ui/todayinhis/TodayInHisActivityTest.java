/*
 * Tests the history page. On first open it fetches today's events, stores them and lists them; on
 * a later open it lists the stored rows without fetching; when the fetch fails the page closes.
 * await lets the background fetch finish by sleeping and running the main looper in turns.
 * assertOpensMainScreenTab2 checks the back path shared by the back button and the back key: start
 * the main screen on tab 2 and finish.
 */
package com.calledex.clock.ui.todayinhis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.calledex.clock.dao.DbHelperImpl;
import com.calledex.clock.utils.DateUtils;
import com.lingque.nearmeclock.R;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.InetSocketAddress;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class TodayInHisActivityTest {

    /** Idles the main looper until done, up to 10 s: the fetch answers on its own thread. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // The loop ends quietly when time runs out, leaving the failure to the caller's
        // assertions.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void assertOpensMainScreenTab2(TodayInHisActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.calledex.clock.ui.container.ContainerActivity", intent.getComponent().getClassName());
        // The default of -1 makes a missing extra fail instead of reading as tab 0.
        assertEquals(2, intent.getIntExtra("common_extra_key_selected", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fetchesTodayStoresAndListsItThenListsTheStoredRows() throws Exception {
        String today = DateUtils.getToday();
        JSONArray expected = null;
        // The expected rows come from a data file whose lines hold a four-character key, a tab and
        // a JSON array; the key must equal today's string without its first four characters.
        for (String line : Files.readAllLines(Paths.get("stubs/server/data/history.txt"))) {
            if (line.startsWith(today.substring(4) + "\t")) {
                expected = new JSONArray(line.substring(5));
            }
        }
        ActivityController<TodayInHisActivity> first = Robolectric.buildActivity(TodayInHisActivity.class).setup();
        TodayInHisActivity activity = first.get();
        await(() -> activity.adapter != null);
        assertEquals("历史上的今天", ((TextView) activity.findViewById(R.id.base_tv_title)).getText().toString());
        // Measuring with spec 0 (unspecified) and laying out at 1080 by 1920 makes the list create
        // its first row view.
        activity.recyclerTodayinhis.measure(0, 0);
        activity.recyclerTodayinhis.layout(0, 0, 1080, 1920);
        TextView title = activity.recyclerTodayinhis.getChildAt(0).findViewById(R.id.tv_todayinhis_title);
        assertEquals(expected.getJSONObject(0).getString("title"), title.getText().toString());
        // The database holds one row per event in the fetched array for today.
        assertEquals(expected.length(), new DbHelperImpl().queryTodayInHisList(today).size());
        activity.findViewById(R.id.base_iv_back).performClick();
        assertOpensMainScreenTab2(activity);
        first.destroy();

        // Opened again: the stored rows are listed at once, without a second fetch.
        ActivityController<TodayInHisActivity> again = Robolectric.buildActivity(TodayInHisActivity.class).setup();
        assertEquals(expected.length(), again.get().adapter.getItemCount());
        again.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertOpensMainScreenTab2(again.get());
        again.destroy();
    }

    @Test
    public void failedFetchClosesTheScreen() throws Exception {
        // Requests go through a proxy on a closed port: the fetch fails as when the server is down.
        ProxySelector system = ProxySelector.getDefault();
        // Port 0 asks for any free port; closing the socket at the end of the try leaves nothing
        // listening there, so the proxied connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            ProxySelector.setDefault(ProxySelector.of(new InetSocketAddress("127.0.0.1", socket.getLocalPort())));
        }
        try {
            ActivityController<TodayInHisActivity> controller = Robolectric.buildActivity(TodayInHisActivity.class).setup();
            await(() -> controller.get().isFinishing());
            assertTrue(controller.get().isFinishing());
            // The page finishes without ever creating an adapter, so nothing is listed.
            assertNull(controller.get().adapter);
            controller.destroy();
        } finally {
            // Restoring the default selector keeps later tests in the same JVM off the dead proxy.
            ProxySelector.setDefault(system);
        }
    }
}
