package app.attr;

import java.util.ArrayList;

import checkutil.LittleEndian;
import markup.ByteSource;
import markup.Utf16Writer;

/**
 * The shared-string record: reference count, string count, then each string as its full length,
 * flag 1 and its (maybe cut) characters. size counts the string bytes only.
 */
public final class Chunk implements ByteSource {

    public final int totalRefs, uniqueCount;
    public int size;
    public final ArrayList lengths = new ArrayList();
    public final ArrayList strings = new ArrayList();

    public Chunk(final int totalRefs, final int uniqueCount) {
        this.totalRefs = totalRefs;
        this.uniqueCount = uniqueCount;
    }

    @Override
    public byte[] toBytes() {
        // size + 8 adds room for the two counts; with size 10 the array is 22 bytes, header
        // included.
        final byte[] bytes = record(0xfc, this.size + 8);
        // Counts sit at bytes 4 and 8; strings start at 12.
        LittleEndian.putInt(this.totalRefs, 4, bytes);
        LittleEndian.putInt(this.uniqueCount, 8, bytes);
        putStrings(bytes, 12, this.lengths, this.strings);
        return bytes;
    }

    /**
     * A record of the given type with room for length data bytes after its four-byte header.
     */
    static byte[] record(final int type, final int length) {
        final byte[] bytes = new byte[length + 4];
        LittleEndian.putShort(type, 0, bytes);
        LittleEndian.putShort(length, 2, bytes);
        return bytes;
    }

    static int putString(final byte[] bytes, int pos, final boolean withLength, final int length, final String s) {
        if (withLength) {
            // length is the full length, which may exceed s when s was cut.
            LittleEndian.putShort(length, pos, bytes);
            pos += 2;
        }
        // Flag 1 marks two bytes a character, as TextFieldBase decodes it.
        bytes[pos] = 1;
        Utf16Writer.writeUtf16(pos + 1, s, bytes);
        // Flag byte plus two bytes a character: "ab" written at 0 with its length ends at 7.
        return pos + 1 + s.length() * 2;
    }

    static void putStrings(final byte[] bytes, int pos, final ArrayList lengths, final ArrayList strings) {
        for (int i = 0; i < strings.size(); i++) {
            // lengths must hold Integer and strings String, kept in step by index.
            pos = putString(bytes, pos, true, (Integer) lengths.get(i), (String) strings.get(i));
        }
    }
}
