package com.calledex.clock.dao;

/**
 * A stored today-in-history event: its year and its title.
 */
public class TodayInHis {

    private final String year;
    private final String title;

    public TodayInHis(String year, String title) {
        this.year = year;
        this.title = title;
    }

    public String getYear() {
        return year;
    }

    public String getTitle() {
        return title;
    }
}
