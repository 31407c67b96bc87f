/*
 * Parses the weather server's JSON answer into a city and its days, stamping the city into every
 * day so DbHelperImpl.insertWeather can store them under it.
 */
package com.calledex.clock.bean;

import com.calledex.clock.dao.Weather;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The weather server's answer for a city: {"city":..,"days":[today, the days ahead]}.
 */
public class WeatherBean {

    private final String city;
    private final List<Weather> days = new ArrayList<>();

    private WeatherBean(String city) {
        this.city = city;
    }

    /**
     * Throws JSONException when "city" or "days" is missing or of the wrong kind; a day's missing
     * fields become empty strings through optString in Weather.fromJson.
     */
    public static WeatherBean fromJson(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        WeatherBean bean = new WeatherBean(object.getString("city"));
        JSONArray days = object.getJSONArray("days");
        for (int i = 0; i < days.length(); i++) {
            bean.days.add(Weather.fromJson(bean.city, days.getJSONObject(i)));
        }
        return bean;
    }

    public String getCity() {
        return city;
    }

    public List<Weather> getDays() {
        return days;
    }
}
