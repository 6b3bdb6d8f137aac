/*
 * A process-wide singleton that puts one connectivity receiver on the application context. It
 * passes each broadcast's network availability to every registered listener. Listeners are kept in
 * insertion order with no duplicates, and both register and the receiver take lock before touching
 * the set.
 */
package app.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import utils.CheckUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;

/**
 * Network state registry: tells its listeners, under lock, each time connectivity changes.
 */
public final class NetworkStateRegistry {
    /**
     * Guarded by the class monitor, because get is synchronized.
     */
    private static NetworkStateRegistry instance;

    public final Object lock = new Object();
    public final Collection<Listener> listeners = new LinkedHashSet<>();

    private NetworkStateRegistry(Context context) {
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                boolean available = CheckUtil.isNetworkAvailable(context);
                ArrayList<Listener> current;
                synchronized (lock) {
                    // The copy is taken under lock and the calls are made outside it. A listener
                    // can then register others during a callback without a
                    // ConcurrentModificationException, and no callback runs while the lock is
                    // held.
                    current = new ArrayList<>(listeners);
                }
                for (Listener listener : current) {
                    listener.onStateChanged(available);
                }
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static synchronized NetworkStateRegistry get(Context context) {
        if (instance == null) {
            // The application context keeps the long-lived receiver from holding on to the
            // caller's Activity.
            instance = new NetworkStateRegistry(context.getApplicationContext());
        }
        return instance;
    }

    public void register(Listener listener) {
        synchronized (lock) {
            listeners.add(listener);
        }
    }

    public interface Listener {
        void onStateChanged(boolean available);
    }
}
