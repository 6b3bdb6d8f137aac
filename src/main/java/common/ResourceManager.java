/*
 * A process-wide singleton created lazily with double-checked locking; its loader pairs the app's
 * resources with the package name.
 */
package common;

import android.content.Context;

/**
 * Holds the loader for the app's own resources.
 */
public final class ResourceManager {
    /**
     * volatile, so a thread that sees the instance as non-null also sees its loader fully built.
     */
    private static volatile ResourceManager instance;

    public final ResourceLoader loader;

    private ResourceManager(Context context) {
        loader = new ResourceLoader(context.getResources(), context.getPackageName());
    }

    public static ResourceManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ResourceManager.class) {
                if (instance == null) {
                    // Built from the application context, so an activity passed in is not kept
                    // alive; later calls ignore their context.
                    instance = new ResourceManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }
}
