package player;

/**
 * A message for one target, handed over from another thread. Its monitor guards the delivery state.
 */
public final class DeliverableMessage {

    /**
     * Receives the message on the thread it is delivered on.
     */
    public interface Target {
        void handleMessage(int type, Object payload) throws DeliveryException;
    }

    public final Target target;
    public final Object payload;
    private final int type;
    private boolean isDelivered;
    private boolean isProcessed;

    public DeliverableMessage(Target target, int type, Object payload) {
        this.target = target;
        this.type = type;
        this.payload = payload;
    }

    public int getType() {
        return type;
    }

    /**
     * Marks the message delivered, processed or not, and wakes any thread waiting on it.
     */
    public synchronized void markDelivered(boolean isProcessed) {
        // |= keeps isProcessed true once any delivery has reported it processed.
        this.isProcessed |= isProcessed;
        isDelivered = true;
        // notifyAll wakes every thread waiting on this monitor, so each can recheck isDelivered.
        notifyAll();
    }

    /**
     * Synchronized, so a reader on another thread sees the flag set by markDelivered.
     */
    public synchronized boolean isDelivered() {
        return isDelivered;
    }
}
