package com.cs.bd.business.ad.manager.listener

import adinfo.AdInfoBean
import android.view.View

/**
 * 广告监听器
 */
interface IAdListener {

    /**
     * 开始加载广告时触发
     */
    fun onAdLoadStart(adVirtualId: String) {}

    /**
     * 广告加载成功时触发
     */
    fun onAdLoadSuccess(adVirtualId: String, fromServer: Boolean) {}

    /**
     * 广告加载失败时触发
     */
    fun onAdLoadFailed(adVirtualId: String, code: Int, msg: String) {}

    /**
     * 开始显示广告时触发
     */
    fun onAdShowStart(adVirtualId: String) {}

    /**
     * 广告显示成功触发
     */
    fun onAdShowSuccess(adVirtualId: String, adObject: Any?, adInfoBean: AdInfoBean?) {}


    /**
     * 广告显示失败触发
     */
    fun onAdShowFailed(adVirtualId: String, code: Int, msg: String) {}


    /**
     * 广告被点击时触发
     */
    fun onAdClicked(adVirtualId: String) {}

    /**
     *  广告关闭事件（比如：用户点关闭按钮）
     */
    fun onAdClosed(adVirtualId: String) {}


    /**
     *  广告点击关闭按钮
     */
    fun onAdDislikeClicked(adVirtualId: String, view: View?) {}

    /**
     * 广告激励用户点击事件（可领取奖励）
     */
    fun onAdEarnedReward(adVirtualId: String) {}
}
