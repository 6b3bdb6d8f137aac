package com.cs.bd.business.ad.manager.provider

import android.content.Context
import android.util.Size
import android.widget.FrameLayout

/**
 * Loads and shows ads by adVirtualId. Loaded wrappers and per-id listeners are kept through the
 * inherited IAdProviderParams store.
 */
interface IAdProvider : IAdProviderParams {

    /**
     * 广告加载中状态检测
     */
    fun isAdLoading(adVirtualId: String): Boolean

    /**
     * 全屏广告显示中状态检测
     */
    fun isFullScreenAdShowing(): Boolean

    /**
     * 加载广告
     *
     * @param context 上下文对象
     * @param adVirtualId 广告虚拟id
     * @param adLoadTimeout 广告加载超时时间
     * @param adCount 广告加载数量
     * @param adSize 广告对象尺寸
     */
    fun loadAd(context: Context, adVirtualId: String, adLoadTimeout: Long, adCount: Int = 1, adSize: Size? = null)

    /**
     * 显示广告
     *
     * @param context 上下文对象
     * @param adVirtualId 广告虚拟id
     * @param adViewContainer 广告容器（如果有）
     */
    fun showAd(context: Context, adVirtualId: String, adViewContainer: FrameLayout? = null)
}
