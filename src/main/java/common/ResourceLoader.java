package common;

import android.content.res.Resources;

/**
 * The resources of a package, with the package name to look identifiers up in.
 */
public final class ResourceLoader {
    /**
     * Both fields are fixed at construction.
     */
    public final Resources resources;
    public final String packageName;

    public ResourceLoader(Resources resources, String packageName) {
        this.resources = resources;
        this.packageName = packageName;
    }
}
