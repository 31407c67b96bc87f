package com.calledex.clock.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.calledex.clock.ClockApplication;
import com.calledex.clock.bean.TodayInHisBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's SQLite store of weather cities, weather and today-in-history rows.
 */
public class DbHelperImpl extends SQLiteOpenHelper {

    public DbHelperImpl() {
        super(ClockApplication.getInstance(), "clock.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE today_in_his (date TEXT NOT NULL, year TEXT, title TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The stored events of the given day (DateUtils.getToday form), in the order they were stored.
     */
    public List<TodayInHis> queryTodayInHisList(String date) {
        List<TodayInHis> list = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query("today_in_his", new String[]{"year", "title"},
                "date = ?", new String[]{date}, null, null, "rowid")) {
            while (cursor.moveToNext()) {
                list.add(new TodayInHis(cursor.getString(0), cursor.getString(1)));
            }
        }
        return list;
    }

    /**
     * Stores the fetched events of the given day.
     */
    public void insertTodayInHis(String date, List<TodayInHisBean> list) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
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
