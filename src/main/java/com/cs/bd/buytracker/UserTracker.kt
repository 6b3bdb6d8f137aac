/*
 * Sends the secondary_retention event at most once, the first time checkAllRetentionEvent runs on
 * a later calendar day than the user's activation. The sent flag lives in the TrackDataStore given
 * to init, while the activation time comes from the buy-tracker preferences.
 */
package com.cs.bd.buytracker

import android.content.Context
import app.statistics.EventUploader
import com.cs.bd.buytracker.data.http.model.vrf.Event
import com.cs.bd.commerce.util.PrefsUtil
import store.TrackDataStore
import java.util.Calendar

/**
 * Retention events after activation: the secondary retention event goes once, when the app is
 * used on a later day than the activation.
 */
object UserTracker {
    private var store: TrackDataStore? = null

    fun init(context: Context, store: TrackDataStore) {
        this.store = store
    }

    fun checkAllRetentionEvent(context: Context, sendDeviceId: Boolean) {
        // Before init has run there is no store, and the check does nothing.
        val prefs = store?.prefs ?: return
        val activatedTime = PrefsUtil.getBuyTrackerPrefs().getLong("user_activated_time", -1)
        // -1 means no activation time has been recorded yet.
        if (activatedTime == -1L || prefs.getBoolean("secondary_retention_sent", false)) {
            return
        }
        val activated = Calendar.getInstance().apply { timeInMillis = activatedTime }
        val now = Calendar.getInstance()
        // The day key is year*1000 plus day of year, so any later day, even across a year end,
        // compares greater.
        if (now.get(Calendar.YEAR) * 1000 + now.get(Calendar.DAY_OF_YEAR) >
            activated.get(Calendar.YEAR) * 1000 + activated.get(Calendar.DAY_OF_YEAR)) {
            // The flag is written before the broadcast, so later calls return early even if
            // sending fails.
            prefs.edit().putBoolean("secondary_retention_sent", true).apply()
            EventUploader.sendInsertBroadcast(context, Event.Builder("secondary_retention").build(), sendDeviceId)
        }
    }
}
