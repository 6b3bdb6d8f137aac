/*
 * Static wrappers over android.util.Log at debug, info, warn and error levels, reachable from Java
 * through JvmStatic. They log every time, with no check of AppConfig.isLoggable.
 */
package com.cs.bd.framework.utils

import android.util.Log

/**
 * 日志工具
 */
object LogUtils {
    @JvmStatic
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    @JvmStatic
    fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    @JvmStatic
    fun w(tag: String, msg: String) {
        Log.w(tag, msg)
    }

    @JvmStatic
    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
