/*
 * Collects the distinct strings that StringItem.resolveIndex registers and writes them out:
 * indexMap maps each string to its position in entries, and totalRefs counts every reference.
 * writeTo fills one Chunk until a string no longer fits and cuts that string there. splitChunk
 * then spreads the string's leftover characters over Segments. Later strings continue in the last
 * segment, and each further overflow repeats that step. Every step-th string gets an index record,
 * and the Index is added to the sink last.
 */
package app.attr;

import app.ads.render.AdRenderHelper;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class ConstantPool {
    public final HashMap indexMap = new HashMap(100);
    public final ArrayList entries = new ArrayList(100);
    public int totalRefs = 0;

    // Puts the last "remaining" characters of str into segments, passing full ones to the sink.
    public static Segment splitChunk(String str, int remaining, ChunkSink chunkSink) throws IOException {
        Segment segment = null;
        // fill's return value is taken as the number of characters that still did not fit; a
        // non-zero result means the segment is full, so it goes to the sink and another is
        // started.
        while (remaining != 0) {
            segment = new Segment();
            // A string that was partly written continues from its tail; one deferred whole, or an
            // empty one marked -1, is passed whole with true.
            if (remaining != str.length() && str.length() != 0) {
                remaining = segment.fill(str.substring(str.length() - remaining), false);
            } else {
                remaining = segment.fill(str, true);
            }
            if (remaining != 0) {
                chunkSink.add(segment);
                segment = new Segment();
            }
        }
        return segment;
    }

    // Writes the main chunk, continuation segments for what does not fit, and finally the index.
    public final void writeTo(ChunkSink chunkSink) throws IOException {
        ArrayList entries;
        // totalRefs counts every reference, duplicates included, while entries holds each distinct
        // string once.
        Chunk chunk = new Chunk(this.totalRefs, (entries = this.entries).size());
        Index index = new Index(entries.size());
        int count = index.count;
        int pending = -1;
        // Index records are taken at ordinals 0, step, 2*step and so on.
        int step = AdRenderHelper.averageOfThree(count, 128, -1, 128);
        Iterator it = entries.iterator();
        String str = null;
        int remaining = 0;
        int ordinal = 0;
        int[] offsets;
        int[] positions;
        while (true) {
            boolean hasNext = it.hasNext();
            offsets = index.offsets;
            positions = index.positions;
            // The loop stops at the first string that did not fit entirely; remaining then holds
            // its unwritten character count, or -1 for an empty string.
            if (!hasNext || remaining != 0) {
                break;
            }
            str = (String) it.next();
            // Taken before chunk.size grows, so it marks where this string's record starts.
            int offset = chunk.size + 8 + 4;
            // Two bytes per character plus three, as in Utf16Item; "ab" needs 7.
            int needed = str.length() * 2 + 3;
            // At 8211 or more, the chunk takes nothing from this string and all of it is deferred.
            if (chunk.size >= 8211) {
                if (str.length() > 0) {
                    pending = str.length();
                }
            } else {
                // lengths records the full length even when only a prefix is written below.
                chunk.lengths.add(new Integer(str.length()));
                int size = chunk.size;
                ArrayList strings = chunk.strings;
                if (needed + size < 8216) {
                    strings.add(str);
                    chunk.size += needed;
                    pending = 0;
                } else {
                    // With size 8200 and a 10-character string (needed 23), 8223 is not below
                    // 8216, so free is 13, made even as 12, and chars is 6; the chunk reaches 8215
                    // and 4 characters are left for splitChunk.
                    int free = 8213 - size;
                    if (free % 2 != 0) {
                        free--;
                    }
                    int chars = free / 2;
                    strings.add(str.substring(0, chars));
                    chunk.size = chars * 2 + 3 + chunk.size;
                    pending = str.length() - chars;
                }
            }
            // The sample is taken by ordinal, whether the string was written whole, cut or
            // deferred.
            if (ordinal % step == 0) {
                int position = chunkSink.position();
                int filled = index.filled;
                // positions stores the absolute position (sink position plus offset); offsets stores
                // the offset inside the chunk.
                positions[filled] = position + offset;
                offsets[filled] = offset;
                index.filled = filled + 1;
            }
            ordinal++;
            remaining = pending;
            pending = -1;
        }
        // The chunk is added only here, so each chunkSink.position() read in the loop gives the
        // position before it.
        chunkSink.add(chunk);
        if (remaining != 0 || it.hasNext()) {
            outer:
            while (true) {
                // segment holds the last, partly filled piece of str; full pieces have already
                // gone to the sink.
                Segment segment = splitChunk(str, remaining, chunkSink);
                while (it.hasNext()) {
                    str = (String) it.next();
                    int offset = segment.size + 4;
                    int needed = str.length() * 2 + 3;
                    // These limits are the chunk limits plus 8, because records here start at size
                    // plus 4 instead of plus 12.
                    // An empty string is marked -1, as in the main chunk, so that it is carried on.
                    if (segment.size >= 8219) {
                        remaining = str.length() > 0 ? str.length() : -1;
                    } else {
                        segment.lengths.add(new Integer(str.length()));
                        int size = segment.size;
                        ArrayList strings = segment.strings;
                        if (needed + size < Segment.MAX) {
                            strings.add(str);
                            segment.size += needed;
                            remaining = 0;
                        } else {
                            int free = 8221 - size;
                            if (free % 2 != 0) {
                                free--;
                            }
                            int chars = free / 2;
                            strings.add(str.substring(0, chars));
                            segment.size = chars * 2 + 3 + segment.size;
                            remaining = str.length() - chars;
                        }
                    }
                    if (ordinal % step == 0) {
                        int position = chunkSink.position();
                        int filled = index.filled;
                        positions[filled] = position + offset;
                        offsets[filled] = offset;
                        index.filled = filled + 1;
                    }
                    ordinal++;
                    if (remaining != 0) {
                        chunkSink.add(segment);
                        continue outer;
                    }
                }
                chunkSink.add(segment);
                break;
            }
        }
        chunkSink.add(index);
    }
}
