/*
 * Receives an Alarm through the intent and loads its hour, minute and seven repeat flags into a
 * 24-hour TimePicker and into checkboxes built at runtime. On save it writes them back and hands
 * the alarm to alarmController, which inserts or updates it by its isNewAlarm flag. The caller
 * starts the screen for a result and gets RESULT_OK only after a save.
 */
package com.calledex.clock.ui.alarm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.calledex.clock.base.BaseAppCompatActivity;
import com.calledex.clock.base.BasePresenter;
import com.calledex.clock.ui.alarm.data.Alarm;
import com.lingque.nearmeclock.R;

/**
 * Edits an alarm's time and repeat days; saving inserts a new alarm or updates a stored one and
 * closes the screen.
 */
public class AlarmDetailActivity extends BaseAppCompatActivity {

    private static final String EXTRA_ALARM = "extra_alarm";

    private Alarm alarm;
    private TimePicker timePicker;
    private final CheckBox[] dayBoxes = new CheckBox[7];

    /**
     * The Serializable alarm is written into the intent, so this screen edits its own copy, and
     * the caller learns of changes through the result.
     */
    public static void start(Activity activity, Alarm alarm, int requestCode) {
        Intent intent = new Intent(activity, AlarmDetailActivity.class);
        intent.putExtra(EXTRA_ALARM, alarm);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alarm_detail;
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
        alarm = (Alarm) getIntent().getSerializableExtra(EXTRA_ALARM);
        titleView.setText(alarm.isNewAlarm() ? R.string.alarm_detail_new : R.string.alarm_detail_edit);
        timePicker = findViewById(R.id.tp_alarm_time);
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(alarm.getHour());
        timePicker.setCurrentMinute(alarm.getMinutes());
        LinearLayout days = findViewById(R.id.ll_repeat_days);
        String[] names = getResources().getStringArray(R.array.alarm_week_days);
        // Index day is also the Alarm bit, with 0 being Sunday. So alarm_week_days must list at
        // least seven names, Sunday first, for each box's label to match its bit.
        for (int day = 0; day < 7; day++) {
            dayBoxes[day] = new CheckBox(this);
            dayBoxes[day].setText(names[day]);
            dayBoxes[day].setChecked(alarm.isRecurring(day));
            days.addView(dayBoxes[day]);
        }
        findViewById(R.id.tv_alarm_save).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A click on any other view is left to the base class.
        if (v.getId() != R.id.tv_alarm_save) {
            super.onClick(v);
            return;
        }
        // The picker is in 24-hour view, so getCurrentHour is 0–23, the same range Alarm's hour
        // uses.
        alarm.setTime(timePicker.getCurrentHour(), timePicker.getCurrentMinute());
        for (int day = 0; day < 7; day++) {
            alarm.setRecurring(day, dayBoxes[day].isChecked());
        }
        // The flag the caller set on the alarm chooses insert or update; it is not changed here.
        if (alarm.isNewAlarm()) {
            alarmController.insert(alarm);
        } else {
            alarmController.update(alarm);
        }
        // The caller can act on RESULT_OK; leaving without saving keeps the default
        // RESULT_CANCELED.
        setResult(RESULT_OK);
        finish();
    }
}
