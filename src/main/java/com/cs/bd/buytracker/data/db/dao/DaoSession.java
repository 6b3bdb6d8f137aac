/*
 * Wraps one database in a single EventInfoDao, returned by every getEventInfoDao call.
 */
package com.cs.bd.buytracker.data.db.dao;

import android.database.sqlite.SQLiteDatabase;

public final class DaoSession {
  private final EventInfoDao eventInfoDao;

  public DaoSession(SQLiteDatabase db) {
    eventInfoDao = new EventInfoDao(db);
  }

  public EventInfoDao getEventInfoDao() {
    return eventInfoDao;
  }
}
