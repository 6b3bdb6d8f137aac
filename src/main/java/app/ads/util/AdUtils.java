package app.ads.util;

import android.util.Log;

public final class AdUtils {
    public static void logThrowableMessage(Throwable throwable) {
        Log.w("AdUtils", String.valueOf(throwable.getMessage()));
    }
}
