/*
 * Reads code and message from the event upload answer. A missing code gives -1 and a missing
 * message gives an empty string.
 */
package com.cs.bd.buytracker.data.http.model.vrf;

import org.json.JSONObject;

public final class EventUpResponse {
  private final int code;
  private final String message;

  public EventUpResponse(JSONObject json) {
    code = json.optInt("code", -1);
    message = json.optString("message");
  }

  public int getCode() {
    return code;
  }

  public String getMessage() {
    return message;
  }
}
