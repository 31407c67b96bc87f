/*
 * Binds each alarm row: the time as two-digit hours and minutes, and the repeat days joined from a
 * resource array. It also binds a switch whose change is written into the alarm and stored through
 * the AlarmRepository passed in.
 */
package com.calledex.clock.adapter;

import android.widget.CompoundButton;

import com.calledex.clock.ui.alarm.data.Alarm;
import com.calledex.clock.ui.alarm.data.AlarmRepository;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lingque.nearmeclock.R;

import java.util.List;

/**
 * Alarm rows: the time, the repeat days and a switch that turns the alarm on or off and stores it.
 */
public class AlarmRvAdapter extends BaseQuickAdapter<Alarm, BaseViewHolder> {

    private final AlarmRepository controller;

    public AlarmRvAdapter(int layoutResId, List<Alarm> data, AlarmRepository controller) {
        super(layoutResId, data);
        this.controller = controller;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Alarm item) {
        // Each part is zero-padded to two digits, so 7 hours 5 minutes shows as 07:05.
        helper.setText(R.id.tv_alarm_time, String.format("%02d:%02d", item.getHour(), item.getMinutes()));
        helper.setText(R.id.tv_alarm_repeat, repeatText(item));
        CompoundButton enabled = helper.getView(R.id.sw_alarm_enabled);
        // Cleared first, so showing a recycled row's state stores nothing.
        enabled.setOnCheckedChangeListener(null);
        enabled.setChecked(item.isEnabled());
        enabled.setOnCheckedChangeListener((button, checked) -> {
            item.setEnabled(checked);
            controller.update(item);
        });
    }

    private String repeatText(Alarm alarm) {
        String[] days = mContext.getResources().getStringArray(R.array.alarm_week_days);
        StringBuilder text = new StringBuilder();
        // Day numbers 0 to 6 index alarm_week_days, so that array needs at least seven entries.
        // The names of the set days are joined by single spaces.
        for (int day = 0; day < 7; day++) {
            if (alarm.isRecurring(day)) {
                text.append(text.length() == 0 ? "" : " ").append(days[day]);
            }
        }
        // An alarm with no repeat day at all shows the once text.
        return text.length() == 0 ? mContext.getString(R.string.alarm_repeat_once) : text.toString();
    }
}
