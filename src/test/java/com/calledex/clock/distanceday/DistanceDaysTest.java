/*
 * Robolectric tests of the countdown-day feature, driven through its screens as a user would drive
 * them. Events inserted with EventDao must show up as cards and rows on DistanceDaysActivity,
 * whose last card holds the add button. AddEventActivity must reject bad names, store the day
 * tapped on its calendar grid and leave a single top event. EventDetailActivity must show, share
 * and edit an event, then refresh from the edit screen's result, and EventModel must count days
 * for repeating dates. Every helper date is a local midnight, so stored target times compare
 * exactly.
 */
package com.calledex.clock.distanceday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.adups.distancedays.db.EventDao;
import com.adups.distancedays.db.entity.EventEntity;
import com.adups.distancedays.model.EventModel;
import com.lingque.nearmeclock.R;
import com.nlf.calendar.Solar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DistanceDaysTest {

    /**
     * Local midnight of the day fromToday days from today, negative for past days; day(0) is
     * today's midnight.
     */
    private static Calendar day(int fromToday) {
        Calendar c = Calendar.getInstance();
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        // The six-field set keeps the milliseconds of the current instant, so they are cleared
        // here; without this, stored target times would not equal picked.getTimeInMillis() in the
        // add test.
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, fromToday);
        return c;
    }

    /**
     * Inserts an event with only its title, its midnight target day and its top flag set; every
     * other field keeps the entity's default.
     */
    private static void store(String title, int fromToday, boolean top) {
        EventEntity entity = new EventEntity();
        entity.setEventTitle(title);
        entity.setTargetTime(day(fromToday).getTimeInMillis());
        entity.setIsTop(top);
        new EventDao().insert(entity);
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup takes the activity through create, start, resume and becoming visible. The idle
        // then runs work posted to the main looper meanwhile, so lists filled after setup are on
        // screen before any assertion.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static View child(Activity activity, int recyclerId, int position) {
        // The child view laid out at that index, which matches the adapter position only while no
        // earlier item has scrolled away.
        return ((RecyclerView) activity.findViewById(recyclerId)).getChildAt(position);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static int color(View parent, int id) {
        // The solid colour of the view's GradientDrawable background; a background of any other
        // drawable type fails here with ClassCastException.
        return ((GradientDrawable) parent.findViewById(id).getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void storedEventsShowAsCardsAndRowsAndTheFooterOpensTheAddScreen() {
        // The future event is stored first and the past one second, yet the past event is card 0
        // below, so the screen orders cards itself rather than by insertion.
        store("生日", 5, false);
        store("考试", -3, false);
        DistanceDaysActivity host = start(DistanceDaysActivity.class, null);
        View passed = child(host, R.id.rv_cards, 0);
        // A past event reads title + "已经" with the days since, a future one title + "还有" with the
        // days left, and the two get different title colours.
        assertEquals("考试已经", text(passed, R.id.title));
        assertEquals("3", text(passed, R.id.date));
        assertEquals(0xFFFF8A65, color(passed, R.id.title));
        View ahead = child(host, R.id.rv_cards, 1);
        assertEquals("生日还有", text(ahead, R.id.title));
        assertEquals("5", text(ahead, R.id.date));
        assertEquals(0xFF42A5F5, color(ahead, R.id.title));
        View row = child(host, R.id.rv_events, 0);
        assertEquals("考试已经", text(row, R.id.tv_event_content));
        assertEquals("3", text(row, R.id.tv_event_date));
        // Rows colour their day badge with their own past and future colours, which differ from
        // the card colours.
        assertEquals(0xFFF4511E, color(row, R.id.tv_day));
        assertEquals(0xFF1E88E5, color(child(host, R.id.rv_events, 1), R.id.tv_day));

        // With two event cards, card 2 is the footer holding the add button.
        child(host, R.id.rv_cards, 2).findViewById(R.id.iv_add).performClick();
        assertEquals(AddEventActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addRefusesBadNamesStoresTappedDayAndKeepsOneTopEvent() {
        store("旧置顶", 1, true);
        // A controller is used rather than start() so the host can be paused and resumed at the
        // end to reload its lists.
        ActivityController<DistanceDaysActivity> hostController = Robolectric.buildActivity(DistanceDaysActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // With one stored event, card 1 is the footer.
        child(hostController.get(), R.id.rv_cards, 1).findViewById(R.id.iv_add).performClick();
        AddEventActivity add = start(AddEventActivity.class, shadowOf(hostController.get()).getNextStartedActivity());
        View save = add.findViewById(R.id.btn_save);
        save.performClick();
        assertEquals("事件名称不能为空", ShadowToast.getTextOfLatestToast());
        // Sixteen characters, one over the limit of fifteen; neither refused save closes the
        // screen.
        add.etEventName.setText("一二三四五六七八九十一二三四五六");
        save.performClick();
        assertEquals("事件名称不能超过15个字", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        // Row 2, column 3 of the grid: 17 days after the Sunday that starts the shown month.
        View month = ((ViewGroup) add.findViewById(R.id.calendar_view)).getChildAt(2);
        // A lone ACTION_UP at the centre of the cell is enough to pick the day here.
        MotionEvent up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP,
                month.getWidth() * 3.5f / 7, month.getHeight() * 2.5f / 6, 0);
        month.dispatchTouchEvent(up);
        Calendar picked = day(0);
        picked.set(Calendar.DAY_OF_MONTH, 1);
        // Sunday is DAY_OF_WEEK 1, so the grid's first cell is day 1 − (dow − 1), and the cell 17
        // days later is day 1 + 18 − dow. For example, if the 1st is a Wednesday (dow 4), 14 is
        // added and the 15th is picked.
        picked.add(Calendar.DAY_OF_MONTH, 18 - picked.get(Calendar.DAY_OF_WEEK));
        // Switching to the lunar calendar after the tap must rewrite the shown target date with
        // the lunar day of that same date, which also checks which day the tap chose.
        add.lunarSwitch.setChecked(true);
        String lunarDay = Solar.fromCalendar(picked).getLunar().getDayInChinese();
        assertTrue(((TextView) add.findViewById(R.id.tv_target_date)).getText().toString().contains(lunarDay));
        add.topSwitch.setChecked(true);
        // The surrounding spaces are trimmed before saving, as the stored title below shows.
        add.etEventName.setText("  旅行 ");
        save.performClick();
        assertTrue(add.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        List<EventEntity> rows = new EventDao().queryAll();
        assertEquals("旅行", rows.get(0).getEventTitle());
        assertEquals(picked.getTimeInMillis(), rows.get(0).getTargetTime());
        // Saving the new event as top left the earlier top event unpinned, so only one top event
        // remains.
        assertTrue(rows.get(0).getIsTop() && rows.get(0).getIsLunarCalendar());
        assertFalse(rows.get(1).getIsTop());
        // Pausing and resuming the host makes it read the table again; the new top event then
        // leads both the cards and the rows.
        hostController.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(text(child(hostController.get(), R.id.rv_cards, 0), R.id.title).startsWith("旅行"));
        assertTrue(text(child(hostController.get(), R.id.rv_events, 0), R.id.tv_event_content).startsWith("旅行"));
    }

    @Test
    public void detailShowsTheEventSharesItsTextAndEditsTheRow() {
        store("纪念日", 10, false);
        DistanceDaysActivity host = start(DistanceDaysActivity.class, null);
        // Card 0 is the single stored event, and tapping it opens its detail screen.
        child(host, R.id.rv_cards, 0).performClick();
        EventDetailActivity detail = start(EventDetailActivity.class, shadowOf(host).getNextStartedActivity());
        assertEquals("纪念日还有", detail.tvTitle.getText().toString());
        assertEquals("10", detail.tvDays.getText().toString());
        String date = detail.tvDate.getText().toString();
        assertTrue(date.startsWith("目标日：") && date.contains("星期"));

        detail.findViewById(R.id.btn_share).performClick();
        // The dialog is shown through a fragment transaction that commits on the main looper, so
        // the looper is idled before the dialog is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("ShareDialogFragment");
        dialog.requireView().findViewById(R.id.btn_share_send).performClick();
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The sent text is the title, the day count and 天, followed by the date line of the detail
        // screen inside full-width brackets.
        assertEquals("纪念日还有10天（" + date + "）", send.getStringExtra(Intent.EXTRA_TEXT));

        detail.findViewById(R.id.btn_edit).performClick();
        Intent editIntent = shadowOf(detail).getNextStartedActivity();
        AddEventActivity edit = start(AddEventActivity.class, editIntent);
        assertEquals("纪念日", edit.etEventName.getText().toString());
        edit.etEventName.setText("婚礼");
        edit.findViewById(R.id.btn_save).performClick();
        List<EventEntity> rows = new EventDao().queryAll();
        // The edit updates the existing row rather than adding a second one.
        assertEquals(1, rows.size());
        assertEquals("婚礼", rows.get(0).getEventTitle());
        // Hands the edit screen's result back to the detail screen as if the edit screen had
        // returned, and the detail screen redraws with the new name.
        shadowOf(detail).receiveResult(editIntent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("婚礼还有", detail.tvTitle.getText().toString());
    }

    @Test
    public void repeatingEventsCountToTheirNextDay() {
        EventModel model = new EventModel();
        // Ten days ago with no repeat: the date counts as past, and the count is the days since
        // it.
        model.setTargetTime(day(-10).getTimeInMillis());
        assertTrue(model.isOutOfTargetDate());
        assertEquals(10, model.getDays());
        model.setRepeatType(1);
        assertFalse(model.isOutOfTargetDate());
        // Under repeat type 1 the same date no longer counts as past, and 4 days are left to its
        // next occurrence.
        assertEquals(4, model.getDays());
        // Four years before the day two days from now; under repeat type 3 the count is 2, the
        // days left to that month and day this year.
        Calendar yearsAgo = day(2);
        yearsAgo.add(Calendar.YEAR, -4);
        model.setTargetTime(yearsAgo.getTimeInMillis());
        model.setRepeatType(3);
        assertEquals(2, model.getDays());
    }
}
