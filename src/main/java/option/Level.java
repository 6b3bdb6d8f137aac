/*
 * Wraps one int value, fixed when the object is made.
 */
package option;

public final class Level {

    public final int value;

    public Level(final int value) {
        this.value = value;
    }
}
