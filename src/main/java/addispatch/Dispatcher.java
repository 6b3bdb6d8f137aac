package addispatch;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a task on the main thread.
 */
public final class Dispatcher {
    private final Runnable task;

    public Dispatcher(Runnable task) {
        this.task = task;
    }

    public void dispatch() {
        // Always posts, even from the main thread, so the task runs later and never inline.
        new Handler(Looper.getMainLooper()).post(task);
    }
}
