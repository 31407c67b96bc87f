package com.calledex.clock.dao;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.calledex.clock.ClockApplication;

/**
 * The app's SQLite store of weather cities, weather and today-in-history rows.
 */
public class DbHelperImpl extends SQLiteOpenHelper {

    public DbHelperImpl() {
        super(ClockApplication.getInstance(), "clock.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE distance_event (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT,"
                + " create_time INTEGER, target_time INTEGER, is_lunar INTEGER, is_top INTEGER, repeat_type INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
