package ad.storage;

import android.content.Context;

import ad.prefs.PrefsWrapper;

/**
 * The ad SDK's preferences ("ad_sdk"); each instance holds one edit.
 */
public final class PrefsManager {
    public final PrefsWrapper wrapper;

    private PrefsManager(Context context) {
        this.wrapper = new PrefsWrapper(context.getApplicationContext().getSharedPreferences("ad_sdk", Context.MODE_PRIVATE));
    }

    public static PrefsManager getInstance(Context context) {
        return new PrefsManager(context);
    }
}
