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

    /**
     * The home time zone id chosen on the settings page; the device's zone until one is chosen.
     */
    public static String getHomeTimeZoneId() {
        return prefs().getString("home_time_zone_id", java.util.TimeZone.getDefault().getID());
    }

    public static void setHomeTimeZoneId(String id) {
        prefs().edit().putString("home_time_zone_id", id).apply();
    }

    public static boolean isScreenSaverEnabled() {
        return prefs().getBoolean("screen_saver_enabled", false);
    }

    public static void setScreenSaverEnabled(boolean enabled) {
        prefs().edit().putBoolean("screen_saver_enabled", enabled).apply();
    }
}
