package player;

/**
 * Owner of the thread a message is sent from; delivery only requires that it exists.
 */
public final class MessageDispatcher {
}
