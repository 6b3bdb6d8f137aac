package adtimeout;

/**
 * Lets one outcome of a load through: whoever marks it done first wins.
 */
public final class TimeoutGuard {
    /**
     * Both accessors hold the instance lock, so a mark made on one thread is seen by the next
     * check on another.
     */
    private boolean done;

    public synchronized boolean isDone() {
        return done;
    }

    /**
     * Once set, done stays true; nothing here clears it.
     */
    public synchronized void markDone() {
        done = true;
    }

    /**
     * What runs when the load's time is up.
     */
    public static abstract class TimeoutTask implements Runnable {
        public TimeoutTask() {
        }

        public abstract void onTimeout();

        @Override
        public void run() {
            onTimeout();
        }
    }
}
