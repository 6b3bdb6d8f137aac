/*
 * Holds a single int, set once by the constructor.
 */
package option;

public final class OptionValue {

    public final int value;

    public OptionValue(final int value) {
        this.value = value;
    }
}
