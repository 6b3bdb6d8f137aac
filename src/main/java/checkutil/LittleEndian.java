/*
 * Writes 16-bit and 32-bit values into a byte array at an offset, least significant byte first.
 */
package checkutil;

/**
 * Puts numbers into byte arrays, low byte first.
 */
public final class LittleEndian {

    public static void putShort(final int value, final int offset, final byte[] bytes) {
        bytes[offset] = (byte) value;
        bytes[offset + 1] = (byte) (value >> 8);
    }

    public static void putInt(final int value, final int offset, final byte[] bytes) {
        // For example, 0x12345678 at offset 0 gives bytes 78 56 34 12, so offset + 3 must lie
        // inside the array.
        putShort(value, offset, bytes);
        putShort(value >> 16, offset + 2, bytes);
    }
}
