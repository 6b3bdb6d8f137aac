/*
 * Encodes as two zero bytes; every encode call returns the same array.
 */
package app.attr;

import markup.Attribute;
import markup.Type;

public final class PaddingItem extends Attribute {
    public final byte[] bytes = new byte[2];

    public PaddingItem() {
        super(Type.PADDING);
    }

    @Override
    public final byte[] encode() {
        return this.bytes;
    }
}
