/*
 * Holds one stored countdown event as plain fields, each with a getter and a setter, and checks no
 * value.
 */
package com.adups.distancedays.db.entity;

/**
 * A row of the event table.
 */
public class EventEntity {

    private long id;
    private String eventTitle;
    private long createTime;
    /**
     * Target time in epoch milliseconds, which EventModel reads with Calendar.setTimeInMillis.
     */
    private long targetTime;
    /**
     * When true, EventModel repeats a yearly event on the lunar date rather than the solar one.
     */
    private boolean isLunarCalendar;
    private boolean isTop;
    /**
     * Repeat kind, kept as the plain int that EventModel uses as an index into its repeat fields.
     */
    private int repeatType;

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

    public boolean getIsLunarCalendar() {
        return isLunarCalendar;
    }

    public void setIsLunarCalendar(boolean isLunarCalendar) {
        this.isLunarCalendar = isLunarCalendar;
    }

    public boolean getIsTop() {
        return isTop;
    }

    public void setIsTop(boolean isTop) {
        this.isTop = isTop;
    }

    public int getRepeatType() {
        return repeatType;
    }

    public void setRepeatType(int repeatType) {
        this.repeatType = repeatType;
    }
}
