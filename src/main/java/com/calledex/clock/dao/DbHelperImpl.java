/*
 * Keeps the app's SQLite database clock.db: weather cities with the date each was last fetched,
 * one row per forecast day of each city, today-in-history events per date, and a countdown event
 * table. Each public query and write method opens the database in try-with-resources, so it is
 * closed again when the method returns. Writers that replace a set of rows delete and insert
 * inside one transaction, so a failure midway rolls back to the old rows.
 */
package com.calledex.clock.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.calledex.clock.ClockApplication;
import com.calledex.clock.bean.TodayInHisBean;
import com.calledex.clock.bean.WeatherBean;
import com.calledex.clock.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's SQLite store of weather cities, weather, today-in-history rows and countdown
 * events.
 */
public class DbHelperImpl extends SQLiteOpenHelper {

    /**
     * Opens clock.db at schema version 1 with the application as context, so a helper can be made
     * anywhere without an activity.
     */
    public DbHelperImpl() {
        super(ClockApplication.getInstance(), "clock.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // today_in_his has no key of its own; rows are told apart only by date and keep their
        // insert order through the implicit rowid.
        db.execSQL("CREATE TABLE today_in_his (date TEXT NOT NULL, year TEXT, title TEXT)");
        // city is UNIQUE, which lets addWeatherCity skip a city already added; _id gives the order
        // the cities are listed in.
        db.execSQL("CREATE TABLE weather_city (_id INTEGER PRIMARY KEY AUTOINCREMENT, city TEXT UNIQUE, last_date TEXT)");
        // day is the position in the server's day list, 0 being today.
        db.execSQL("CREATE TABLE weather (city TEXT, day INTEGER, date TEXT, curtemp TEXT, direct TEXT, wid TEXT,"
                + " power TEXT, humidity TEXT, temp TEXT, info TEXT)");
        db.execSQL("CREATE TABLE distance_event (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT,"
                + " create_time INTEGER, target_time INTEGER, is_lunar INTEGER, is_top INTEGER, repeat_type INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * One row per weather city, in the order they were added: today's weather, or only the city
     * while none is stored.
     */
    public List<Weather> queryWeather() {
        // The LEFT JOIN keeps every city even without a day-0 row; then every w column comes back
        // null and that Weather holds only the city.
        try (SQLiteDatabase db = getReadableDatabase()) {
            return readWeather(db.rawQuery("SELECT c.city, w.date, w.curtemp, w.direct, w.wid, w.power,"
                    + " w.humidity, w.temp, w.info FROM weather_city c LEFT JOIN weather w ON w.city = c.city AND w.day = 0"
                    + " ORDER BY c._id", null));
        }
    }

    /**
     * The stored days of the city, today first.
     */
    public List<Weather> queryWeather(String city) {
        try (SQLiteDatabase db = getReadableDatabase()) {
            return readWeather(db.query("weather", null, "city = ?", new String[]{city}, null, null, "day"));
        }
    }

    /**
     * Each row's columns go into the Weather's values under their column names, the keys Weather's
     * getters read; the cursor is closed once all rows are read.
     */
    private List<Weather> readWeather(Cursor cursor) {
        List<Weather> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            Weather weather = new Weather();
            DatabaseUtils.cursorRowToContentValues(cursor, weather.values);
            list.add(weather);
        }
        cursor.close();
        return list;
    }

    /**
     * Replaces the city's stored days with the server's answer.
     */
    public void insertWeather(WeatherBean bean) {
        try (SQLiteDatabase db = getWritableDatabase()) {
            db.beginTransaction();
            try {
                // Deleting first means a shorter answer leaves no old days behind: 5 stored days
                // and a 3-day answer end as days 0 to 2. If setTransactionSuccessful is not
                // reached, endTransaction rolls the delete back.
                db.delete("weather", "city = ?", new String[]{bean.getCity()});
                for (int i = 0; i < bean.getDays().size(); i++) {
                    // Copies the day's values, city included, so putting day does not change the
                    // Weather held by the bean.
                    ContentValues values = new ContentValues(bean.getDays().get(i).values);
                    values.put("day", i);
                    db.insert("weather", null, values);
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }

    public List<CityAndDate> queryCityAndDate() {
        List<CityAndDate> list = new ArrayList<>();
        try (SQLiteDatabase db = getReadableDatabase();
             Cursor cursor = db.query("weather_city", new String[]{"city", "last_date"}, null, null, null, null, "_id")) {
            while (cursor.moveToNext()) {
                CityAndDate cityAndDate = new CityAndDate();
                cityAndDate.setCity(cursor.getString(0));
                cityAndDate.setLastDate(cursor.getString(1));
                list.add(cityAndDate);
            }
        }
        return list;
    }

    public void updateRequestCityDate(CityAndDate cityAndDate) {
        ContentValues values = new ContentValues();
        values.put("last_date", cityAndDate.getLastDate());
        try (SQLiteDatabase db = getWritableDatabase()) {
            // Only last_date changes; a city not in the table matches no row and nothing is
            // written.
            db.update("weather_city", values, "city = ?", new String[]{cityAndDate.getCity()});
        }
    }

    /**
     * Adds a weather city dated today; a city already there stays as it is.
     */
    public void addWeatherCity(String city) {
        ContentValues values = new ContentValues();
        values.put("city", city);
        values.put("last_date", DateUtils.getCurrentDate());
        try (SQLiteDatabase db = getWritableDatabase()) {
            // For a city already present the insert is skipped, so its _id and last_date stay.
            db.insertWithOnConflict("weather_city", null, values, SQLiteDatabase.CONFLICT_IGNORE);
        }
    }

    /**
     * Removes a weather city and its stored days.
     */
    public void deleteWeatherCity(String city) {
        try (SQLiteDatabase db = getWritableDatabase()) {
            db.delete("weather_city", "city = ?", new String[]{city});
            db.delete("weather", "city = ?", new String[]{city});
        }
    }

    /**
     * The stored events of the given day (DateUtils.getToday form), in the order they were stored.
     */
    public List<TodayInHis> queryTodayInHisList(String date) {
        List<TodayInHis> list = new ArrayList<>();
        // Ordering by rowid follows the insert loop of insertTodayInHis.
        try (SQLiteDatabase db = getReadableDatabase();
             Cursor cursor = db.query("today_in_his", new String[]{"year", "title"},
                "date = ?", new String[]{date}, null, null, "rowid")) {
            while (cursor.moveToNext()) {
                list.add(new TodayInHis(cursor.getString(0), cursor.getString(1)));
            }
        }
        return list;
    }

    /**
     * Stores the fetched events of the given day in place of any stored before.
     */
    public void insertTodayInHis(String date, List<TodayInHisBean> list) {
        try (SQLiteDatabase db = getWritableDatabase()) {
            db.beginTransaction();
            try {
                // Same delete-then-insert pattern as insertWeather: an empty list leaves the day
                // with no stored events.
                db.delete("today_in_his", "date = ?", new String[]{date});
                for (TodayInHisBean bean : list) {
                    ContentValues values = new ContentValues();
                    values.put("date", date);
                    values.put("year", bean.getYear());
                    values.put("title", bean.getTitle());
                    db.insert("today_in_his", null, values);
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }
}
