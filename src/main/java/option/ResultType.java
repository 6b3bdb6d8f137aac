/*
 * Wraps an int; the shared STANDARD instance holds 0.
 */
package option;

public final class ResultType {

    public static final ResultType STANDARD = new ResultType(0);

    public final int value;

    public ResultType(final int value) {
        this.value = value;
    }
}
