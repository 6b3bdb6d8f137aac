/*
 * Encodes text as a two-byte character count (LittleEndian.putShort), a flag byte of 1, then two
 * bytes per character from offset 3; "ab" gives 7 bytes. Null or empty text gives zero bytes, not
 * a zero count.
 */
package app.attr;

import markup.Attribute;
import markup.Type;
import markup.Utf16Writer;

public final class Utf16Item extends Attribute {
    public final String text;
    public byte[] bytes;

    public Utf16Item(String text) {
        super(Type.UTF8);
        this.text = text;
    }

    @Override
    public final byte[] encode() {
        if (this.text == null || this.text.length() == 0) {
            this.bytes = new byte[0];
            return this.bytes;
        }
        // Character count, a flag byte, then two bytes per character.
        this.bytes = new byte[this.text.length() * 2 + 3];
        checkutil.LittleEndian.putShort(this.text.length(), 0, this.bytes);
        this.bytes[2] = 1;
        Utf16Writer.writeUtf16(3, this.text, this.bytes);
        return this.bytes;
    }
}
