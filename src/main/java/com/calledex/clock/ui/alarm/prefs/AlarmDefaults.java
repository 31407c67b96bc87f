/*
 * Reads and writes two minute values in the private "alarm_defaults" preferences file, each
 * defaulting to 10 when it was never set. load takes a snapshot of both into an immutable object
 * that Alarm.applyDefaults copies from.
 */
package com.calledex.clock.ui.alarm.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The stored snooze length and silence-after, in minutes, that a new alarm takes.
 */
public class AlarmDefaults {

    private static final String KEY_SNOOZE = "snooze_length";
    private static final String KEY_SILENCE = "silence_after";

    public final int snoozeLength;
    public final int silenceAfter;

    private AlarmDefaults(int snoozeLength, int silenceAfter) {
        this.snoozeLength = snoozeLength;
        this.silenceAfter = silenceAfter;
    }

    /**
     * Both values are read now, so later setter calls don't change an AlarmDefaults already
     * loaded.
     */
    public static AlarmDefaults load(Context context) {
        return new AlarmDefaults(getSnoozeLength(context), getSilenceAfter(context));
    }

    public static int getSnoozeLength(Context context) {
        return prefs(context).getInt(KEY_SNOOZE, 10);
    }

    public static void setSnoozeLength(Context context, int minutes) {
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // a following get sees the new value.
        prefs(context).edit().putInt(KEY_SNOOZE, minutes).apply();
    }

    public static int getSilenceAfter(Context context) {
        return prefs(context).getInt(KEY_SILENCE, 10);
    }

    public static void setSilenceAfter(Context context, int minutes) {
        prefs(context).edit().putInt(KEY_SILENCE, minutes).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("alarm_defaults", Context.MODE_PRIVATE);
    }
}
