// Stand-in for the AB config server, on loopback only. For each experiment id the request names it
// assigns the requesting user one of two plans, the same every time for the same user and id; a
// request without sids or user_id is refused. `delayMillis` holds every answer back that long.
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class AbConfigServer implements AutoCloseable {
    public static final String PROPERTY = "server.abConfig";

    private final HttpServer server;
    public volatile long delayMillis;

    private AbConfigServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 8);
        server.createContext("/api/v1/ab", ex -> {
            Map<String, String> query = new HashMap<>();
            String raw = ex.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
            int status = 200;
            String out;
            try {
                Thread.sleep(delayMillis);
                String sids = query.get("sids");
                String user = query.get("user_id");
                if (sids == null || sids.isEmpty() || user == null || user.isEmpty()) {
                    throw new IllegalArgumentException("sids and user_id are needed");
                }
                JSONObject plans = new JSONObject();
                for (String sid : sids.split(",")) {
                    plans.put(sid, new JSONObject().put("plan", Math.floorMod((user + ":" + sid).hashCode(), 2) == 0 ? "a" : "b"));
                }
                out = plans.toString();
            } catch (Exception e) {
                status = 400;
                out = String.valueOf(e.getMessage());
            }
            byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(status, bytes.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            } catch (IOException ignored) {
                // the client gave up waiting
            }
        });
        server.start();
    }

    /** Starts on [port] (0: a free one) and points the app at it through server.abConfig. */
    public static AbConfigServer start(int port) throws IOException {
        AbConfigServer s = new AbConfigServer(port);
        System.setProperty(PROPERTY, "http://127.0.0.1:" + s.server.getAddress().getPort() + "/");
        return s;
    }

    @Override
    public void close() {
        server.stop(0);
        System.clearProperty(PROPERTY);
    }
}
