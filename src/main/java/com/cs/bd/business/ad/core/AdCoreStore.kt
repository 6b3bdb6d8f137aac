/*
 * Persists timestamps in a private SharedPreferences file through a single editor that init
 * creates once.
 */
package com.cs.bd.business.ad.core

import android.content.Context
import android.content.SharedPreferences

object AdCoreStore {
  private const val sSpName = "AdCoreStoreSp"
  private var mPreferences: SharedPreferences? = null
  private var mEditor: SharedPreferences.Editor? = null

  fun getTimestamp(key: String, defaultValue: Long): Long {
    // Before init there are no preferences, so the call returns defaultValue.
    return mPreferences?.getLong(key, defaultValue) ?: defaultValue
  }

  fun init(context: Context) {
    if (mPreferences == null) {
      mPreferences = context.getSharedPreferences(sSpName, Context.MODE_PRIVATE)
      mEditor = mPreferences?.edit()
    }
  }

  fun markTimestamp(key: String, timestamp: Long = System.currentTimeMillis()) {
    // Before init the editor is null and the write is silently dropped; after init, apply writes
    // to disk asynchronously.
    mEditor?.putLong(key, timestamp)?.apply()
  }
}
