package com.cs.bd.buytracker.data.db.entities;

/**
 * One stored tracker event, a row of the event table until the server took it.
 */
public final class EventInfo {
  /**
   * 0 until inserted. After that it is the row id, or -1 if the insert failed.
   */
  public long id;
  public String eventName;
  public long eventTime;
  public boolean sendDeviceId;
}
