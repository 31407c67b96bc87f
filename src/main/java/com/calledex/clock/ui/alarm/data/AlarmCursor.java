/*
 * Wraps a query cursor over the alarms table so each row can be turned into an Alarm without
 * callers knowing the column names.
 */
package com.calledex.clock.ui.alarm.data;

import android.database.Cursor;
import android.database.CursorWrapper;

/**
 * A cursor over the alarms table that reads the current row as an Alarm.
 */
public class AlarmCursor extends CursorWrapper {

    public AlarmCursor(Cursor cursor) {
        super(cursor);
    }

    /**
     * Reads the row the cursor currently points at, so move the cursor first. A missing column
     * throws IllegalArgumentException, and any nonzero integer is read as true.
     */
    public Alarm getAlarm() {
        Alarm alarm = new Alarm();
        alarm.id = getLong(getColumnIndexOrThrow("_id"));
        alarm.hour = getInt(getColumnIndexOrThrow("hour"));
        alarm.minutes = getInt(getColumnIndexOrThrow("minutes"));
        alarm.enabled = getInt(getColumnIndexOrThrow("enabled")) != 0;
        alarm.vibrates = getInt(getColumnIndexOrThrow("vibrates")) != 0;
        alarm.ringtone = getString(getColumnIndexOrThrow("ringtone"));
        alarm.recurringDays = getInt(getColumnIndexOrThrow("recurring_days"));
        alarm.snoozeLength = getInt(getColumnIndexOrThrow("snooze_length"));
        alarm.silenceAfter = getInt(getColumnIndexOrThrow("silence_after"));
        return alarm;
    }
}
