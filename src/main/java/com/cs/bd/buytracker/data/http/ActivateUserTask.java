/*
 * Wraps TrackHttpRequest.activate as a Callable, so an executor can run the activation request.
 */
package com.cs.bd.buytracker.data.http;

import com.cs.bd.buytracker.data.http.model.vrf.UserInfoResponse;

import java.util.concurrent.Callable;

public final class ActivateUserTask implements Callable<UserInfoResponse> {
  private final TrackHttpRequest request;

  public ActivateUserTask(TrackHttpRequest request) {
    this.request = request;
  }

  @Override public UserInfoResponse call() throws Exception {
    return request.activate();
  }
}
