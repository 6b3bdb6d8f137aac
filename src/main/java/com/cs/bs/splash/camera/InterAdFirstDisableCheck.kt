/*
 * Reports the first interstitial ad as disabled exactly when AppLifecycleManager says this is the
 * first cold start.
 */
package com.cs.bs.splash.camera

import android.content.Context
import com.cs.bd.common.app.AppLifecycleManager

/**
 * 冷启动第一个插屏广告的禁用检查：首次冷启动（新用户先看功能介绍页）不展示
 */
class InterAdFirstDisableCheck(private val context: Context) : () -> Boolean {
    override fun invoke(): Boolean = AppLifecycleManager.isFirstColdStart()
}
