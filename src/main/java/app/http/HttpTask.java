package app.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Runs one request off the main thread after delayMillis, tries it again up to retryCount times
 * when it throws, gives each try at most timeout ms (0: no limit) and tells the callback on the
 * main thread: onSuccess with the result, onFailure with the last error.
 */
public class HttpTask<T> {
    /**
     * Daemon threads don't keep the process alive; the cached pool grows as tasks need it.
     */
    private static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "HttpTask");
        thread.setDaemon(true);
        return thread;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final Context context;
    public long delayMillis;
    public int retryCount;
    public long timeout;
    public Callback callback;

    public HttpTask(Context context) {
        this.context = context;
    }

    public void request(Callable<T> task) {
        POOL.execute(() -> {
            Object outcome = null;
            boolean success = false;
            try {
                // The delay comes only before the first try, not between retries.
                Thread.sleep(delayMillis);
                // retryCount + 1 tries in all: retryCount 2 gives three.
                for (int i = 0; i <= retryCount && !success; i++) {
                    try {
                        // Each try runs on another pool thread so get can time out; a timed-out
                        // try keeps running.
                        Future<T> future = POOL.submit(task);
                        outcome = timeout > 0 ? future.get(timeout, TimeUnit.MILLISECONDS) : future.get();
                        success = true;
                    } catch (Exception e) {
                        outcome = e;
                    }
                }
            } catch (InterruptedException e) {
                // An interrupt ends the tries and reports the InterruptedException as the failure.
                outcome = e;
            }
            // The callback is read once after all tries; with none set, the outcome is dropped.
            Callback target = callback;
            if (target != null) {
                Object result = outcome;
                boolean succeeded = success;
                MAIN.post(() -> {
                    if (succeeded) {
                        target.onSuccess(result);
                    } else {
                        // result is the last exception, such as an ExecutionException wrapping the
                        // task's own or a TimeoutException.
                        target.onFailure(result);
                    }
                });
            }
        });
    }

    public interface Callback {
        void onSuccess(Object result);

        void onFailure(Object result);
    }
}
