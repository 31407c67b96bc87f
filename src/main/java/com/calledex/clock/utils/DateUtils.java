package com.calledex.clock.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Calendar;

/**
 * Date, time and version helpers.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /**
     * The app's version name, or an empty string when the package can't be read.
     */
    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getCurrentHour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    public static int getCurrentMinute() {
        return Calendar.getInstance().get(Calendar.MINUTE);
    }
}
