/*
 * Carries an event name and time between components as a Parcelable. It is made only through
 * Builder or CREATOR, since the constructor is package-private.
 */
package com.cs.bd.buytracker.data.http.model.vrf;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A tracker event: its code and when it happened.
 */
public final class Event implements Parcelable {
  public final String eventName;
  public final long eventTime;

  Event(String eventName, long eventTime) {
    this.eventName = eventName;
    this.eventTime = eventTime;
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * Fields are written name first, then time. createFromParcel must read them in that same order.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(eventName);
    dest.writeLong(eventTime);
  }

  public static final Creator<Event> CREATOR = new Creator<Event>() {
    @Override public Event createFromParcel(Parcel in) {
      return new Event(in.readString(), in.readLong());
    }

    @Override public Event[] newArray(int size) {
      return new Event[size];
    }
  };

  public static final class Builder {
    private final String eventName;
    /**
     * The default time is taken when the Builder is created, not when build() is called.
     */
    private long eventTime = System.currentTimeMillis();

    public Builder(String eventName) {
      this.eventName = eventName;
    }

    public Builder eventTime(long eventTime) {
      this.eventTime = eventTime;
      return this;
    }

    public Event build() {
      return new Event(eventName, eventTime);
    }
  }
}
