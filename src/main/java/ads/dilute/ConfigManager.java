/*
 * Fetches a config through a ConfigProvider, keeps the config string on one process-wide instance,
 * and publishes that config plus a SHA-1 of the response body to ModeChecker. getInstance creates
 * the instance lazily with double-checked locking. clear() drops the cached config.
 */
package ads.dilute;

import android.content.Context;
import android.text.TextUtils;

import com.mopub.common.util.Utils;

import core.SdkCore;
import app.ads.util.ModeChecker;
import network.ConfigProvider;

public final class ConfigManager {
    public static ConfigManager instance;
    public final Context context;
    public String cachedConfig;

    public static ConfigManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager(context);
                }
            }
        }
        return instance;
    }

    public ConfigManager(Context context) {
        this.context = context.getApplicationContext();
        SdkCore.getInstance();
        SdkCore.getInstance();
    }

    public final void clear() {
        SdkCore.getInstance();
        SdkCore.getInstance();
        this.cachedConfig = null;
    }

    public final String fetchConfig(boolean forceFetch, int timeout, String url, ConfigProvider provider) {
        ConfigResult result = provider.request(timeout, url, forceFetch);
        if (result == null) return "";

        String responseBody = result.getBody();
        this.cachedConfig = result.getConfig();
        // ModeChecker is updated before the checks below, so an empty body still resets its stored
        // hash to "". The method then returns "" when the result is null, the body is empty or the
        // config is empty.
        String hash = TextUtils.isEmpty(responseBody) ? "" : Utils.sha1(responseBody);

        ModeChecker.setConfig(this.cachedConfig);
        ModeChecker.setConfigHash(hash);

        if (TextUtils.isEmpty(hash)) return "";
        if (TextUtils.isEmpty(this.cachedConfig)) return "";

        return this.cachedConfig;
    }
}
