/*
 * Decodes a text value from a raw field's bytes. The first constructor takes the length from bytes
 * 0 and 1, and byte 2 chooses UTF-16 or the given encoding for the text from offset 3. The second
 * reads one unsigned length byte and decodes from offset 1. An empty byte array leaves text null.
 */
package app.ad.module;

import binary.ByteReader;
import markup.BaseContentField;
import markup.TextDecoder;
import model.TextEncoding;

public final class TextValueField extends BaseContentField  {
    public String text;

    static {
        // Creates the empty nested Placeholder once, when this class is initialized.
        new Placeholder();
    }

    public final String getText() { return this.text; }

  public TextValueField(RawField field, TextEncoding format) {
    super(field);
    final byte[] bytes = field.getBytes();
    // With no bytes the text stays null, and getText returns null.
    if (bytes.length == 0) {
      return;
    }
    int l = ByteReader.readLength(bytes[0], bytes[1]);
    // Only a flag value of 1 selects UTF-16; any other value uses the supplied encoding.
    if (1 == bytes[2]) {
      this.text = TextDecoder.decodeUtf16(l, 3, bytes);
    } else {
      this.text = TextDecoder.decode(bytes, l, 3, format);
    }
  }

  public TextValueField(RawField field, TextEncoding format, int length) {
    super(field);
    final byte[] bytes = field.getBytes();
    // As in the first constructor, an empty field leaves text null.
    if (bytes.length == 0) {
      return;
    }
    // Here the first byte is the length (unsigned, up to 255) and the text starts at byte 1.
    this.text = TextDecoder.decode(bytes, bytes[0] & 0xff, 1, format);
  }

public static final class Placeholder
{
}
}
