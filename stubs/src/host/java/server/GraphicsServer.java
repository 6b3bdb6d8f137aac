// Stand-in for the graphics service (POST /api/public/v1/graphics/intelligent_art), on loopback
// only. Checks the request as SignedApiServer says; the "device" parameter must be DES-encrypted
// (X-Crypto: des, DES/ECB/PKCS5Padding, first 8 bytes of the secret key, then Base64). It answers
// {code: 0, message: "success", data: the device JSON it decrypted}.
package server;

import com.cs.bd.flavors.configs.ConfigGraphics;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public final class GraphicsServer extends SignedApiServer {
    public static final String PROPERTY = "server.graphics";

    private final String secretKey;

    private GraphicsServer(int port, String apiKey, String apiSecret, String secretKey) throws IOException {
        super(port, apiKey, apiSecret);
        this.secretKey = secretKey;
        serve(PROPERTY, "/api/public/v1/graphics/intelligent_art",
                request -> new JSONObject().put("code", 0).put("message", "success").put("data", request.device.toString()));
    }

    /** Starts on [port] (0: a free one) with the app's keys and points the app at it. */
    public static GraphicsServer start(int port) throws IOException {
        return start(port, ConfigGraphics.INSTANCE.getAPI_KEY(), ConfigGraphics.INSTANCE.getAPI_SECRET());
    }

    /** Starts with the given api key and signing secret. */
    public static GraphicsServer start(int port, String apiKey, String apiSecret) throws IOException {
        return new GraphicsServer(port, apiKey, apiSecret, ConfigGraphics.INSTANCE.getSECRET_KEY());
    }

    @Override
    JSONObject readDevice(HttpExchange exchange, String device) throws Exception {
        if (!"des".equals(exchange.getRequestHeaders().getFirst("X-Crypto"))) throw new IllegalArgumentException("not encrypted");
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        byte[] key = Arrays.copyOf(secretKey.getBytes(StandardCharsets.UTF_8), 8);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "DES"));
        JSONObject json = new JSONObject(new String(cipher.doFinal(Base64.getDecoder().decode(device)), StandardCharsets.UTF_8));
        if (json.optString("deviceId").isEmpty() || json.optString("appId").isEmpty()) throw new IllegalArgumentException("no device");
        return json;
    }
}
