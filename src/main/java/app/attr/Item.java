package app.attr;

import checkutil.LittleEndian;
import markup.ByteOutput;
import markup.Type;
import node.Kind;
import node.Source;

/**
 * A value at a column and row; it encodes as row, column and its builder's index, two bytes each.
 */
public abstract class Item {

    public final Type type;
    public int column, row;
    public request.RequestBuilder builder;
    public boolean resolved;

    public Item(final Type type, final int column, final int row, final request.RequestBuilder builder) {
        this.type = type;
        this.column = column;
        this.row = row;
        this.builder = builder;
    }

    /**
     * A copy of another item keeps its place and builder.
     */
    public Item(final Type type, final Source source) {
        this.type = type;
        // Any other source leaves column and row 0 and builder null.
        if (source instanceof Item) {
            final Item other = (Item) source;
            this.column = other.column;
            this.row = other.row;
            // The builder is shared with the other item, not copied.
            this.builder = other.builder;
        }
    }

    public abstract Kind getType();

    public abstract String getText();

    public byte[] encode() {
        final byte[] bytes = new byte[6];
        LittleEndian.putShort(this.row, 0, bytes);
        LittleEndian.putShort(this.column, 2, bytes);
        // An item without a builder encodes index 0.
        LittleEndian.putShort(this.builder == null ? 0 : this.builder.index, 4, bytes);
        return bytes;
    }

    public void resolveIndex(final ByteOutput out, final ConstantPool pool, final SymbolTable symbols) {
        // Only sets the flag; a subclass can override this to do more.
        this.resolved = true;
    }
}
