/*
 * Gates info and error logging behind one switch that stays off until setLogEnable(true) is
 * called; messages logged while it is off are dropped.
 */
package com.cs.bd.business.ad.util

import android.util.Log

object AdLog {
    /**
     * Can be read anywhere but is changed only through setLogEnable.
     */
    var isEnableLog: Boolean = false
        private set

    fun setLogEnable(enable: Boolean) {
        isEnableLog = enable
    }

    fun i(tag: String, msg: String) {
        if (isEnableLog) Log.i(tag, msg)
    }

    fun e(tag: String, msg: String) {
        if (isEnableLog) Log.e(tag, msg)
    }
}
