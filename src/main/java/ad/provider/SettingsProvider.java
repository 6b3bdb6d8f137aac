package ad.provider;

import android.content.Context;
import android.text.format.DateUtils;

/**
 * Values derived from the app's settings and usage.
 */
public final class SettingsProvider {
    private static final SettingsProvider INSTANCE = new SettingsProvider();

    public static SettingsProvider getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * Whole days from the given time until now.
     */
    public Integer getDaysSince(long time) {
        // Integer division truncates, so 36 hours ago gives 1, and a future time gives zero or
        // less.
        return (int) ((System.currentTimeMillis() - time) / DateUtils.DAY_IN_MILLIS);
    }
}
