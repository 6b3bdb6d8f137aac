package network;

import ads.dilute.ConfigResult;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * Fetches an ad config: the body of a GET on the url, its config the "datas" object.
 */
public class ConfigProvider {
    /**
     * Null when the request fails. force skips nothing here: every call fetches.
     */
    public ConfigResult request(int timeout, String url, boolean force) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(timeout);
            // The same timeout bounds both the connect and each read.
            connection.setReadTimeout(timeout);
            // Any status other than 200 gives null without reading the body.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) return null;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
            }
            // Taken as UTF-8 whatever charset the response names.
            String body = out.toString("UTF-8");
            JSONObject datas = new JSONObject(body).optJSONObject("datas");
            // A missing or non-object "datas" gives an empty string, not null.
            return new ConfigResult(body, datas == null ? "" : datas.toString());
        } catch (Exception e) {
            // Any failure, bad JSON included, gives null.
            return null;
        } finally {
            // Runs on every path, the early null return included.
            if (connection != null) connection.disconnect();
        }
    }
}
