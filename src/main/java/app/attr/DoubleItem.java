/*
 * Encodes the fixed double 0.001 into an eight-byte buffer with AdUtils.writeDoubleLE; each encode
 * call rewrites and returns that same array.
 */
package app.attr;

import markup.Attribute;
import markup.Type;

public final class DoubleItem extends Attribute {
    public final double doubleValue;
    public final byte[] bytes;

    public DoubleItem() {
        super(Type.DOUBLE);
        this.doubleValue = 0.001d;
        this.bytes = new byte[8];
    }

    @Override
    public final byte[] encode() {
        app.ads.util.AdUtils.writeDoubleLE(this.doubleValue, this.bytes, 0);
        return this.bytes;
    }
}
