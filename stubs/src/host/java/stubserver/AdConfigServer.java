// Stand-in for the ad config server (loopback only): answers GET /module?virtual_id=N with the
// module config stored for N (p_module / c_module, stamped with saveDataTime), 404 for an unknown
// id. Modules are stored with put(). It listens on a free port and points the app's setting
// "server.ad_config" at itself; close() stops it.
package stubserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdConfigServer implements AutoCloseable {
    private final HttpServer server;
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final Map<Integer, String> modules = new ConcurrentHashMap<>();

    public AdConfigServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/module", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            String body = null;
            for (String pair : query == null ? new String[0] : query.split("&")) {
                if (pair.startsWith("virtual_id=")) {
                    body = answer(pair.substring("virtual_id=".length()));
                }
            }
            byte[] bytes = (body == null ? "{}" : body).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.setExecutor(executor);
        server.start();
        System.setProperty("server.ad_config", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    private String answer(String virtualId) {
        try {
            String module = modules.get(Integer.parseInt(virtualId));
            return module == null ? null : new JSONObject(module).put("saveDataTime", System.currentTimeMillis()).toString();
        } catch (NumberFormatException | JSONException e) {
            return null;
        }
    }

    /** Stores the module config (JSON with p_module and c_module) of a virtual ad id. */
    public void put(int virtualId, String moduleJson) {
        modules.put(virtualId, moduleJson);
    }

    @Override
    public void close() {
        server.stop(0);
        executor.shutdownNow();
        System.clearProperty("server.ad_config");
    }
}
