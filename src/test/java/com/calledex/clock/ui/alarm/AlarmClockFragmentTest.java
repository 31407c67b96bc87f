/*
 * Tests of the alarm list tab, opened through ContainerActivityTest.openTab(0). On first use the
 * list adds one weekday alarm at the current time and clears the first-use flag; otherwise an
 * empty table shows the empty state. New alarms come from the FAB's detail screen or from
 * AlarmPickerDialog. The picker's row is then checked straight in the alarms table, including the
 * snooze and silence defaults stored beforehand.
 */
package com.calledex.clock.ui.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.calledex.clock.ui.alarm.data.AlarmsTableManager;
import com.calledex.clock.ui.alarm.prefs.AlarmDefaults;
import com.calledex.clock.ui.container.ContainerActivityTest;
import com.calledex.clock.ui.widget.AlarmPickerDialog;
import com.calledex.clock.utils.AppPrefs;
import com.lingque.nearmeclock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class AlarmClockFragmentTest {

    /**
     * The repeat text the list shows for Monday to Friday.
     */
    private static final String WEEKDAYS = "周一 周二 周三 周四 周五";

    private AlarmClockFragment showList() {
        return ContainerActivityTest.openTab(0);
    }

    /** The list, once it shows {@code count} rows (a stored change reaches it from any thread). */
    private RecyclerView rows(AlarmClockFragment list, int count) throws InterruptedException {
        RecyclerView rv = list.getView().findViewById(R.id.rv_alarm_data);
        // Polls up to 1000 times at 10 ms, about ten seconds, draining the main looper on each
        // pass. It stops as soon as the count matches, and the assertion after it reports a count
        // that never arrived.
        for (int i = 0; i < 1000 && rv.getChildCount() != count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, rv.getChildCount());
        return rv;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String now() {
        Calendar c = Calendar.getInstance();
        // The current time as zero-padded HH:mm, the form the list shows.
        return String.format("%02d:%02d", c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
    }

    @Test
    public void firstUseAddsOneWeekdayAlarmWhoseSwitchIsStored() throws Exception {
        String before = now();
        RecyclerView rv = rows(showList(), 1);
        String time = text(rv.getChildAt(0), R.id.tv_alarm_time);
        // The time is taken before and after opening, so a default added just as the minute turns
        // still passes.
        assertTrue(time, time.equals(before) || time.equals(now()));
        assertEquals(WEEKDAYS, text(rv.getChildAt(0), R.id.tv_alarm_repeat));
        // The list clears the first-use flag once the default alarm is in place.
        assertFalse(AppPrefs.isFirstUse());

        rv.getChildAt(0).findViewById(R.id.sw_alarm_enabled).performClick();
        // A later launch adds no second default and reads the stored state.
        rv = rows(showList(), 1);
        // The switch is unchecked after a fresh open, so the click's change was stored and not
        // only drawn.
        assertFalse(((android.widget.Switch) rv.getChildAt(0).findViewById(R.id.sw_alarm_enabled)).isChecked());
    }

    @Test
    public void emptyTableShowsTheEmptyState() {
        // Clearing the flag first stops the default alarm from being added, which leaves the table
        // empty.
        AppPrefs.clearFirstUse();
        View view = showList().getView();
        assertEquals(View.VISIBLE, view.findViewById(R.id.ll_no_alarms).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.rv_alarm_data).getVisibility());
    }

    @Test
    public void fabOpensANewWeekdayAlarmAndSavingAddsARow() throws Exception {
        AppPrefs.clearFirstUse();
        AlarmClockFragment list = showList();
        // The FAB belongs to the host activity, not to the fragment's view.
        list.getActivity().findViewById(R.id.fab).performClick();
        // The detail screen is built from the intent the FAB started, so it runs with whatever
        // extras that intent carries.
        AlarmDetailActivity detail = Robolectric.buildActivity(AlarmDetailActivity.class,
                shadowOf(list.getActivity()).getNextStartedActivity()).setup().get();
        assertEquals("新建闹钟", ((TextView) detail.findViewById(R.id.base_tv_title)).getText().toString());
        TimePicker picker = detail.findViewById(R.id.tp_alarm_time);
        picker.setHour(6);
        picker.setMinute(45);
        detail.findViewById(R.id.tv_alarm_save).performClick();
        assertTrue(detail.isFinishing());

        RecyclerView rv = rows(list, 1);
        // Hours and minutes are zero-padded, so 6:45 shows as 06:45, and the new alarm repeats on
        // weekdays without any choice being made.
        assertEquals("06:45", text(rv.getChildAt(0), R.id.tv_alarm_time));
        assertEquals(WEEKDAYS, text(rv.getChildAt(0), R.id.tv_alarm_repeat));
    }

    @Test
    public void pickerStoresAnEnabledWeekdayAlarmWithTheStoredDefaults() throws Exception {
        AppPrefs.clearFirstUse();
        AlarmClockFragment list = showList();
        // These defaults are stored before the dialog is created, so the alarm it saves picks up
        // snooze 15 and silence 20.
        AlarmDefaults.setSnoozeLength(list.getActivity(), 15);
        AlarmDefaults.setSilenceAfter(list.getActivity(), 20);
        AlarmPickerDialog dialog = new AlarmPickerDialog(list.getActivity());
        dialog.show();
        TimePicker picker = dialog.findViewById(R.id.time_picker);
        picker.setHour(8);
        picker.setMinute(5);
        dialog.findViewById(R.id.tv_save).performClick();
        // Saving closes the dialog.
        assertFalse(dialog.isShowing());

        assertEquals("08:05", text(rows(list, 1).getChildAt(0), R.id.tv_alarm_time));
        // The enabled alarm is the soonest one, and the list says when it rings.
        View latest = list.getView().findViewById(R.id.ll_latest_alarm);
        assertEquals(View.VISIBLE, latest.getVisibility());
        assertTrue(text(latest, R.id.tv_latest_alarm).endsWith("后响铃"));
        // Reads the stored row straight from the alarms table instead of through the list.
        Cursor c = new AlarmsTableManager(RuntimeEnvironment.getApplication()).getReadableDatabase().rawQuery(
                "SELECT enabled, recurring_days, snooze_length, silence_after FROM alarms", null);
        assertTrue(c.moveToFirst());
        // The four columns are joined into one string so that a mismatch shows all of them at
        // once: enabled as 1, the recurring-day value 62 the picker stores, and the two defaults
        // set above.
        assertEquals("1 62 15 20", c.getInt(0) + " " + c.getInt(1) + " " + c.getInt(2) + " " + c.getInt(3));
        c.close();
    }
}
