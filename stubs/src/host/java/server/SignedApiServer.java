// Stand-in base for the graphics and GoCloud image services, on loopback only. Like the real ones
// it takes a request only when its api_key is the service's, its timestamp is a number, its device
// parameter reads back to a device and its X-Signature is the HmacSHA256 (hex) of
// "METHOD\npath\nsorted query (name=value, decoded, & joined)\nbody" under the service's secret;
// anything else gets a JSON error {code, message} with an HTTP error status.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

abstract class SignedApiServer implements AutoCloseable {
    /** A refused request: its HTTP status and message. */
    static final class Refused extends Exception {
        final int status;

        Refused(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** What a handler sees of a request that passed the checks. */
    static final class Request {
        final HttpExchange exchange;
        final JSONObject device;
        final String body;

        Request(HttpExchange exchange, JSONObject device, String body) {
            this.exchange = exchange;
            this.device = device;
            this.body = body;
        }
    }

    interface Handler {
        JSONObject handle(Request request) throws Exception;
    }

    private final HttpServer server;
    private final String apiKey;
    private final String apiSecret;

    SignedApiServer(int port, String apiKey, String apiSecret) throws IOException {
        this.apiKey = apiKey;
        this.apiSecret = apiSecret;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 8);
    }

    int port() {
        return server.getAddress().getPort();
    }

    /** Serves POST [path]; also points the app at this server through the system property [property]. */
    void serve(String property, String path, Handler handler) {
        server.createContext(path, ex -> answer(ex, handler));
        server.start();
        System.setProperty(property, "http://127.0.0.1:" + port() + "/");
    }

    /** The device JSON that the request's "device" parameter carries. */
    abstract JSONObject readDevice(HttpExchange exchange, String device) throws Exception;

    private void answer(HttpExchange ex, Handler handler) throws IOException {
        int status = 200;
        JSONObject reply;
        try {
            if (!"POST".equals(ex.getRequestMethod())) throw new Refused(405, "POST only");
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, List<String>> query = query(ex.getRequestURI().getRawQuery());
            if (!apiKey.equals(first(query, "api_key"))) throw new Refused(401, "bad api_key");
            try {
                Long.parseLong(first(query, "timestamp"));
            } catch (NumberFormatException e) {
                throw new Refused(401, "bad timestamp");
            }
            String signature = ex.getRequestHeaders().getFirst("X-Signature");
            if (signature == null || !signature.equals(sign(ex.getRequestMethod(), ex.getRequestURI().getRawPath(), query, body))) {
                throw new Refused(403, "bad signature");
            }
            JSONObject device;
            try {
                device = readDevice(ex, first(query, "device"));
            } catch (Exception e) {
                throw new Refused(400, "bad device");
            }
            reply = handler.handle(new Request(ex, device, body));
        } catch (Refused e) {
            status = e.status;
            reply = error(e.status, e.getMessage());
        } catch (Exception e) {
            status = 400;
            reply = error(400, "bad request: " + e.getMessage());
        }
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static JSONObject error(int code, String message) {
        try {
            return new JSONObject().put("code", code).put("message", message);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String sign(String method, String path, Map<String, List<String>> query, String body) throws Exception {
        List<String> names = new ArrayList<>(query.keySet());
        Collections.sort(names);
        StringBuilder content = new StringBuilder(method).append('\n').append(path).append('\n');
        String sep = "";
        for (String name : names) {
            for (String value : query.get(name)) {
                content.append(sep).append(name).append('=').append(value);
                sep = "&";
            }
        }
        content.append('\n').append(body);
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(apiSecret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(content.toString().getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    private static Map<String, List<String>> query(String raw) {
        Map<String, List<String>> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            map.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
        return map;
    }

    private static String first(Map<String, List<String>> query, String name) {
        List<String> values = query.get(name);
        return values == null ? "" : values.get(0);
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
