/*
 * Records SystemClock.elapsedRealtime timestamps, which keep counting through deep sleep, for two
 * first-time events: the first start of a precedence-0 request and the first time the network
 * becomes available. When the network becomes available, it also removes itself from the
 * NetworkStateRegistry listeners. Its other callbacks do nothing.
 */
package app.statistics;

import android.content.Context;
import android.os.SystemClock;

import app.network.NetworkStateRegistry;

import com.cs.bd.buytracker.BuyTrackerImpl;
import com.cs.bd.buytracker.data.http.TrackHttpRequest;

public final class NetworkTimer implements NetworkStateRegistry.Listener, TrackHttpRequest.StateListener
{

    public long startTime = -1L;
    public long stateChangeTime = -1L;
    public long requestStartTime = -1L;

    @Override
    public final void onReady() {
    }

    @Override
    public final void onFetchIdStart(int precedence) {
    }

    @Override
    public final void onFetchIdFinish(int precedence) {
    }

    @Override
    public final void onRequestStart(int precedence) {
        // -1 marks the value as unset, so only the first precedence-0 start is recorded and later
        // starts never overwrite it.
        if (precedence == 0 && requestStartTime < 0) {
            requestStartTime = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public final void onStateChanged(boolean available) {
        if (available) {
            Context context = BuyTrackerImpl.SingletonHolder.instance.getContext();

            NetworkStateRegistry registry = NetworkStateRegistry.get(context);
            // The shared listener list is changed only while holding the registry's lock.
            synchronized (registry.lock) {
                registry.listeners.remove(this);
            }

            if (-1L == stateChangeTime) {
                stateChangeTime = SystemClock.elapsedRealtime();
            }
        }
    }

}
