package markup;

import java.nio.charset.StandardCharsets;

import model.TextEncoding;

public final class TextDecoder {

    /**
     * Reads length characters of two bytes each, low byte first, starting at offset.
     */
    public static String decodeUtf16(final int length, final int offset, final byte[] bytes) {
        // length counts characters, so length * 2 bytes are read; 3 characters take 6 bytes.
        return new String(bytes, offset, length * 2, StandardCharsets.UTF_16LE);
    }

    /**
     * Reads length one-byte characters starting at offset, in the given encoding.
     */
    public static String decode(final byte[] bytes, final int length, final int offset, final TextEncoding encoding) {
        // Here length counts bytes; an offset or length past the array throws.
        return new String(bytes, offset, length, encoding.charset);
    }
}
