// Stands in for the statistics SDK's StatisticsManager (com.cs.statistic), which no registry serves:
// each record is sent over HTTP to the statistics server that ServerConfig names.
package com.cs.statistic;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.cs.bd.flavors.configs.ServerConfig;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StatisticsManager {
    private static final String TAG = "StatisticsManager";
    private static volatile StatisticsManager instance;
    private static String customUserId;

    // One thread keeps the records in the order they were given.
    private static final ExecutorService SENDER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "statistics-upload");
        t.setDaemon(true);
        return t;
    });

    private StatisticsManager() {
    }

    public static StatisticsManager getInstance(Context context) {
        if (instance == null) {
            synchronized (StatisticsManager.class) {
                if (instance == null) {
                    instance = new StatisticsManager();
                }
            }
        }
        return instance;
    }

    /** The id this install reports under: made once, then kept. */
    public static String getUserId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("statistics_sdk", Context.MODE_PRIVATE);
        String id = prefs.getString("user_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("user_id", id).apply();
        }
        return id;
    }

    /** No custom user id is ever set by the app. */
    public static String getCustomUserId() {
        return customUserId;
    }

    /** The device has no advertising-id service here. */
    public static String getGoogleAdID(Context context) {
        return "";
    }

    public void uploadStaticData(int logId, int funId, String data, OnInsertDBListener listener) {
        send("upload?log_id=" + logId + "&fun_id=" + funId, data);
    }

    /** For the TA adapter, which sits in another package. */
    public static void sendTa(String json) {
        send("ta", json);
    }

    private static void send(String path, String body) {
        SENDER.execute(() -> {
            HttpURLConnection connection = null;
            try {
                URL url = new URL(ServerConfig.baseUrl("statistics", ServerConfig.PORT_STATISTICS) + path);
                connection = (HttpURLConnection) url.openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                connection.setDoOutput(true);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
                int code = connection.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK) {
                    Log.w(TAG, "upload " + path + " answered " + code);
                }
            } catch (Exception e) {
                Log.w(TAG, "upload " + path + " failed: " + e);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        });
    }
}
