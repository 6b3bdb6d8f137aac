/*
 * Thrown by ColorReader's methods; it carries only a message.
 */
package reader;

public class ReaderException extends Exception {
    public ReaderException(String message) {
        super(message);
    }
}
