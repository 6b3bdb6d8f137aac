package app.attr;

import markup.Attribute;
import markup.Type;
import markup.Utf8Writer;

public final class Utf8Item extends Attribute {
    public final String text;
    public byte[] bytes;

    public Utf8Item(String str) {
        super(Type.UTF8);
        this.text = str;
    }

    @Override
    public final byte[] encode() {
        String str = this.text;
        // Null or empty text encodes to zero bytes, with no count and no flag.
        if (str == null || str.length() == 0) {
            byte[] bArr = new byte[0];
            this.bytes = bArr;
            return bArr;
        }
        // Character count, a flag byte, then two bytes per character.
        byte[] bArr2 = new byte[((str.length() * 2) + 3)];
        this.bytes = bArr2;
        checkutil.CheckUtilHolder.putShort(str.length(), 0, bArr2);
        byte[] bArr3 = this.bytes;
        bArr3[2] = 1;
        Utf8Writer.writeUtf8(3, str, bArr3);
        return this.bytes;
    }
}
