package app.ad.module;

import java.nio.charset.StandardCharsets;

import binary.ByteReader;
import markup.BaseContentField;
import markup.FieldKind;
import markup.TextDecoder;

/**
 * A text record in the layout Utf16Item writes: the character count in two bytes, a flag byte (1
 * for two bytes a character, else one), then the text. Empty data gives empty text.
 */
public abstract class TextFieldBase extends BaseContentField {

    public final FieldKind kind;
    public final String text;

    public TextFieldBase(final FieldKind kind, final RawField field) {
        super(field);
        this.kind = kind;
        final byte[] bytes = field.getBytes();
        if (bytes.length == 0) {
            this.text = "";
        } else {
            // Non-empty data needs at least three bytes, or this throws
            // ArrayIndexOutOfBoundsException.
            final int length = ByteReader.readLength(bytes[0], bytes[1]);
            // Any flag but 1 reads length one-byte ISO-8859-1 characters from byte 3.
            this.text = bytes[2] == 1 ? TextDecoder.decodeUtf16(length, 3, bytes)
                : new String(bytes, 3, length, StandardCharsets.ISO_8859_1);
        }
    }
}
