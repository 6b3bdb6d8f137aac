/*
 * An unchecked IllegalStateException subtype, created with or without a message.
 */
package checks;

public class CheckFailedException extends IllegalStateException {
    public CheckFailedException() {
    }

    public CheckFailedException(String message) {
        super(message);
    }
}
