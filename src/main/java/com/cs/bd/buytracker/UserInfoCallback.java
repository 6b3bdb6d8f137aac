/*
 * Receives the user-info request's result and, on success, hands the UserInfo to the tracker's
 * onUserInfo. A failure is ignored.
 */
package com.cs.bd.buytracker;

import com.cs.bd.buytracker.data.http.model.vrf.UserInfoResponse;

import app.http.HttpTask;

/**
 * Stores the fetched user info and tells the buy-info listeners.
 */
final class UserInfoCallback implements HttpTask.Callback {
  private final BuyTrackerImpl tracker;

  UserInfoCallback(BuyTrackerImpl tracker) {
    this.tracker = tracker;
  }

  @Override public void onFailure(Object result) {
  }

  @Override public void onSuccess(Object result) {
    tracker.onUserInfo(((UserInfoResponse) result).getUserInfo());
  }
}
