/*
 * Keeps the running ad revenue, in cents as a float, and the ad show count in a private
 * SharedPreferences file. init must run first: until then the getters return 0 and the increase
 * methods do nothing. Each increase reads the current total, adds to it and writes back with
 * apply, so the value is saved asynchronously.
 */
package com.cs.bd.business.ecpm.core

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

/**
 * 预估 ARPU 数据存储
 */
object AdEcpmDataStore {
    private const val sSpName = "AdEcpmSp"      // 存储预估 ARPU 相关数据的 SP 文件名

    private const val sKeyTotalAdRevenue = "total_ad_revenue"       // 累计广告收益（单位分）
    private const val sKeyTotalAdShowCount = "total_ad_show_count"  // 累计广告曝光总数

    private var mPreferences: SharedPreferences? = null

    private var mEditor: SharedPreferences.Editor? = null

    @SuppressLint("WrongConstant")
    fun init(context: Context) {
        // Later calls keep the first preferences and editor, so one editor serves every write.
        if (mPreferences == null) {
            mPreferences = context.getSharedPreferences(sSpName, Context.MODE_PRIVATE)
            mEditor = mPreferences?.edit()
        }
    }

    /**
     * 获取总广告收益（单位 “分”, 带精度浮点数）
     */
    fun getTotalAdRevenueCent(): Float {
        return mPreferences?.getFloat(sKeyTotalAdRevenue, 0F) ?: 0F
    }

    /**
     * 获取历史总广告曝光次数
     */
    fun getTotalAdShowCount(): Int {
        return mPreferences?.getInt(sKeyTotalAdShowCount, 0) ?: 0
    }

    /**
     * 增加总广告收益
     *
     * @param incomeCent 广告收益（单位”分“，可保留精度的浮点数）
     */
    fun increaseAdRevenue(incomeCent: Float) {
        mEditor?.let {
            it.putFloat(sKeyTotalAdRevenue, getTotalAdRevenueCent() + incomeCent).apply()
        }
    }

    /**
     * 增加广告展示的次数
     */
    fun increaseAdShowCount() {
        mEditor?.let {
            it.putInt(sKeyTotalAdShowCount, getTotalAdShowCount() + 1).apply()
        }
    }
}
