package player;

/**
 * Thrown by a message target that fails to handle a message.
 */
public class DeliveryException extends Exception {
    /**
     * Checked, so handleMessage must declare it.
     */
    public DeliveryException(String message) {
        super(message);
    }
}
