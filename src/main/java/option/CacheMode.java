/*
 * Wraps an int; STANDARD is 0, ALTERNATE is 1, and the public constructor allows any other value.
 */
package option;

public final class CacheMode {

    public static final CacheMode STANDARD = new CacheMode(0);
    public static final CacheMode ALTERNATE = new CacheMode(1);

    public final int value;

    public CacheMode(final int value) {
        this.value = value;
    }
}
