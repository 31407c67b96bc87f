/*
 * Tests the weather detail screen, whose pages come from the cities stored through DbHelperImpl.
 * Each test seeds cities and opens the screen with open, which records the controller in opened so
 * that destroyOpened tears it down afterwards. Results arrive in real time rather than through
 * looper idling alone, so the tests poll with waitFor. The tests check one page per city with its
 * shown and stored weather, and the reload view for a refused city, whose failure messages (what
 * 27) FailureCounter counts on the event bus. They also check that having no city closes the
 * screen.
 */
package com.calledex.clock.ui.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calledex.clock.dao.CityAndDate;
import com.calledex.clock.dao.DbHelperImpl;
import com.calledex.clock.event.CustomMessageInfo;
import com.calledex.clock.event.EventBusHelper;
import com.calledex.clock.utils.DateUtils;
import com.lingque.nearmeclock.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class WeatherDetailActivityTest {

    /**
     * Idles the main looper until the condition holds, for at most 10 s (stub-server answers).
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of a 50 ms real sleep bound the wait at about 10 s. Each sleep lets
        // work off the main thread advance, and the idle then runs the callbacks it posted to the
        // main looper before the condition is read again.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Re-checks once after the loop, so running out of rounds fails the test instead of
        // letting it go on.
        assertTrue(condition.getAsBoolean());
    }

    /** Screens opened by a test, destroyed after it so their pages stop taking messages. */
    private final List<ActivityController<WeatherDetailActivity>> opened = new ArrayList<>();

    @After
    public void destroyOpened() {
        for (ActivityController<WeatherDetailActivity> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Cities must be stored before setup, because the screen reads them while it is being set up:
     * with none it finishes at once, as noCityClosesTheScreen shows.
     */
    private WeatherDetailActivity open(String... cities) {
        DbHelperImpl db = new DbHelperImpl();
        for (String city : cities) {
            db.addWeatherCity(city);
        }
        opened.add(Robolectric.buildActivity(WeatherDetailActivity.class).setup());
        // Returns the activity of the controller just added, which destroyOpened will also close.
        return opened.get(opened.size() - 1).get();
    }

    static View page(WeatherDetailActivity activity, int position) {
        return activity.adapter.getItem(position).getView();
    }

    @Test
    public void pagePerCityShowsAndStoresTheServerWeather() throws InterruptedException {
        DbHelperImpl db = new DbHelperImpl();
        db.addWeatherCity("北京");
        CityAndDate old = new CityAndDate();
        old.setCity("北京");
        old.setLastDate("2020-01-01");
        db.updateRequestCityDate(old);
        // The DbHelperImpl inside open sees Beijing too, so the screen gets two cities, Beijing on
        // page 0 and Shanghai on page 1.
        WeatherDetailActivity activity = open("上海");
        assertEquals(2, activity.adapter.getCount());
        assertEquals(2, activity.llContainer.getChildCount());

        TextView temp = page(activity, 0).findViewById(R.id.text_currtemp);
        waitFor(() -> "-2°".equals(temp.getText().toString()));
        assertEquals("北京", ((TextView) page(activity, 0).findViewById(R.id.text_city)).getText().toString());
        assertEquals("-8～2℃", ((TextView) page(activity, 0).findViewById(R.id.text_low)).getText().toString());
        // The list shows 4 days while the database holds 5 for the city (next line).
        assertEquals(4, ((RecyclerView) page(activity, 0).findViewById(R.id.recycler)).getAdapter().getItemCount());
        assertEquals(5, db.queryWeather("北京").size());
        // Entry 1 holds tomorrow's date in the yyyy-MM-dd form of LocalDate.toString.
        assertEquals(LocalDate.now().plusDays(1).toString(), db.queryWeather("北京").get(1).getDate());
        // The city's last request date changes on its own schedule after the page fills, so it
        // gets its own wait.
        waitFor(() -> DateUtils.getCurrentDate().equals(db.queryCityAndDate().get(0).getLastDate()));

        // The second page loads when it is shown.
        activity.viewpageWeather.setCurrentItem(1);
        // Page 1 is read only after it is made current, because it starts loading only when shown.
        TextView second = page(activity, 1).findViewById(R.id.text_currtemp);
        waitFor(() -> "9°".equals(second.getText().toString()));
    }

    /**
     * Counts the failure messages (what 27) and the exceptions subscribers threw.
     */
    public static class FailureCounter {
        /**
         * Number of CustomMessageInfo posts with what 27.
         */
        int count;
        /**
         * Number of SubscriberExceptionEvent posts, which EventBus sends when a subscriber throws.
         */
        int exceptions;

        @Subscribe
        public void onException(SubscriberExceptionEvent event) {
            exceptions++;
        }

        @Subscribe
        public void onMessage(CustomMessageInfo info) {
            if (info.getWhat() == 27) {
                count++;
            }
        }
    }

    @Test
    public void refusedCityShowsReloadAndReloadAsksAgain() throws InterruptedException {
        FailureCounter counter = new FailureCounter();
        // Registered before the screen opens, so a failure posted during setup is counted too.
        EventBusHelper.register(counter);
        WeatherDetailActivity activity = open("火星", "上海");
        // A page made without arguments has no city, and takes the failure message too.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, WeaterFragment.newInstance()).commitNow();
        View networkLayout = page(activity, 0).findViewById(R.id.network_layout);
        // The refused city shows the network layout and hides its weather list (next line).
        waitFor(() -> networkLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page(activity, 0).findViewById(R.id.recycler).getVisibility());

        page(activity, 0).findViewById(R.id.tv_reload).performClick();
        // Two failures: one from the first request and one from the reload.
        waitFor(() -> counter.count == 2);
        EventBusHelper.unregister(counter);
        // The second page, not yet shown, takes no message before it is set up, and the page
        // without a city ignores it.
        assertEquals(0, counter.exceptions);
    }

    @Test
    public void noCityClosesTheScreen() {
        // With no stored city the activity finishes during setup.
        assertTrue(open().isFinishing());
    }
}
