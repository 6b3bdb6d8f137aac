// Stand-in for Facebook Audience Network (com.facebook.ads), which no served registry has: only the
// members the app calls.
package com.facebook.ads;

public final class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
