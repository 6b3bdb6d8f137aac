package app.attr;

import markup.Attribute;
import markup.Type;

public final class BooleanItem extends Attribute {
    public final byte[] bytes;

    public BooleanItem(boolean z) {
        super(Type.BOOLEAN);
        // Two bytes: the first is 1 for true and 0 for false, and the second stays zero.
        byte[] bArr = new byte[2];
        this.bytes = bArr;
        if (z) {
            bArr[0] = 1;
        }
    }

    @Override
    public final byte[] encode() {
        return this.bytes;
    }
}
