// Stand-in for the buy tracker's attribution server, on loopback only. Like the real one it
// matches each device to the ad clicks reported for it: the user-info and activation answers come
// from the click recorded for the request's android_id (organic when there is none), the audit
// state from the request's version against the version released for its package. It keeps every
// activation and event it takes so a run can read them.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BuyTrackerServer implements AutoCloseable {
    public static final String PROPERTY = "server.buyTracker";

    private final HttpServer server;
    private final Map<String, JSONObject> clicks = new ConcurrentHashMap<>();
    private final Map<String, Integer> released = new ConcurrentHashMap<>();
    public final List<JSONObject> activations = new ArrayList<>();
    public final List<JSONObject> events = new ArrayList<>();

    private BuyTrackerServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 8);
        server.createContext("/api/v1/user/info", ex -> answer(ex, body -> userInfo(body)));
        server.createContext("/api/v1/user/activate", ex -> answer(ex, body -> {
            synchronized (activations) {
                activations.add(body);
            }
            return userInfo(body);
        }));
        server.createContext("/api/v1/audit", ex -> answer(ex, body -> {
            Integer version = released.get(body.getString("pkg"));
            int state = version != null && body.getInt("version_code") > version ? 1 : 0;
            return new JSONObject().put("code", 0).put("audit_state", state);
        }));
        server.createContext("/api/v1/event/upload", ex -> answer(ex, body -> {
            JSONArray list = body.getJSONArray("events");
            synchronized (events) {
                for (int i = 0; i < list.length(); i++) {
                    events.add(list.getJSONObject(i).put("android_id", body.getString("android_id")));
                }
            }
            return new JSONObject().put("code", 0).put("message", "took " + list.length());
        }));
        server.start();
    }

    /** Starts on [port] (0: a free one) and points the app at it through server.buyTracker. */
    public static BuyTrackerServer start(int port) throws IOException {
        BuyTrackerServer s = new BuyTrackerServer(port);
        System.setProperty(PROPERTY, "http://127.0.0.1:" + s.server.getAddress().getPort() + "/");
        return s;
    }

    /** An ad platform reports that the device [androidId] came through this ad. */
    public void click(String androidId, int userFrom, String channel, String campaign, String campaignId)
            throws org.json.JSONException {
        clicks.put(androidId, new JSONObject().put("userFrom", userFrom).put("channel", channel)
                .put("campaign", campaign).put("campaignId", campaignId));
    }

    /** The store has released [versionCode] of [pkg]; later versions are under audit. */
    public void release(String pkg, int versionCode) {
        released.put(pkg, versionCode);
    }

    private JSONObject userInfo(JSONObject request) throws org.json.JSONException {
        JSONObject click = clicks.get(request.getString("android_id"));
        JSONObject info = click != null ? new JSONObject(click.toString())
                : new JSONObject().put("userFrom", 0).put("channel", "").put("campaign", "");
        return new JSONObject().put("code", 0).put("user_info", info);
    }

    private interface Handler {
        JSONObject handle(JSONObject body) throws Exception;
    }

    private static void answer(HttpExchange exchange, Handler handler) throws IOException {
        int status = 200;
        byte[] out;
        try {
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            out = handler.handle(new JSONObject(text)).toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            status = 400;
            out = String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    @Override
    public void close() {
        server.stop(0);
        System.clearProperty(PROPERTY);
    }
}
