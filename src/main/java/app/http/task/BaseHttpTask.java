package app.http.task;

import android.content.Context;

import callbacks.RequestCallback;

import network.NetworkRequest;

/**
 * One network request with the callback that hears its outcome; subclasses decide where it runs.
 */
public abstract class BaseHttpTask {
    public final NetworkRequest request;
    public final RequestCallback callback;
    public final Context context;

    /**
     * All three are kept as given; nothing here checks them for null.
     */
    public BaseHttpTask(NetworkRequest request, RequestCallback callback, Context context) {
        this.request = request;
        this.callback = callback;
        this.context = context;
    }

    /**
     * Subclasses pick the thread here; executeRequest does the request itself.
     */
    public abstract void start();

    public abstract void executeRequest();
}
