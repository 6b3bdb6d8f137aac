package arrays;

import java.lang.reflect.Array;

/**
 * Reads an array of any element type, primitive ones included.
 */
public final class ArrayWrapper {

    public final Object array;

    public ArrayWrapper(final Object array) {
        this.array = array;
    }

    public int length() {
        // A non-array throws IllegalArgumentException and null throws NullPointerException.
        return Array.getLength(this.array);
    }

    public Object get(final int index) {
        return Array.get(this.array, index);
    }
}
