/*
 * Wraps TrackHttpRequest.fetchUserInfo as a Callable, so an executor can run the user-info
 * request.
 */
package com.cs.bd.buytracker.data.http;

import com.cs.bd.buytracker.data.http.model.vrf.UserInfoResponse;

import java.util.concurrent.Callable;

public final class UserInfoTask implements Callable<UserInfoResponse> {
  private final TrackHttpRequest request;

  public UserInfoTask(TrackHttpRequest request) {
    this.request = request;
  }

  @Override public UserInfoResponse call() throws Exception {
    return request.fetchUserInfo();
  }
}
