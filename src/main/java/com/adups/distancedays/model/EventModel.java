/*
 * Holds a countdown event and works out its day count. nextTargetDay puts the target date at
 * midnight and, for a repeating event, steps it forward until it is not before today. getDays and
 * isOutOfTargetDate then compare that day with today's midnight.
 */
package com.adups.distancedays.model;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarMonth;
import com.nlf.calendar.Solar;

import java.io.Serializable;
import java.util.Calendar;

/**
 * A countdown event as the screens show it; travels between screens as the extra "key_model".
 * Repeat types: 0 none, 1 weekly, 2 monthly, 3 yearly (by the lunar date for a lunar event).
 */
public class EventModel implements Serializable {

    /**
     * Indexed by repeatType. Index 0 is never read, because a non-repeating event skips the
     * stepping loop.
     */
    private static final int[] REPEAT_FIELDS = {0, Calendar.WEEK_OF_YEAR, Calendar.MONTH, Calendar.YEAR};

    private long id;
    private String eventTitle;
    private long createTime;
    private long targetTime;
    private boolean lunarCalendar;
    private boolean top;
    private int repeatType;

    /**
     * Days between today and the target day (for a repeating event its next one from today).
     */
    public int getDays() {
        // Rounds the gap in days so that an hour lost or gained to daylight saving still gives a
        // whole day, and drops the sign: a day 3 days ahead and a day 3 days past both give 3.
        return (int) Math.abs(Math.round((nextTargetDay().getTimeInMillis() - today().getTimeInMillis()) / 86400000.0));
    }

    /**
     * Whether the target day is before today; a repeating event always has one ahead.
     */
    public boolean isOutOfTargetDate() {
        return nextTargetDay().before(today());
    }

    private static Calendar today() {
        Calendar today = Calendar.getInstance();
        today.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        today.set(Calendar.MILLISECOND, 0);
        return today;
    }

    private Calendar nextTargetDay() {
        Calendar target = Calendar.getInstance();
        target.setTimeInMillis(targetTime);
        Calendar day = today();
        day.set(target.get(Calendar.YEAR), target.get(Calendar.MONTH), target.get(Calendar.DAY_OF_MONTH));
        Lunar lunar = Solar.fromCalendar(day).getLunar();
        Calendar next = (Calendar) day.clone();
        // Each pass adds n steps to the first date rather than one step to the last, so a monthly
        // event on the 31st keeps coming back to the 31st. Example, weekly and 20 days past: n=1
        // is 13 days past, n=2 is 6 days past, n=3 is one day ahead, and the loop stops.
        for (int n = 1; repeatType > 0 && next.before(today()); n++) {
            next = (Calendar) day.clone();
            if (repeatType == 3 && lunarCalendar) {
                int year = lunar.getYear() + n;
                // Math.abs makes the month positive, so a negative month number maps to the plain
                // month of that number.
                int month = Math.abs(lunar.getMonth());
                Solar solar = Lunar.fromYmd(year, month,
                        Math.min(lunar.getDay(), LunarMonth.fromYm(year, month).getDayCount())).getSolar();
                next.set(solar.getYear(), solar.getMonth() - 1, solar.getDay());
            } else {
                next.add(REPEAT_FIELDS[repeatType], n);
            }
        }
        return next;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getEventTitle() {
        return eventTitle;
    }

    public void setEventTitle(String eventTitle) {
        this.eventTitle = eventTitle;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getTargetTime() {
        return targetTime;
    }

    public void setTargetTime(long targetTime) {
        this.targetTime = targetTime;
    }

    public boolean isLunarCalendar() {
        return lunarCalendar;
    }

    public void setLunarCalendar(boolean lunarCalendar) {
        this.lunarCalendar = lunarCalendar;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public int getRepeatType() {
        return repeatType;
    }

    public void setRepeatType(int repeatType) {
        this.repeatType = repeatType;
    }
}
