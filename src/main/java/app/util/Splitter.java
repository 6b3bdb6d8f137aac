/*
 * Holds a separator character; BaseIterator walks a char sequence and gives back, one call at a
 * time, the text between separators.
 */
package app.util;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Splits text at every separator character; empty parts are kept, so "a,,b" gives "a", "", "b".
 */
public class Splitter {

    public final char separator;

    public Splitter(final char separator) {
        this.separator = separator;
    }

    public interface SplitStrategy {
    }

    public static class BaseIterator implements Iterator<String> {

        public final CharSequence toSplit;
        public final char separator;
        private int offset;

        public BaseIterator(final Splitter splitter, final CharSequence toSplit) {
            this.toSplit = toSplit;
            this.separator = splitter.separator;
        }

        @Override
        public boolean hasNext() {
            // offset goes past the length only after the last part is taken. Text "a," gives "a"
            // and then "" (offset 2 <= 2), and empty text gives one empty part.
            return this.offset <= this.toSplit.length();
        }

        @Override
        public String next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            int end = this.offset;
            while (end < this.toSplit.length() && this.toSplit.charAt(end) != this.separator) {
                end++;
            }
            final String part = this.toSplit.subSequence(this.offset, end).toString();
            // Steps over the separator; after the final part this lands on length + 1, which ends
            // the iteration.
            this.offset = end + 1;
            return part;
        }
    }
}
