/*
 * Uploads a list of events through TrackHttpRequest when run. The optional callback gets the
 * response, but only if the upload did not throw.
 */
package com.cs.bd.buytracker.data.http;

import com.cs.bd.buytracker.data.db.entities.EventInfo;
import com.cs.bd.buytracker.data.http.model.vrf.EventUpResponse;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Uploads stored events; the callback hears when the server took them.
 */
public final class UpEventInfoTask implements Callable<EventUpResponse> {
  private final List<EventInfo> events;
  private final TrackHttpRequest request;
  /**
   * Must be set before call() to be heard.
   */
  private Callback callback;

  public UpEventInfoTask(List<EventInfo> events, TrackHttpRequest request) {
    this.events = events;
    this.request = request;
  }

  public void setCallback(Callback callback) {
    this.callback = callback;
  }

  @Override public EventUpResponse call() throws Exception {
    // uploadEvents throws for any answer whose code is not 0, so the callback is reached only with
    // code 0.
    EventUpResponse response = request.uploadEvents(events);
    if (callback != null) {
      callback.onUploaded(response);
    }
    return response;
  }

  public interface Callback {
    void onUploaded(EventUpResponse response);
  }
}
