package model;

import java.nio.charset.Charset;

/**
 * The charset that one-byte text is read in.
 */
public final class TextEncoding {

    /**
     * TextDecoder.decode reads one-byte text in this charset.
     */
    public final Charset charset;

    public TextEncoding(final Charset charset) {
        this.charset = charset;
    }
}
