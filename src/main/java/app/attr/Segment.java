package app.attr;

import java.util.ArrayList;

import markup.ByteSource;

/**
 * A continuation record. It starts with the rest of a string cut off at the end of the record
 * before (without its length when only a tail is carried on), then whole strings as in Chunk.
 */
public final class Segment implements ByteSource {

    public static final int MAX = 8224;

    public int size;
    public final ArrayList lengths = new ArrayList();
    public final ArrayList strings = new ArrayList();
    public String first;
    public int firstLength;
    public boolean whole;

    /**
     * Puts s first, cut where the record is full; gives the count of characters that did not fit.
     */
    public int fill(final String s, final boolean whole) {
        this.whole = whole;
        this.firstLength = s.length();
        // A whole string takes a two-byte length plus the flag; a tail takes the flag only.
        final int header = whole ? 3 : 1;
        // (8224 − 3) / 2 gives 4110 characters for a whole string, (8224 − 1) / 2 gives 4111 for a
        // tail.
        final int chars = Math.min(s.length(), (MAX - header) / 2);
        this.first = s.substring(0, chars);
        this.size += header + chars * 2;
        return s.length() - chars;
    }

    @Override
    public byte[] toBytes() {
        final byte[] bytes = Chunk.record(0x3c, this.size);
        int pos = 4;
        // Without a first string the record holds only whole strings.
        if (this.first != null) {
            pos = Chunk.putString(bytes, pos, this.whole, this.firstLength, this.first);
        }
        Chunk.putStrings(bytes, pos, this.lengths, this.strings);
        return bytes;
    }
}
