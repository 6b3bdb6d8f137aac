/*
 * Opens the private "ad_sdk" preferences through the application context. That one
 * SharedPreferences is shared between a PrefsWrapper, which opens its editor, and a Config holder.
 */
package ad.storage;

import android.content.Context;
import android.content.SharedPreferences;

import ad.prefs.PrefsWrapper;

/**
 * The ad SDK's preferences ("ad_sdk"); each instance holds one edit.
 */
public final class PrefsManager {
    public final PrefsWrapper wrapper;
    public final Config config;

    private PrefsManager(Context context) {
        SharedPreferences sharedPrefs = context.getApplicationContext().getSharedPreferences("ad_sdk", Context.MODE_PRIVATE);
        this.wrapper = new PrefsWrapper(sharedPrefs);
        this.config = new Config(sharedPrefs);
    }

    /**
     * Builds a new instance on every call, so each caller gets its own fresh editor rather than a
     * shared one.
     */
    public static PrefsManager getInstance(Context context) {
        return new PrefsManager(context);
    }

    public static final class Config {
        public final SharedPreferences sharedPrefs;

        Config(SharedPreferences sharedPrefs) {
            this.sharedPrefs = sharedPrefs;
        }
    }
}
