package com.calledex.clock.ui.alarm.data;

import android.content.Context;

import com.calledex.clock.event.EventBusHelper;

/**
 * Stores alarms and then posts message type 0, on which the alarm list reloads.
 */
public class AlarmRepository {

    private final AlarmsTableManager table;

    public AlarmRepository(Context context) {
        table = new AlarmsTableManager(context.getApplicationContext());
    }

    public void insert(Alarm alarm) {
        table.insertAlarm(alarm);
        EventBusHelper.post(0);
    }

    /**
     * Inserts off the main thread; the message still reaches subscribers on the main thread.
     */
    public void asyncInsert(final Alarm alarm) {
        new Thread(() -> insert(alarm)).start();
    }

    public void update(Alarm alarm) {
        table.updateAlarm(alarm);
        EventBusHelper.post(0);
    }
}
