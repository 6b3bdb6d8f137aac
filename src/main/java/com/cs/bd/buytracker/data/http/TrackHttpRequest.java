/*
 * Builds and sends the attribution server's JSON requests. fetchUserInfo, activate and
 * uploadEvents each start from deviceBody and go through post. deviceBody reads product settings
 * and context from the BuyTrackerImpl singleton, so that tracker must be set up before any
 * request. post returns the answer only for HTTP 200 with code 0 and throws otherwise, so callers
 * see failures as exceptions.
 */
package com.cs.bd.buytracker.data.http;

import android.content.Context;

import app.device.DeviceInfo;

import com.cs.bd.buytracker.BuyTrackerImpl;
import com.cs.bd.buytracker.InitParam;
import com.cs.bd.buytracker.data.db.entities.EventInfo;
import com.cs.bd.buytracker.data.http.model.vrf.EventUpResponse;
import com.cs.bd.buytracker.data.http.model.vrf.UserInfoResponse;
import com.cs.bd.flavors.configs.ServerConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import store.TrackDataStore;

/**
 * The attribution server's tracking requests (user info, activation, events). Each carries the
 * product, package, channel, keys and the device's ids.
 */
public final class TrackHttpRequest {
  public final TrackDataStore store;
  /**
   * Optional hooks that only fetchUserInfo reports to.
   */
  public StateListener stateListener;

  public TrackHttpRequest(TrackDataStore store) {
    this.store = store;
  }

  public void setStateListener(StateListener stateListener) {
    this.stateListener = stateListener;
  }

  public UserInfoResponse fetchUserInfo() throws IOException, JSONException {
    // The listener is read once, so a concurrent setStateListener cannot split one request's
    // callbacks between two listeners. Each call passes precedence 0.
    StateListener listener = stateListener;
    if (listener != null) listener.onFetchIdStart(0);
    JSONObject body = deviceBody();
    if (listener != null) {
      listener.onFetchIdFinish(0);
      listener.onRequestStart(0);
    }
    UserInfoResponse response = new UserInfoResponse(post("api/v1/user/info", body));
    // onReady comes only after the answer was parsed; a thrown request skips it.
    if (listener != null) listener.onReady();
    return response;
  }

  public UserInfoResponse activate() throws IOException, JSONException {
    return new UserInfoResponse(post("api/v1/user/activate", deviceBody()));
  }

  /**
   * Sends all given events in one request. A failure throws and leaves the caller's list as it
   * was.
   */
  public EventUpResponse uploadEvents(List<EventInfo> events) throws IOException, JSONException {
    JSONObject body = deviceBody();
    JSONArray array = new JSONArray();
    for (EventInfo info : events) {
      JSONObject event = new JSONObject().put("event_name", info.eventName).put("event_time", info.eventTime);
      if (info.sendDeviceId) {
        // The device id is the same android_id value already in the body.
        event.put("device_id", body.optString("android_id"));
      }
      array.put(event);
    }
    // body.put returns the same object, so the events array is added to the device body itself.
    return new EventUpResponse(post("api/v1/event/upload", body.put("events", array)));
  }

  static JSONObject deviceBody() throws JSONException {
    BuyTrackerImpl tracker = BuyTrackerImpl.SingletonHolder.instance;
    Context context = tracker.getContext();
    InitParam param = tracker.initParam;
    // org.json drops a key whose value is null, so a missing product or access key is left out.
    JSONObject body = new JSONObject()
        .put("product_id", param.appId)
        .put("product_key", param.productKey)
        .put("access_key", param.accessKey)
        .put("pkg", context.getPackageName())
        .put("channel", param.channel)
        .put("version_code", DeviceInfo.getVersionCode(context))
        .put("android_id", String.valueOf(DeviceInfo.getAndroidId(context)));
    // Without a found IPv6 address the ipv6 key is omitted.
    if (IpProvider.INSTANCE.getIpv6Address() != null) {
      body.put("ipv6", IpProvider.INSTANCE.getIpv6Address());
    }
    return body;
  }

  /**
   * POSTs the JSON body to the attribution server; a status other than 200 or a code other than
   * 0 throws.
   */
  static JSONObject post(String path, JSONObject body) throws IOException, JSONException {
    URL url = new URL(ServerConfig.baseUrl("buyTracker", ServerConfig.PORT_BUY_TRACKER) + path);
    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
    try {
      // Connecting and reading each give up after 15 seconds.
      connection.setConnectTimeout(15000);
      connection.setReadTimeout(15000);
      // Writing a body makes HttpURLConnection send the request as a POST.
      connection.setDoOutput(true);
      connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
      // The stream is closed before getResponseCode, which completes the request.
      try (OutputStream out = connection.getOutputStream()) {
        out.write(body.toString().getBytes(StandardCharsets.UTF_8));
      }
      int status = connection.getResponseCode();
      if (status != HttpURLConnection.HTTP_OK) {
        throw new IOException("HTTP " + status + " from " + path);
      }
      ByteArrayOutputStream buffer = new ByteArrayOutputStream();
      try (InputStream in = connection.getInputStream()) {
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) != -1; ) buffer.write(chunk, 0, n);
      }
      JSONObject answer = new JSONObject(buffer.toString("UTF-8"));
      // An answer without a code counts as -1 and throws.
      if (answer.optInt("code", -1) != 0) {
        throw new IOException("code " + answer.optInt("code", -1) + " from " + path + ": " + answer.optString("message"));
      }
      return answer;
    } finally {
      // The connection is released on success and on every exception.
      connection.disconnect();
    }
  }

  /**
   * Hears how the user-info request goes: ids fetched, request started, answer ready.
   */
  public interface StateListener {
    void onReady();

    void onFetchIdStart(int precedence);

    void onFetchIdFinish(int precedence);

    void onRequestStart(int precedence);
  }
}
