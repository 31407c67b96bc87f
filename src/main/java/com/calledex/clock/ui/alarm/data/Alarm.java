package com.calledex.clock.ui.alarm.data;

import com.calledex.clock.ui.alarm.prefs.AlarmDefaults;

import java.io.Serializable;
import java.util.Calendar;

/**
 * One alarm: its time, repeat days (0 Sunday .. 6 Saturday, as a bit mask), ringtone and the
 * snooze length and silence-after it took from the stored defaults. Travels in an Intent.
 */
public class Alarm implements Serializable {

    long id;
    int hour;
    int minutes;
    boolean enabled;
    boolean vibrates;
    String ringtone = "";
    int recurringDays;
    int snoozeLength;
    int silenceAfter;
    private boolean newAlarm;

    public static AlarmBuilder builder() {
        return new AlarmBuilder();
    }

    public int getHour() {
        return hour;
    }

    public int getMinutes() {
        return minutes;
    }

    public void setTime(int hour, int minutes) {
        this.hour = hour;
        this.minutes = minutes;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isRecurring(int day) {
        return (recurringDays & (1 << day)) != 0;
    }

    public void setRecurring(int day, boolean recurring) {
        recurringDays = recurring ? recurringDays | (1 << day) : recurringDays & ~(1 << day);
    }

    /**
     * Takes the stored snooze length and silence-after.
     */
    public void applyDefaults(AlarmDefaults defaults) {
        snoozeLength = defaults.snoozeLength;
        silenceAfter = defaults.silenceAfter;
    }

    public boolean isNewAlarm() {
        return newAlarm;
    }

    public void setNewAlarm(boolean newAlarm) {
        this.newAlarm = newAlarm;
    }

    /**
     * Milliseconds from now to the next ring: the next hour:minutes that falls on a repeat day, or
     * on any day when none is set.
     */
    public long ringsIn() {
        Calendar now = Calendar.getInstance();
        Calendar next = (Calendar) now.clone();
        next.set(Calendar.HOUR_OF_DAY, hour);
        next.set(Calendar.MINUTE, minutes);
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        if (!next.after(now)) {
            next.add(Calendar.DAY_OF_MONTH, 1);
        }
        while (recurringDays != 0 && !isRecurring(next.get(Calendar.DAY_OF_WEEK) - 1)) {
            next.add(Calendar.DAY_OF_MONTH, 1);
        }
        return next.getTimeInMillis() - now.getTimeInMillis();
    }

    /**
     * Builds an alarm from its time, state and ringtone.
     */
    public static class AlarmBuilder {
        private final Alarm alarm = new Alarm();

        public AlarmBuilder hour(int hour) {
            alarm.hour = hour;
            return this;
        }

        public AlarmBuilder minutes(int minutes) {
            alarm.minutes = minutes;
            return this;
        }

        public AlarmBuilder enabled(boolean enabled) {
            alarm.enabled = enabled;
            return this;
        }

        public AlarmBuilder vibrates(boolean vibrates) {
            alarm.vibrates = vibrates;
            return this;
        }

        public AlarmBuilder ringtone(String ringtone) {
            alarm.ringtone = ringtone;
            return this;
        }

        public Alarm build() {
            return alarm;
        }
    }
}
