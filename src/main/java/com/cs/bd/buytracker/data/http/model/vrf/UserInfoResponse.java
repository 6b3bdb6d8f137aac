/*
 * Reads the user_info object of the server's answer into a UserInfo. A missing or non-object
 * user_info throws JSONException.
 */
package com.cs.bd.buytracker.data.http.model.vrf;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserInfoResponse {
  private final UserInfo userInfo;

  public UserInfoResponse(JSONObject json) throws JSONException {
    userInfo = UserInfo.fromJson(json.getJSONObject("user_info").toString());
  }

  public UserInfo getUserInfo() {
    return userInfo;
  }
}
