/*
 * Encodes a Flag's value as a two-byte attribute with LittleEndian.putShort into a fresh array on
 * each call; FALSE and TRUE are shared Flag instances holding 0 and 1.
 */
package app.attr;

import markup.Attribute;
import markup.Type;

public final class FlagItem extends Attribute {
    public static final Flag FALSE = new Flag(0);
    public static final Flag TRUE = new Flag(1);
    public final Flag flag;

    public FlagItem(Flag flag) {
        super(Type.FLAG);
        this.flag = flag;
    }

    @Override
    public final byte[] encode() {
        byte[] bytes = new byte[2];
        checkutil.LittleEndian.putShort(this.flag.value, 0, bytes);
        return bytes;
    }

    public static final class Flag {
        public final int value;

        public Flag(int value) {
            this.value = value;
        }
    }
}
