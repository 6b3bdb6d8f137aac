// Stand-in for Facebook Audience Network (com.facebook.ads), which no served registry has: only the
// members the app calls.
package com.facebook.ads;

public final class AdSize {
    public static final AdSize BANNER_HEIGHT_90 = new AdSize(90);
    public final int height;

    private AdSize(int height) { this.height = height; }
}
