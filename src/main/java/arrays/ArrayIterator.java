/*
 * Walks an ArrayWrapper by index and turns each element into a SelfDescribing lambda that appends
 * that element as a value.
 */
package arrays;

import java.util.Iterator;
import java.util.NoSuchElementException;

import describing.SelfDescribing;

/**
 * Goes over the array's elements, each one describing itself as its value.
 */
public final class ArrayIterator<T> implements Iterator<SelfDescribing> {

    private final ArrayWrapper array;
    private int index;

    public ArrayIterator(final ArrayWrapper array) {
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return this.index < this.array.length();
    }

    @Override
    public SelfDescribing next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // The element is read now, so a later write to that array slot does not change a
        // description already handed out.
        final Object value = this.array.get(this.index++);
        return description -> description.appendValue(value);
    }
}
