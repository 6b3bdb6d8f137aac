package com.cs.bd.camera.oldFace;

/**
 * Color resource IDs. The values must match the compiled resource table, so never edit them by
 * hand.
 */
public final class R$color {
    public static final int color66000000 = 2131034197;
    public static final int colorB3FFFFFF = 2131034201;
    public static final int white = 2131034878;
}
