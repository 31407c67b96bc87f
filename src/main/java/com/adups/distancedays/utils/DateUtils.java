package com.adups.distancedays.utils;

import android.content.Context;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.util.Calendar;

/**
 * Time and date text for the countdown screens; lunar dates through cn.6tail:lunar.
 */
public final class DateUtils {

    private DateUtils() {
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    /**
     * The date as 2024年5月1日 or, lunar, 二〇二四年三月廿三; style 2 adds the weekday.
     */
    public static String formatDate(Context context, Calendar calendar, int style, boolean lunar) {
        Solar solar = Solar.fromCalendar(calendar);
        Lunar l = solar.getLunar();
        String date = lunar ? l.getYearInChinese() + "年" + l.getMonthInChinese() + "月" + l.getDayInChinese()
                : solar.getYear() + "年" + solar.getMonth() + "月" + solar.getDay() + "日";
        return style == 2 ? date + " 星期" + solar.getWeekInChinese() : date;
    }
}
