/*
 * Exercises the alarm settings page: list-choice dialogs that store snooze and silence lengths,
 * the screen-saver toggle, and the home time zone picked from the city list. pick is the shared
 * path for the dialogs. It opens one and lays out its list so rows exist as child views. Then it
 * clicks the matching row and runs the looper so the choice is applied.
 */
package com.calledex.clock.ui.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calledex.clock.ui.alarm.prefs.AlarmDefaults;
import com.calledex.clock.ui.clock.AddCityTimeActivity;
import com.calledex.clock.utils.AppPrefs;
import com.lingque.nearmeclock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private static String text(android.app.Activity root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the row, then the dialog's row showing the given text; gives the dialog. */
    private static Dialog pick(SettingsActivity activity, int rowId, String item) {
        activity.findViewById(rowId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView rv = dialog.findViewById(R.id.mhrv);
        // A RecyclerView creates no child views until it is measured and laid out; 480 wide and up
        // to 2000 tall leaves room for every row here.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 480, 2000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Every child is cast to TextView; an item matching no row, such as the empty string,
            // clicks nothing and just leaves the dialog open.
            if (((TextView) rv.getChildAt(i)).getText().toString().equals(item)) {
                rv.getChildAt(i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void choicesAreStoredAndShown() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Before any choice the snooze row shows the ten-minute default.
        assertEquals("10 分钟", text(activity, R.id.tv_snooze_length));
        assertEquals(View.GONE, activity.findViewById(R.id.ad_layout).getVisibility());

        Dialog snooze = pick(activity, R.id.rl_snooze_length, "20 分钟");
        assertFalse(snooze.isShowing());
        assertEquals("20 分钟", text(activity, R.id.tv_snooze_length));
        assertEquals(20, AlarmDefaults.getSnoozeLength(activity));

        pick(activity, R.id.rl_silence_after, "5 分钟");
        assertEquals("5 分钟", text(activity, R.id.tv_silence_after));
        assertEquals(5, AlarmDefaults.getSilenceAfter(activity));
        // Storing the silence length leaves the earlier snooze choice untouched.
        assertEquals(20, AlarmDefaults.getSnoozeLength(activity));

        // Reopened, the dialog marks the stored choice; cancel keeps it.
        Dialog again = pick(activity, R.id.rl_snooze_length, "");
        RecyclerView rv = again.findViewById(R.id.mhrv);
        // Position 3 in this list is the twenty-minute row, the value stored above.
        assertTrue(((android.widget.Checkable) rv.getChildAt(3)).isChecked());
        again.findViewById(R.id.tv_negative_button).performClick();
        assertFalse(again.isShowing());
        assertEquals(20, AlarmDefaults.getSnoozeLength(activity));

        activity.findViewById(R.id.tb_screen_saver).performClick();
        assertTrue(AppPrefs.isScreenSaverEnabled());
        // A freshly built page reads the stored flag into its toggle, so the choice outlives the
        // page that set it.
        assertTrue(Robolectric.buildActivity(SettingsActivity.class).setup().get().mTbScreenSaver.isChecked());
    }

    @Test
    public void homeTimeZonePickedInTheCityListShowsOnTheRow() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        activity.findViewById(R.id.rl_home_time_zone).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddCityTimeActivity.class.getName(), intent.getComponent().getClassName());

        AddCityTimeActivity cities = Robolectric.buildActivity(AddCityTimeActivity.class, intent).setup().get();
        RecyclerView rv = cities.findViewById(R.id.rv_city);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        // The first laid-out row is whichever city the list puts first, and its text is kept to
        // compare with the settings row.
        View row = rv.getChildAt(0);
        String shown = ((TextView) row).getText().toString();
        row.performClick();

        assertTrue(cities.isFinishing());
        assertEquals(shown, text(activity, R.id.tv_home_time_zone));
        assertTrue(shown.matches("GMT[+-]\\d\\d:\\d\\d \\S.*"));
        // The row text is a ten-character offset such as "GMT+08:00 " followed by the city, so
        // substring(10) leaves the city. The stored zone id loses everything up to its last slash
        // and turns underscores into spaces, so "America/New_York" gives "New York".
        assertEquals(shown.substring(10), AppPrefs.getHomeTimeZoneId().replaceAll(".*/", "").replace('_', ' '));
    }
}
