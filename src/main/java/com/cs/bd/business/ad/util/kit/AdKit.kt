package com.cs.bd.business.ad.util.kit

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import java.lang.ref.WeakReference

/**
 * Observes until the value arrives, then runs [block] once and stops observing.
 */
fun <T> LiveData<T>.observeUntil(value: T, block: () -> Unit) {
    // Must be called on the main thread. If the current value already equals the wanted one, this
    // fires at once.
    observeForever(object : Observer<T> {
        override fun onChanged(t: T) {
            if (t == value) {
                // Removed before block runs, so a change made inside block cannot run it again.
                removeObserver(this)
                block()
            }
        }
    })
}

fun getScreenWidthPx(context: Context): Int = context.resources.displayMetrics.widthPixels

fun getScreenHeightPx(context: Context): Int = context.resources.displayMetrics.heightPixels

/**
 * Example: 1100 px at density 2.75 is 400 dp.
 */
fun px2dp(px: Int, context: Context): Float = px / context.resources.displayMetrics.density

fun View?.removeFromParent() {
    (this?.parent as? ViewGroup)?.removeView(this)
}

/**
 * Seconds from this timestamp until now.
 */
fun Long.durationSec(): Float = (System.currentTimeMillis() - this) / 1000f

/**
 * Runs [block] with the activity once it is started (at once if it already is); nothing if it is
 * gone or destroyed first.
 */
fun WeakReference<Activity>.runOnStarted(block: (Activity) -> Unit) {
    val activity = get() ?: return
    if (activity.isFinishing || activity.isDestroyed) return
    // When there is no lifecycle to watch, block runs at once.
    val lifecycle = (activity as? LifecycleOwner)?.lifecycle ?: return block(activity)
    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return block(activity)
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            // The reference is read again below because the activity may be gone by the time it
            // starts.
            lifecycle.removeObserver(this)
            get()?.let(block)
        }

        // Destroyed before it started: the observer is dropped and block never runs.
        override fun onDestroy(owner: LifecycleOwner) {
            lifecycle.removeObserver(this)
        }
    })
}
