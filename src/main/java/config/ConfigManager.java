/*
 * A process-wide singleton that keeps one lazily made config per name. Both the instance getter
 * and the lookup are synchronized, so callers on different threads get the same objects.
 */
package config;

import android.content.Context;

import com.cs.bd.commerce.util.MopubConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * The ad SDK configs by name, each made once.
 */
public final class ConfigManager {
    private static ConfigManager instance;

    private final Map<String, MopubConfig> configs = new HashMap<>();

    /**
     * The context is not used; the first call creates the manager.
     */
    public static synchronized ConfigManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    /**
     * The first request for a name creates and stores its config, and later requests return that
     * same instance.
     */
    public synchronized MopubConfig getConfig(String name) {
        MopubConfig config = configs.get(name);
        if (config == null) {
            config = new MopubConfig(name);
            configs.put(name, config);
        }
        return config;
    }
}
