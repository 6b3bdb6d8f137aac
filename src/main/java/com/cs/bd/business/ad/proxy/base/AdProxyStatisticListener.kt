/*
 * Turns each ad lifecycle callback into one fixed statistic event and uploads it with the proxy
 * and the ad's virtual id. Every callback goes through the private onEvent helper. When no
 * uploader was given, that helper drops the event, so the whole listener becomes a no-op.
 */
package com.cs.bd.business.ad.proxy.base

import adinfo.AdInfoBean
import com.cs.bd.business.ad.manager.listener.IAdListener
import com.cs.bd.business.ad.proxy.core.IAdProxy
import com.cs.bd.business.ad.proxy.statistic.AdProxyStatisticEvent
import com.cs.bd.business.ad.proxy.statistic.IAdProxyStatistic
import com.cs.bd.business.ad.util.AdLog

class AdProxyStatisticListener(private val adProxy: IAdProxy,
                               private val adProxyStatistic: IAdProxyStatistic?) : IAdListener {
    /**
     * Declared without override, so it is not an IAdListener callback. The owner must call it
     * directly to record a LoadRequire event.
     */
    fun onAdLoadRequest(adVirtualId: String) {
        onEvent(adVirtualId, AdProxyStatisticEvent.LoadRequire)
    }

    override fun onAdLoadStart(adVirtualId: String) {
        onEvent(adVirtualId, AdProxyStatisticEvent.LoadStart)
    }

    override fun onAdLoadSuccess(adVirtualId: String, fromServer: Boolean) {
        // A load with fromServer false sends no event, so LoadSuccess counts only server loads.
        if (fromServer) {
            onEvent(adVirtualId, AdProxyStatisticEvent.LoadSuccess)
        }
    }

    override fun onAdLoadFailed(adVirtualId: String, code: Int, msg: String) {
        onEvent(adVirtualId, AdProxyStatisticEvent.LoadFailed)
    }

    override fun onAdShowStart(adVirtualId: String) {
        onEvent(adVirtualId, AdProxyStatisticEvent.ShowStart)
    }

    override fun onAdShowSuccess(adVirtualId: String, adObject: Any?, adInfoBean: AdInfoBean?) {
        onEvent(adVirtualId, AdProxyStatisticEvent.ShowSuccess)
    }

    override fun onAdShowFailed(adVirtualId: String, code: Int, msg: String) {
        onEvent(adVirtualId, AdProxyStatisticEvent.ShowFailed)
    }

    override fun onAdClosed(adVirtualId: String) {
        onEvent(adVirtualId, AdProxyStatisticEvent.Close)
    }

    override fun onAdClicked(adVirtualId: String) {
        onEvent(adVirtualId, AdProxyStatisticEvent.Click)
    }

    override fun onAdEarnedReward(adVirtualId: String) {
        onEvent(adVirtualId, AdProxyStatisticEvent.Reward)
    }

    private fun onEvent(adVirtualId: String, event: AdProxyStatisticEvent) {
        // A null uploader skips the log line as well. Nothing is logged for events that are
        // dropped.
        if (adProxyStatistic == null) {
            return
        }
        // Logging comes after the upload call, so the log line only appears once upload has
        // returned without throwing.
        adProxyStatistic.upload(event, adProxy, adVirtualId)
        AdLog.i("AdManager_Statistic[$adVirtualId]", "[statistic104] upload " + event.name)
    }
}
