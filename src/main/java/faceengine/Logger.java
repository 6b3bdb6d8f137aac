package faceengine;

import android.util.Log;

/**
 * Log output of the face engine, all under one tag.
 */
public class Logger {
    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void logDebug(String message) {
        Log.d(tag, String.valueOf(message));
    }

    public void logInfo(String message) {
        Log.i(tag, String.valueOf(message));
    }
}
