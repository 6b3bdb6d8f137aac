package binary;

public final class ByteReader {

    /**
     * Two bytes as an unsigned number, low byte first.
     */
    public static int readLength(final byte low, final byte high) {
        // Masking stops sign extension: bytes 0xFF and 0x01 give 0x01FF, 511; results lie in
        // 0..65535.
        return (low & 0xff) | (high & 0xff) << 8;
    }
}
