/*
 * Runs one of several deferred actions, chosen by an integer kind, on two objects captured at
 * construction. The action's argument types are fixed by the kind. A mismatched pair fails with
 * ClassCastException only when run is called, not when the runnable is built.
 */
package com.cs.bd.album;

import processor.BufferProcessor;

import player.DeliveryException;
import player.DeliverableMessage;
import player.MessageDispatcher;

import buffer.QueuedBuffer;

import android.content.Context;
import android.view.View;

import com.therouter.inject.RouterInject;

import dispatch.EventDispatcher;

public final class DispatchRunnable implements Runnable {
    // Selects which deferred action runs with the two captured objects.
    public final int kind;

    public final Object first;
    public final Object second;

    public DispatchRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                AlbumTipDialogFragment.onViewPosted(
                    (AlbumTipDialogFragment) first,
                    (View) second);
                return;
            case 1:

                MessageDispatcher dispatcher = (MessageDispatcher) this.first;
                DeliverableMessage message = (DeliverableMessage) this.second;
                // Calling getClass throws NullPointerException at once if the dispatcher is null,
                // before the message is touched.
                dispatcher.getClass();
                try {
                    synchronized (message) {}
                    try {
                        message.target.handleMessage(message.getType(),
                            message.payload);
                    } finally {
                        // This sits in finally, so the message is marked delivered even when the
                        // handler throws.
                        message.markDelivered(true);
                    }
                } catch (DeliveryException e) {
                    util.Logger.error(
                        "Unexpected error delivering message on external thread.", e);
                    // A delivery failure is logged and then rethrown unchecked, so it still ends
                    // the run on the executing thread.
                    throw new RuntimeException(e);
                }
                return;
            case 2:
                EventDispatcher.Event event = (EventDispatcher.Event) this.first;
                ((EventDispatcher) this.second).dispatch(
                    event.type, event.data);
                return;
            case 3:
                countdown.CountdownCallback callback = (countdown.CountdownCallback) this.first;
                Runnable runnable = (Runnable) this.second;
                // The countdown counter, shutdown flag and pending exception are all read and
                // written under the callback's lock. Once shutDown is set, each call does nothing.
                synchronized (callback.lock) {
                    if (!callback.shutDown) {
                        // Each run consumes one pending count. For example, a count of 2 becomes 1
                        // and returns, and the next run brings it to 0 and fires.
                        long j = callback.pendingCount - 1;
                        callback.pendingCount = j;
                        if (j <= 0) {
                            // A count that is already zero or below is not run again. Its error is
                            // instead stored as pendingException.
                            if (j < 0) {
                                synchronized (callback.lock) {
                                    callback.pendingException = new IllegalStateException();
                                }
                                return;
                            }
                            // The zero-count hook runs before the runnable. Any exception the
                            // runnable throws is stored rather than propagated, and a
                            // non-IllegalStateException is wrapped in one.
                            callback.onCountReachedZero();
                            try {
                                runnable.run();
                                return;
                            } catch (IllegalStateException e2) {
                                synchronized (callback.lock) {
                                    callback.pendingException = e2;
                                }
                                return;
                            } catch (Exception e3) {
                                synchronized (callback.lock) {
                                    callback.pendingException = new IllegalStateException(e3);
                                }
                                return;
                            }
                        }
                        return;
                    }
                    return;
                }
            case 4:

                BufferProcessor.Callback processorCallback = (BufferProcessor.Callback) this.first;
                QueuedBuffer buffer = (QueuedBuffer) this.second;
                // getClass throws NullPointerException at once if the callback is null. The buffer
                // is then handed to the processor that the callback holds.
                processorCallback.getClass();
                synchronized (buffer) {
                }
                BufferProcessor processor = processorCallback.processor;
                processor.processBuffer(buffer);
                return;
            default:
                ((RouterInject) this.first).syncInitRouterInject((Context) this.second);
                return;
        }
    }
}
