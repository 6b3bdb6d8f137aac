package markup;

public final class Utf16Writer {

    /**
     * Writes s into dst from offset on, two bytes per character, low byte first.
     */
    public static void writeUtf16(final int offset, final String s, final byte[] dst) {
        // dst must hold offset + 2 * length bytes; "ab" at offset 4 fills bytes 4 to 7.
        for (int i = 0; i < s.length(); i++) {
            final char c = s.charAt(i);
            dst[offset + i * 2] = (byte) c;
            dst[offset + i * 2 + 1] = (byte) (c >> 8);
        }
    }
}
