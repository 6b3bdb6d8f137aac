package com.cs.bd.modular;

/**
 * Both IDs share type byte 0x05, with entries 0x0040 and 0x02fe.
 */
public final class R$color {
    public static final int black = 0x7f050040;
    public static final int white = 0x7f0502fe;
}
