package dispatch;

/**
 * Hands events to one listener, on whichever thread dispatch is called.
 */
public final class EventDispatcher {

    public interface Listener {
        void onEvent(int type, Object data);
    }

    /**
     * An event waiting to be dispatched.
     */
    public static final class Event {
        public final int type;
        public final Object data;

        public Event(int type, Object data) {
            this.type = type;
            this.data = data;
        }
    }

    private final Listener listener;

    public EventDispatcher(Listener listener) {
        this.listener = listener;
    }

    /**
     * The listener runs synchronously on the caller's thread; anything it throws reaches the
     * caller.
     */
    public void dispatch(int type, Object data) {
        listener.onEvent(type, data);
    }
}
