/*
 * Adds or edits a countdown event. initData reads the intent, fills the form from the model when
 * editing, and wires the month view, the lunar switch and the repeat label so each change lands in
 * the calendar and repeatType fields. Every change of day or lunar switch redraws the date label
 * through onCalendarChanged; the save button gets an AddEventSaveListener built on this activity.
 */
package com.calledex.clock.distanceday;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.adups.distancedays.db.EventDao;
import com.adups.distancedays.model.EventModel;
import com.adups.distancedays.utils.DateUtils;
import com.calledex.clock.base.BaseAppCompatActivity;
import com.calledex.clock.base.BasePresenter;
import com.calledex.clock.listener.CalendarCallback;
import com.calledex.clock.ui.widget.CustomMonthView;
import com.haibin.calendarview.CalendarView;
import com.lingque.nearmeclock.R;

import java.util.Calendar;

/**
 * Adds an event, or with "key_type" 2 edits the "key_model" one: name, date picked on the month
 * view, lunar and top switches and repeat type; AddEventSaveListener saves it.
 */
public class AddEventActivity extends BaseAppCompatActivity implements CalendarCallback {

    EditText etEventName;
    int type;
    EventModel eventModel;
    /**
     * Defaults to now for a new event; an edited event replaces it with its target time.
     */
    Calendar calendar = Calendar.getInstance();
    SwitchCompat lunarSwitch;
    SwitchCompat topSwitch;
    int repeatType;
    EventDao eventDao;
    Context context;
    private TextView tvDate;
    private TextView tvRepeat;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_event;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean isShowBackButton() {
        return true;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        context = this;
        eventDao = new EventDao();
        // 2 selects edit mode; any other value, or none (0), adds.
        type = getIntent().getIntExtra("key_type", 0);
        eventModel = (EventModel) getIntent().getSerializableExtra("key_model");
        titleView.setText(type == 2 ? R.string.event_edit : R.string.event_add);
        etEventName = findViewById(R.id.et_event_name);
        lunarSwitch = findViewById(R.id.switch_lunar);
        topSwitch = findViewById(R.id.switch_top);
        tvDate = findViewById(R.id.tv_target_date);
        tvRepeat = findViewById(R.id.tv_repeat);
        // A type 2 intent without a model falls back to an empty form dated today.
        if (type == 2 && eventModel != null) {
            etEventName.setText(eventModel.getEventTitle());
            calendar.setTimeInMillis(eventModel.getTargetTime());
            lunarSwitch.setChecked(eventModel.isLunarCalendar());
            topSwitch.setChecked(eventModel.isTop());
            repeatType = eventModel.getRepeatType();
        }
        CalendarView calendarView = findViewById(R.id.calendar_view);
        calendarView.setMonthView(new CustomMonthView(this));
        // The month view counts months from 1 while Calendar counts from 0, hence the +1 here and
        // the -1 below: view month 3 is Calendar.MONTH 2.
        calendarView.select(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        calendarView.setOnDaySelectedListener(day -> {
            Calendar picked = Calendar.getInstance();
            // clear() drops the time of day left from the current instant, so the picked date sits
            // at midnight of that day.
            picked.clear();
            picked.set(day.getYear(), day.getMonth() - 1, day.getDay());
            onCalendarChanged(picked);
        });
        // Only the label changes: the same date is redrawn in lunar or solar form.
        lunarSwitch.setOnCheckedChangeListener((button, checked) -> onCalendarChanged(calendar));
        tvRepeat.setOnClickListener(v -> {
            // Cycles 0, 1, 2, 3 and back to 0, the indexes into event_repeat_types that showRepeat
            // reads.
            repeatType = (repeatType + 1) % 4;
            showRepeat();
        });
        findViewById(R.id.btn_save).setOnClickListener(new AddEventSaveListener(this));
        // Shows the starting date and repeat once everything is wired, before any pick.
        onCalendarChanged(calendar);
        showRepeat();
    }

    /**
     * The picked day becomes the event's date, shown as lunar when the lunar switch is on.
     */
    @Override
    public void onCalendarChanged(Calendar calendar) {
        this.calendar = calendar;
        tvDate.setText(getString(R.string.string_target_date, DateUtils.formatDate(this, calendar, 2, lunarSwitch.isChecked())));
    }

    private void showRepeat() {
        tvRepeat.setText(getString(R.string.event_repeat, getResources().getStringArray(R.array.event_repeat_types)[repeatType]));
    }

    /**
     * Takes the top flag off every stored event, so the one being saved is the only top one.
     */
    void clearTopEvents() {
        eventDao.clearTop();
    }
}
