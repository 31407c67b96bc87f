package com.calledex.clock.dao;

import android.content.ContentValues;

import org.json.JSONObject;

/**
 * One day of a city's weather, a row of the weather table: row 0 is today with the current
 * conditions (curtemp, power, humidity), the rows after it the days ahead.
 */
public class Weather {

    /**
     * The columns of a day; the server's JSON uses the same names.
     */
    static final String[] COLUMNS = {"date", "curtemp", "direct", "wid", "power", "humidity", "temp", "info"};

    final ContentValues values = new ContentValues();

    /**
     * The day of the server's answer for the city.
     */
    public static Weather fromJson(String city, JSONObject day) {
        Weather weather = new Weather();
        weather.values.put("city", city);
        for (String column : COLUMNS) {
            weather.values.put(column, day.optString(column));
        }
        return weather;
    }

    public String getCity() {
        return values.getAsString("city");
    }

    public String getDate() {
        return values.getAsString("date");
    }

    public String getCurtemp() {
        return values.getAsString("curtemp");
    }

    public String getDirect() {
        return values.getAsString("direct");
    }

    public String getWid() {
        return values.getAsString("wid");
    }

    public String getPower() {
        return values.getAsString("power");
    }

    public String getHumidity() {
        return values.getAsString("humidity");
    }

    public String getTemp() {
        return values.getAsString("temp");
    }

    public String getInfo() {
        return values.getAsString("info");
    }
}
