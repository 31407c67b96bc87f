package com.calledex.clock.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.calledex.clock.ClockApplication;

/**
 * The app's stored flags and values, in one SharedPreferences file.
 */
public final class AppPrefs {

    private static final String KEY_FIRST_USE = "first_use";

    private AppPrefs() {
    }

    static SharedPreferences prefs() {
        return ClockApplication.getInstance().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public static boolean isFirstUse() {
        return prefs().getBoolean(KEY_FIRST_USE, true);
    }

    public static void clearFirstUse() {
        prefs().edit().putBoolean(KEY_FIRST_USE, false).apply();
    }
}
