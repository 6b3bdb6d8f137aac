package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad SDK's preferences.
 */
public final class PrefsManager {
    private static PrefsManager instance;

    public final Config config;

    private PrefsManager(Context context) {
        config = new Config(context.getSharedPreferences("ad_sdk_prefs", Context.MODE_PRIVATE));
    }

    public static synchronized PrefsManager getInstance(Context context) {
        if (instance == null) {
            instance = new PrefsManager(context.getApplicationContext());
        }
        return instance;
    }

    public static final class Config {
        public final SharedPreferences sharedPrefs;

        Config(SharedPreferences sharedPrefs) {
            this.sharedPrefs = sharedPrefs;
        }
    }
}
