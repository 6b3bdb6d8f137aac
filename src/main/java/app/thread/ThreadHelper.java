/*
 * A lazily built singleton with a main-thread handler, a handler on one daemon HandlerThread that
 * runs posted work in order, and a cached pool of daemon threads that postToPool feeds.
 */
package app.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's threads: a handler on the main thread, a handler on one worker thread and a pool for
 * short tasks.
 */
public final class ThreadHelper {
    private static volatile ThreadHelper instance;

    public final Handler uiHandler;
    public final Handler workerHandler;
    private final ExecutorService pool;

    private ThreadHelper() {
        uiHandler = new Handler(Looper.getMainLooper());
        HandlerThread worker = new HandlerThread("ThreadHelper-worker");
        worker.setDaemon(true);
        // The thread must be started before getLooper, which returns null for a thread that is not
        // yet alive.
        worker.start();
        workerHandler = new Handler(worker.getLooper());
        pool = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "ThreadHelper-pool");
            thread.setDaemon(true);
            return thread;
        });
    }

    public static ThreadHelper instance() {
        // Double-checked locking: the volatile field publishes the fully built helper, and the
        // inner check stops two threads from each creating one.
        if (instance == null) {
            synchronized (ThreadHelper.class) {
                if (instance == null) {
                    instance = new ThreadHelper();
                }
            }
        }
        return instance;
    }

    public void postToPool(Runnable runnable) {
        pool.execute(runnable);
    }
}
