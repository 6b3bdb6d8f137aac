/*
 * Builds a new Config from the package's version code and the channel string parsed as an int.
 */
package app.config;

import android.content.Context;

import app.device.DeviceInfo;

import com.cs.bd.common.app.AppConfig;

/**
 * The app's identity for the statistics records: its version code and numeric channel.
 */
public final class ConfigProvider {
    public static Config getConfig(Context context) {
        Config config = new Config();
        config.versionCode = DeviceInfo.getVersionCode(context);
        try {
            // A null channel or a non-numeric one such as "abc" throws NumberFormatException,
            // which leaves channelId at -1.
            config.channelId = Integer.parseInt(AppConfig.INSTANCE.getChannel());
        } catch (NumberFormatException e) {
            config.channelId = -1;
        }
        return config;
    }

    public static final class Config {
        public int versionCode;
        public int channelId;
    }
}
