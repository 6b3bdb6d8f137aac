// Stand-in for GoCloud's gender swap (POST /api/v1/swap_gender), on loopback only. Checks the
// request as SignedApiServer says; the "device" parameter is the device JSON in Base64. It decodes
// the Base64 image of the body, swaps the red and blue channels inside gender_info.face_rect (the
// whole image when there is none) and answers {image: that copy as Base64 PNG, gender: 1 - gender}.
package server;

import com.cs.bd.flavors.configs.ConfigGoCloud;
import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.imageio.ImageIO;

import org.json.JSONObject;

public final class GoCloudServer extends SignedApiServer {
    public static final String PROPERTY = "server.goCloud";

    private GoCloudServer(int port, String apiKey, String apiSecret) throws IOException {
        super(port, apiKey, apiSecret);
        serve(PROPERTY, "/api/v1/swap_gender", request -> swap(new JSONObject(request.body)));
    }

    /** Starts on [port] (0: a free one) with the app's keys and points the app at it. */
    public static GoCloudServer start(int port) throws IOException {
        return start(port, ConfigGoCloud.INSTANCE.getAPI_KEY(), ConfigGoCloud.INSTANCE.getAPI_SECRET());
    }

    /** Starts with the given api key and signing secret. */
    public static GoCloudServer start(int port, String apiKey, String apiSecret) throws IOException {
        return new GoCloudServer(port, apiKey, apiSecret);
    }

    @Override
    JSONObject readDevice(HttpExchange exchange, String device) throws Exception {
        JSONObject json = new JSONObject(new String(Base64.getDecoder().decode(device), StandardCharsets.UTF_8));
        if (json.optString("androidId").isEmpty() || json.optString("pkg").isEmpty()) throw new IllegalArgumentException("no device");
        return json;
    }

    private static JSONObject swap(JSONObject payload) throws Exception {
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(payload.getString("image"))));
        if (image == null) throw new Refused(400, "image unreadable");
        JSONObject info = payload.getJSONObject("gender_info");
        int gender = info.getInt("gender");
        JSONObject rect = info.optJSONObject("face_rect");
        int x = 0, y = 0, w = image.getWidth(), h = image.getHeight();
        if (rect != null) {
            x = rect.getInt("x");
            y = rect.getInt("y");
            w = rect.getInt("width");
            h = rect.getInt("height");
            if (x < 0 || y < 0 || w <= 0 || h <= 0 || x + w > image.getWidth() || y + h > image.getHeight()) {
                throw new Refused(400, "face_rect outside the image");
            }
        }
        BufferedImage out = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_ARGB);
        for (int py = 0; py < image.getHeight(); py++) {
            for (int px = 0; px < image.getWidth(); px++) {
                int argb = image.getRGB(px, py);
                if (px >= x && px < x + w && py >= y && py < y + h) {
                    argb = (argb & 0xFF00FF00) | ((argb >> 16) & 0xFF) | ((argb & 0xFF) << 16);
                }
                out.setRGB(px, py, argb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(out, "png", png);
        return new JSONObject().put("image", Base64.getEncoder().encodeToString(png.toByteArray())).put("gender", 1 - gender);
    }
}
