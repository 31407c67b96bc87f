/*
 * Opens alarms.db on demand, creating the table when the file is first made, and converts Alarm
 * objects to rows and back. An insert sets the alarm's id, which later updates use to find its
 * row. Queries come back wrapped as AlarmCursor.
 */
package com.calledex.clock.ui.alarm.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The alarms table in its own SQLite database "alarms.db".
 */
public class AlarmsTableManager extends SQLiteOpenHelper {

    private static final String TABLE = "alarms";

    public AlarmsTableManager(Context context) {
        // Version 1 with no upgrade steps; onCreate runs only when the database file is first
        // created.
        super(context, "alarms.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, hour INTEGER,"
                + " minutes INTEGER, enabled INTEGER, vibrates INTEGER, ringtone TEXT,"
                + " recurring_days INTEGER, snooze_length INTEGER, silence_after INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Every alarm, earliest time of day first.
     */
    public AlarmCursor queryAlarms() {
        // Sorted by hour, then minutes, with the row id breaking ties. For example 07:30 comes
        // before 08:05, and two 07:30 alarms come in insertion order.
        return new AlarmCursor(getReadableDatabase().query(TABLE, null, null, null, null, null,
                "hour, minutes, _id"));
    }

    /**
     * Stores a new alarm and gives it its row id.
     */
    public long insertAlarm(Alarm alarm) {
        // SQLite returns -1 when the insert fails, and that value is stored as the id.
        alarm.id = getWritableDatabase().insert(TABLE, null, toValues(alarm));
        return alarm.id;
    }

    public void updateAlarm(Alarm alarm) {
        // Matches the row by id. AUTOINCREMENT ids start at 1, so an alarm never inserted (id 0)
        // changes no row.
        getWritableDatabase().update(TABLE, toValues(alarm), "_id = ?",
                new String[]{String.valueOf(alarm.id)});
    }

    /**
     * Columns match onCreate and AlarmCursor; the alarm's newAlarm flag is not stored.
     */
    private static ContentValues toValues(Alarm alarm) {
        ContentValues values = new ContentValues();
        values.put("hour", alarm.hour);
        values.put("minutes", alarm.minutes);
        // Booleans are stored as the integers 1 and 0.
        values.put("enabled", alarm.enabled);
        values.put("vibrates", alarm.vibrates);
        values.put("ringtone", alarm.ringtone);
        values.put("recurring_days", alarm.recurringDays);
        values.put("snooze_length", alarm.snoozeLength);
        values.put("silence_after", alarm.silenceAfter);
        return values;
    }
}
