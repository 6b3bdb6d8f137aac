/*
 * Writes and reads doubles as eight little-endian bytes of their raw bit pattern, and logs a
 * throwable's message as a warning.
 */
package app.ads.util;

/**
 * Doubles as eight bytes, low byte first.
 */
public final class AdUtils {

    public static void writeDoubleLE(final double value, final byte[] dst, final int offset) {
        final long bits = Double.doubleToLongBits(value);
        for (int i = 0; i < 8; i++) {
            dst[offset + i] = (byte) (bits >> (i * 8));
        }
    }

    public static double readDoubleLE(final int offset, final byte[] src) {
        long bits = 0;
        // Reads the top byte first and shifts it left each step, so src[offset] ends as the lowest
        // byte.
        for (int i = 7; i >= 0; i--) {
            bits = bits << 8 | (src[offset + i] & 0xff);
        }
        return Double.longBitsToDouble(bits);
    }

    public static void logThrowableMessage(final Throwable t) {
        android.util.Log.w("AdUtils", String.valueOf(t.getMessage()));
    }
}
