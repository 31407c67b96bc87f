/*
 * Stand-in for com.haibin.calendarview.Calendar (CalendarView library, not served): one day cell
 * of a month grid with its lunar line, solar term, festivals, holiday mark (the scheme) and the
 * today / shown-month / weekend flags, all worked out with cn.6tail:lunar.
 */
package com.haibin.calendarview;

import com.nlf.calendar.Holiday;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.nlf.calendar.util.HolidayUtil;

public class Calendar {

    private final int year;
    private final int month;
    private final int day;
    private final String lunar;
    private final String solarTerm;
    private final String gregorianFestival;
    private final String traditionFestival;
    private final String scheme;
    private final int schemeColor;
    private final boolean currentDay;
    private final boolean currentMonth;
    private final boolean weekend;

    /**
     * The day year-month-day (month from 1) as a cell of the grid showing shownMonth.
     */
    Calendar(int year, int month, int day, int shownMonth) {
        this.year = year;
        this.month = month;
        this.day = day;
        Solar solar = Solar.fromYmd(year, month, day);
        Lunar l = solar.getLunar();
        solarTerm = l.getJieQi();
        gregorianFestival = solar.getFestivals().isEmpty() ? "" : solar.getFestivals().get(0);
        traditionFestival = l.getFestivals().isEmpty() ? "" : l.getFestivals().get(0);
        String lunarDay = l.getDay() == 1 ? l.getMonthInChinese() + "月" : l.getDayInChinese();
        lunar = !solarTerm.isEmpty() ? solarTerm : !gregorianFestival.isEmpty() ? gregorianFestival
                : !traditionFestival.isEmpty() ? traditionFestival : lunarDay;
        Holiday holiday = HolidayUtil.getHoliday(year, month, day);
        scheme = holiday == null ? null : holiday.isWork() ? "班" : "休";
        schemeColor = holiday != null && holiday.isWork() ? 0xffe53935 : 0xff43a047;
        java.util.Calendar now = java.util.Calendar.getInstance();
        currentDay = year == now.get(java.util.Calendar.YEAR) && month == now.get(java.util.Calendar.MONTH) + 1
                && day == now.get(java.util.Calendar.DAY_OF_MONTH);
        currentMonth = month == shownMonth;
        weekend = solar.getWeek() == 0 || solar.getWeek() == 6;
    }

    public int getYear() {
        return year;
    }

    /** The month, from 1. */
    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /** The text under the day: solar term, else festival, else the lunar day (the month on day 1). */
    public String getLunar() {
        return lunar;
    }

    public String getSolarTerm() {
        return solarTerm;
    }

    public String getGregorianFestival() {
        return gregorianFestival;
    }

    public String getTraditionFestival() {
        return traditionFestival;
    }

    /** 休 on a public holiday, 班 on a make-up working day, else null. */
    public String getScheme() {
        return scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public boolean hasScheme() {
        return scheme != null;
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    public boolean isWeekend() {
        return weekend;
    }

    boolean isSameDay(Calendar other) {
        return other != null && other.year == year && other.month == month && other.day == day;
    }
}
