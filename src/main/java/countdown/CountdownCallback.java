package countdown;

import java.util.ArrayDeque;

/**
 * Counts pending flushes. When the last one completes, the queued items are dropped; a flush that
 * completes with none pending leaves an error in pendingException.
 */
public final class CountdownCallback {
    public final Object lock = new Object();
    public final ArrayDeque<Object> queue = new ArrayDeque<>();
    public boolean shutDown;
    public long pendingCount;
    public IllegalStateException pendingException;

    /**
     * Only the queue is cleared, under lock; pendingCount, shutDown and pendingException are left
     * as they are.
     */
    public void onCountReachedZero() {
        synchronized (lock) {
            queue.clear();
        }
    }
}
