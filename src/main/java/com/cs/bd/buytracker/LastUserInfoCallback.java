/*
 * Receives fetchLastUserInfo's result: the user info, or an error code and message.
 */
package com.cs.bd.buytracker;

import com.cs.bd.buytracker.data.http.model.vrf.UserInfo;

public interface LastUserInfoCallback {
  void onLastUserInfoFetched(UserInfo userInfo);
  void onLastUserInfoFetchFailed(int errorCode, String message);
}
