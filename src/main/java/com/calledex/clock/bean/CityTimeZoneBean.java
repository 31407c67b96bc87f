package com.calledex.clock.bean;

/**
 * A city of the platform's time zone data: the zone id, the city's name and the zone's offset
 * text (for example "GMT+08:00").
 */
public class CityTimeZoneBean {

    private final String id;
    private final String city;
    private final String timeZoneStr;

    public CityTimeZoneBean(String id, String city, String timeZoneStr) {
        this.id = id;
        this.city = city;
        this.timeZoneStr = timeZoneStr;
    }

    public String getId() {
        return id;
    }

    public String getCity() {
        return city;
    }

    public String getTimeZoneStr() {
        return timeZoneStr;
    }
}
