/*
 * A checked exception that carries an int code, also shown in its message.
 */
package errors;

public class FieldException extends Exception {

    public static final int FEATURE_DISABLED = 1;

    public final int code;

    public FieldException(final int code) {
        super("field error " + code);
        this.code = code;
    }
}
