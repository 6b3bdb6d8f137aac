package config;

import android.content.Context;

/**
 * Returned as Object, so callers must cast it to Configuration themselves.
 */
public final class ContextConfig {

    /**
     * The context's current resource configuration.
     */
    public static Object from(final Context context) {
        return context.getResources().getConfiguration();
    }
}
