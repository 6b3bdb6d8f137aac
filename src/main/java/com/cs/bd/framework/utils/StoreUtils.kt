/*
 * Key-value store of strings in one SharedPreferences file. framework_init must call init before
 * any get or put, since the lateinit prefs throws until then. Writes use apply, so a read right
 * after sees the value before it reaches disk.
 */
package com.cs.bd.framework.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * 键值存储（SharedPreferences），由 framework_init 初始化
 */
object StoreUtils {
    private const val PREFS_NAME = "framework_store"

    private lateinit var prefs: SharedPreferences

    internal fun init(context: Context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    /**
     * The elvis guards the platform-typed result, so callers always get a non-null string.
     */
    fun getString(key: String, defValue: String): String = prefs.getString(key, defValue) ?: defValue

    fun put(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }
}
