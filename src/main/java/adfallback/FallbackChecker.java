package adfallback;

import android.os.Handler;

/**
 * One-shot guard with a timeout: check() runs the callback on the handler after the timeout unless
 * the load finished first, and keeps that handler.
 */
public final class FallbackChecker {
    private boolean finished;
    public Object handler;

    public interface Callback {
        void onDone();
    }

    public synchronized boolean isFinished() {
        return finished;
    }

    public synchronized void markFinished() {
        finished = true;
    }

    /**
     * Call markFinished before the timeout to keep the callback from running. A later check
     * replaces the kept handler.
     */
    public void check(long timeoutMs, final Callback callback, Handler handler) {
        this.handler = handler;
        handler.postDelayed(() -> {
            if (!isFinished()) {
                markFinished();
                callback.onDone();
            }
        }, timeoutMs);
    }
}
