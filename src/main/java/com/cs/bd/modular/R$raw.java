package com.cs.bd.modular;

public final class R$raw {
    /**
     * Entry 0x0000 of type 0x0f, the only raw ID in this class.
     */
    public static final int android_junk_code_keep = 0x7f0f0000;
}
