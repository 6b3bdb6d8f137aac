/*
 * Copies an Event and its device-id flag into an EventInfo, stores it, then asks the receiver to
 * upload just that event.
 */
package com.cs.bd.buytracker.data.http;

import app.statistics.EventUploader;

import com.cs.bd.buytracker.data.db.entities.EventInfo;
import com.cs.bd.buytracker.data.http.model.vrf.Event;

import java.util.Collections;

/**
 * Stores a received event, then uploads it.
 */
public final class InsertEventTask implements Runnable {
  private final EventUploader.EventReceiver receiver;
  private final Event event;
  private final boolean sendDeviceId;

  public InsertEventTask(EventUploader.EventReceiver receiver, Event event, boolean sendDeviceId) {
    this.receiver = receiver;
    this.event = event;
    this.sendDeviceId = sendDeviceId;
  }

  @Override public void run() {
    EventInfo info = new EventInfo();
    info.eventName = event.eventName;
    info.eventTime = event.eventTime;
    info.sendDeviceId = sendDeviceId;
    // Inserting first gives info its row id, so the stored row can later be found by id.
    receiver.eventInfoDao.insert(info);
    receiver.upload(Collections.singletonList(info));
  }
}
