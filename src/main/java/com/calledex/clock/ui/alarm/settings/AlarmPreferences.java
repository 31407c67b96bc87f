package com.calledex.clock.ui.alarm.settings;

import android.content.Context;

import com.calledex.clock.ui.alarm.prefs.AlarmDefaults;

/**
 * The alarm options a new alarm starts with.
 */
public final class AlarmPreferences {

    private AlarmPreferences() {
    }

    public static AlarmDefaults getDefaultOption(Context context) {
        return AlarmDefaults.load(context);
    }
}
