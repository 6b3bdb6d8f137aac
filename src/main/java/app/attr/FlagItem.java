package app.attr;

import markup.Attribute;
import markup.Type;

public final class FlagItem extends Attribute {
    /**
     * Shared instances for 0 and 1.
     */
    public static final Flag FALSE = new Flag(0);
    public static final Flag TRUE = new Flag(1);
    public final Flag flag;

    public FlagItem(Flag flag2) {
        super(Type.FLAG);
        this.flag = flag2;
    }

    @Override
    public final byte[] encode() {
        // The flag value is encoded as a two-byte short.
        byte[] bArr = new byte[2];
        checkutil.CheckUtilHolder.putShort(this.flag.value, 0, bArr);
        return bArr;
    }

    public static final class Flag {
        public final int value;

        public Flag(int i) {
            this.value = i;
        }
    }
}
