/*
 * Wraps an int; STANDARD is the shared instance holding 0.
 */
package option;

public final class SourceType {

    public static final SourceType STANDARD = new SourceType(0);

    public final int value;

    public SourceType(final int value) {
        this.value = value;
    }
}
