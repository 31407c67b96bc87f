package com.calledex.clock.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;

import com.lingque.nearmeclock.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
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

    /**
     * Today as yyyy-MM-dd, the form of the weather dates.
     */
    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    private static Date parseDate(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /**
     * yyyy-MM-dd as "M月d日"; an unreadable date is given back as it is.
     */
    public static String formatDate(String date) {
        Date parsed = parseDate(date);
        return parsed == null ? date : new SimpleDateFormat("M月d日", Locale.CHINA).format(parsed);
    }

    /**
     * The weekday of a yyyy-MM-dd date ("星期一"), or an empty string for an unreadable date.
     */
    public static String getWeek(String date) {
        Date parsed = parseDate(date);
        if (parsed == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parsed);
        return "星期" + "日一二三四五六".charAt(calendar.get(Calendar.DAY_OF_WEEK) - 1);
    }

    /**
     * Weather ids (wid) of the weather server: 0 sunny, 1 cloudy, 2 overcast, 7 rain.
     */
    private static final String[] WEATHER_IDS = {"id0", "id1", "id2", "id7"};
    private static final int[] WEATHER_ICONS = {R.drawable.weather_icon_sunny, R.drawable.weather_icon_cloudy,
            R.drawable.weather_icon_overcast, R.drawable.weather_icon_rain};

    /**
     * Shows the icon of the weather key "id" + wid; an unknown key gets the cloudy icon.
     */
    public static void setWeatherIcon(ImageView imageView, String key) {
        int index = Arrays.asList(WEATHER_IDS).indexOf(key);
        imageView.setImageResource(WEATHER_ICONS[index < 0 ? 1 : index]);
    }

    /**
     * Sunny, rainy or (any other wid) cloudy background for the weather header.
     */
    public static void setWeatherBackground(String wid, View view) {
        view.setBackgroundResource("0".equals(wid) ? R.drawable.weather_bg_sunny
                : "7".equals(wid) ? R.drawable.weather_bg_rain : R.drawable.weather_bg_cloudy);
    }
}
