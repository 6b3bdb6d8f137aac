// Stand-in for the TopOn ad SDK (com.anythink), which no served registry has: only the members the
// app calls. Resource lookup by name.
package com.anythink.core.common.s;

import android.content.Context;

public final class j {
    /** The id of the resource name of the type in the app's package, 0 if none. */
    public static int a(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
