/*
 * Wraps a plain function as the splash ad strategy's listener and calls it each time progress
 * finishes.
 */
package com.cs.bs.splash.camera

import com.cs.bd.business.ad.strategy.ColdStartSplashAdStrategy

/**
 * 冷启动开屏广告进度回调：进度完成（展示结束、失败或超时）时执行[onFinish]
 */
class SplashAdProgressCallback(private val onFinish: () -> Unit) : ColdStartSplashAdStrategy.AdStrategyListener {
    override fun onAdProgressFinish() = onFinish()
}
