/*
 * Holds a string attribute value and turns null into "". resolveIndex pools the value in a
 * ConstantPool: a string not yet seen gets the next number and is appended to entries, and
 * totalRefs grows on every call. encode writes the first 6 header bytes followed by that number as
 * a four-byte int. Until resolveIndex runs, index stays 0.
 */
package app.attr;

import markup.ByteOutput;
import markup.Type;
import node.Kind;
import node.Source;
import java.util.HashMap;

public abstract class StringItem extends Item {
    static {
        bootstrap.ClassInit.register(StringItem.class);
    }
    public int index;
    public ConstantPool pool;
    public String value;

    public StringItem(int column, int row, String value, request.RequestBuilder builder) {
        super(Type.STRING, column, row, builder);
        this.value = value;
        if (value == null) {
            this.value = "";
        }
    }

    public StringItem(Source source) {
        super(Type.STRING, source);
        String str = source.getValue();
        this.value = str;
        if (str == null) {
            this.value = "";
        }
    }

    @Override
    public Kind getType() {
        return Kind.STRING;
    }

    @Override
    public final byte[] encode() {
        byte[] header = super.encode();
        byte[] bytes = new byte[10];
        // Only the first 6 header bytes are kept; a shorter header makes arraycopy throw.
        System.arraycopy(header, 0, bytes, 0, 6);
        checkutil.LittleEndian.putInt(this.index, 6, bytes);
        return bytes;
    }

    @Override
    public final void resolveIndex(ByteOutput byteOutput, ConstantPool constantPool, SymbolTable symbolTable) {
        super.resolveIndex(byteOutput, constantPool, symbolTable);
        this.pool = constantPool;
        String str = this.value;
        HashMap indexMap = constantPool.indexMap;
        Integer num = (Integer) indexMap.get(str);
        if (num == null) {
            // indexMap and entries grow together here, so the new number is the string's position
            // in entries: the first new string gets 0, the next 1.
            num = new Integer(indexMap.size());
            indexMap.put(str, num);
            constantPool.entries.add(str);
        }
        constantPool.totalRefs++;
        int index = num;
        this.index = index;
        // Replaces value with the stored instance, so equal strings share the pooled object.
        this.value = (String) this.pool.entries.get(index);
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public final String getText() {
        return this.value;
    }
}
