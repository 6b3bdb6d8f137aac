/*
 * Stores, lists and removes pending tracker events in the event_info table. Insert writes the new
 * row id back into the EventInfo. loadAll returns rows in that id order. delete matches on the id
 * alone, so only objects that were inserted or loaded can be removed.
 */
package com.cs.bd.buytracker.data.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cs.bd.buytracker.data.db.entities.EventInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The event table: stored events wait here until an upload removes them.
 */
public final class EventInfoDao {
  public static final String TABLE = "event_info";
  /**
   * The send_device_id column holds 1 for true and 0 for false.
   */
  public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE
      + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, event_name TEXT, event_time INTEGER,"
      + " send_device_id INTEGER)";

  private final SQLiteDatabase db;

  EventInfoDao(SQLiteDatabase db) {
    this.db = db;
  }

  public void insert(EventInfo info) {
    ContentValues values = new ContentValues();
    values.put("event_name", info.eventName);
    values.put("event_time", info.eventTime);
    values.put("send_device_id", info.sendDeviceId ? 1 : 0);
    // SQLiteDatabase.insert returns -1 on failure, and that value becomes the id.
    info.id = db.insert(TABLE, null, values);
  }

  public List<EventInfo> loadAll() {
    List<EventInfo> list = new ArrayList<>();
    // Ordering by _id returns events oldest first. The cursor is closed even if reading throws.
    try (Cursor cursor = db.query(TABLE, new String[]{"_id", "event_name", "event_time", "send_device_id"},
        null, null, null, null, "_id")) {
      while (cursor.moveToNext()) {
        EventInfo info = new EventInfo();
        // The column indexes follow the projection array: 0 is _id through 3 is send_device_id.
        info.id = cursor.getLong(0);
        info.eventName = cursor.getString(1);
        info.eventTime = cursor.getLong(2);
        info.sendDeviceId = cursor.getInt(3) != 0;
        list.add(info);
      }
    }
    return list;
  }

  public void delete(EventInfo info) {
    db.delete(TABLE, "_id = ?", new String[]{String.valueOf(info.id)});
  }
}
