package com.adups.distancedays.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.adups.distancedays.db.entity.EventEntity;
import com.calledex.clock.dao.DbHelperImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * The countdown events in the app's SQLite store (table distance_event); each call opens and
 * closes the database.
 */
public class EventDao {

    private static final String TABLE = "distance_event";

    private final DbHelperImpl helper = new DbHelperImpl();

    /**
     * Stores a new event; gives its row id, or -1 on failure.
     */
    public long insert(EventEntity entity) {
        try (SQLiteDatabase db = helper.getWritableDatabase()) {
            return db.insert(TABLE, null, values(entity));
        }
    }

    /**
     * Writes the event over the row with its id; gives the number of rows changed.
     */
    public int update(EventEntity entity) {
        try (SQLiteDatabase db = helper.getWritableDatabase()) {
            return db.update(TABLE, values(entity), "_id = ?", new String[]{String.valueOf(entity.getId())});
        }
    }

    /**
     * Takes the top flag off every event.
     */
    public void clearTop() {
        ContentValues values = new ContentValues();
        values.put("is_top", 0);
        try (SQLiteDatabase db = helper.getWritableDatabase()) {
            db.update(TABLE, values, "is_top <> ?", new String[]{"0"});
        }
    }

    /**
     * Every event, the top one first, then by target time.
     */
    public List<EventEntity> queryAll() {
        List<EventEntity> list = new ArrayList<>();
        try (SQLiteDatabase db = helper.getReadableDatabase();
             Cursor c = db.query(TABLE, null, null, null, null, null, "is_top DESC, target_time, _id")) {
            while (c.moveToNext()) {
                EventEntity entity = new EventEntity();
                entity.setId(c.getLong(c.getColumnIndexOrThrow("_id")));
                entity.setEventTitle(c.getString(c.getColumnIndexOrThrow("title")));
                entity.setCreateTime(c.getLong(c.getColumnIndexOrThrow("create_time")));
                entity.setTargetTime(c.getLong(c.getColumnIndexOrThrow("target_time")));
                entity.setIsLunarCalendar(c.getInt(c.getColumnIndexOrThrow("is_lunar")) != 0);
                entity.setIsTop(c.getInt(c.getColumnIndexOrThrow("is_top")) != 0);
                entity.setRepeatType(c.getInt(c.getColumnIndexOrThrow("repeat_type")));
                list.add(entity);
            }
        }
        return list;
    }

    private static ContentValues values(EventEntity entity) {
        ContentValues values = new ContentValues();
        values.put("title", entity.getEventTitle());
        values.put("create_time", entity.getCreateTime());
        values.put("target_time", entity.getTargetTime());
        values.put("is_lunar", entity.getIsLunarCalendar());
        values.put("is_top", entity.getIsTop());
        values.put("repeat_type", entity.getRepeatType());
        return values;
    }
}
