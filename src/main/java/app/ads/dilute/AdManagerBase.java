package app.ads.dilute;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cs.bd.flavors.configs.ServerConfig;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import event.ConfigEvent;

/**
 * Fetches one config module from the ad config server; the answer (JSON {datas:{infos:..}}) goes
 * to onConfigLoaded, a failed request to onRequestFailed, both on the main thread.
 */
public abstract class AdManagerBase {
    public final Context context;
    public final String moduleId;

    protected AdManagerBase(Context context, String moduleId, Object requestParams) {
        this.context = context;
        this.moduleId = moduleId;
    }

    public abstract void onRequestFailed();

    public abstract void onConfigLoaded(ConfigEvent configEvent);

    public void requestConfig() {
        new Thread(() -> {
            String body = null;
            HttpURLConnection connection = null;
            try {
                String url = ServerConfig.baseUrl("ad_config", ServerConfig.PORT_AD_CONFIG) + "module?virtual_id=" + moduleId;
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                if (connection.getResponseCode() == 200) {
                    try (InputStream in = connection.getInputStream()) {
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        byte[] buf = new byte[4096];
                        for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
                        body = out.toString("UTF-8");
                    }
                }
            } catch (Exception e) {
                body = null;
            } finally {
                if (connection != null) connection.disconnect();
            }
            final String content = body;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (content == null) onRequestFailed();
                else onConfigLoaded(new ConfigEvent(content));
            });
        }).start();
    }
}
