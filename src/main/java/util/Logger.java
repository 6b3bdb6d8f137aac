/*
 * Logs an error with its throwable to Android's log under one fixed tag.
 */
package util;

import android.util.Log;

public final class Logger {
    private static final String TAG = "Dispatch";

    public static void error(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
