package app.ad.module;

import binary.ByteReader;
import markup.FieldContext;

/**
 * A value record starts with its row, its column and the key of its number format, two bytes each.
 */
public abstract class ValueFieldBase {

    public final int row, column, numberFormatKey;
    public final FieldFlags flags;

    public ValueFieldBase(final RawField field, final FieldContext context, final FieldFlags flags) {
        // Needs at least six bytes, or this throws before any field is set.
        final byte[] bytes = field.getBytes();
        this.row = ByteReader.readLength(bytes[0], bytes[1]);
        this.column = ByteReader.readLength(bytes[2], bytes[3]);
        // Bytes 0–1, 2–3 and 4–5 in turn; later bytes are not read here.
        this.numberFormatKey = ByteReader.readLength(bytes[4], bytes[5]);
        this.flags = flags;
    }
}
