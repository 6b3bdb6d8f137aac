/*
 * Encodes a boolean attribute as two bytes, the first 1 for true and both zero for false; encode
 * returns that same array.
 */
package app.attr;

import markup.Attribute;
import markup.Type;

public final class BooleanItem extends Attribute {
    public final byte[] bytes;

    public BooleanItem(boolean value) {
        super(Type.BOOLEAN);
        this.bytes = new byte[2];
        if (value) {
            this.bytes[0] = 1;
        }
    }

    @Override
    public final byte[] encode() {
        return this.bytes;
    }
}
