package com.calledex.clock.dao;

/**
 * A weather city and the date its weather was last fetched (yyyy-MM-dd).
 */
public class CityAndDate {

    private String city;
    private String lastDate;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLastDate() {
        return lastDate;
    }

    public void setLastDate(String lastDate) {
        this.lastDate = lastDate;
    }
}
