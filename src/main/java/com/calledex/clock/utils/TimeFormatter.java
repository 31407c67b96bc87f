package com.calledex.clock.utils;

import android.content.Context;

import com.lingque.nearmeclock.R;

/**
 * Formats a duration as days, hours and minutes.
 */
public final class TimeFormatter {

    private TimeFormatter() {
    }

    /**
     * For example 26 h 5 min gives "1天2小时5分钟"; parts that are zero are left out, and under a
     * minute gives "不到1分钟". With ringsIn the text reads as the time until an alarm rings.
     */
    public static String format(Context context, long millis, boolean ringsIn) {
        long minutes = millis / 60000;
        StringBuilder text = new StringBuilder();
        if (minutes >= 1440) {
            text.append(context.getString(R.string.time_days, minutes / 1440));
        }
        if (minutes % 1440 >= 60) {
            text.append(context.getString(R.string.time_hours, minutes % 1440 / 60));
        }
        if (minutes % 60 > 0) {
            text.append(context.getString(R.string.time_minutes, minutes % 60));
        }
        String duration = minutes == 0 ? context.getString(R.string.time_less_than_minute) : text.toString();
        return ringsIn ? context.getString(R.string.time_rings_in, duration) : duration;
    }
}
