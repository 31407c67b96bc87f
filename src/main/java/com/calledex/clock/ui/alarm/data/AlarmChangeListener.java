package com.calledex.clock.ui.alarm.data;

/**
 * Told when a stored alarm changes.
 */
public interface AlarmChangeListener {
    void onAlarmChanged(long alarmId);
}
