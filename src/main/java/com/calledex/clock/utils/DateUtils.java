package com.calledex.clock.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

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

    /**
     * Today as yyyyMMdd: the key of the day's stored today-in-history events.
     */
    public static String getToday() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }
}
