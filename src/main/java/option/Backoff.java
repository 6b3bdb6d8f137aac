/*
 * Wraps an int; STANDARD holds 0, ALTERNATE 1, and the constructor accepts any other.
 */
package option;

public final class Backoff {

    public static final Backoff STANDARD = new Backoff(0);
    public static final Backoff ALTERNATE = new Backoff(1);

    public final int value;

    public Backoff(final int value) {
        this.value = value;
    }
}
