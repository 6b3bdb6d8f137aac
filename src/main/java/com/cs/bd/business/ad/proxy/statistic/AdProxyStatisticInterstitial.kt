/*
 * Reports interstitial ad lifecycle events through AdStatistic.upload104, tagging each one with
 * the entrance, an optional object name and a first-start flag. upload maps the event to an option
 * code and then calls uploadStatistic. ShowStart, ShowFailed and Reward return without uploading.
 */
package com.cs.bd.business.ad.proxy.statistic

import com.cs.bd.business.ad.proxy.core.IAdProxy
import com.cs.bd.business.ad.util.AdStatistic

class AdProxyStatisticInterstitial(
    /**
     * 是否是第一次加载开始
     */
    private val isFirstStart: Boolean,

    /**
     * 入口
     */
    private val entrance: String,

    private val statisticObject: String = "",
) : IAdProxyStatistic {

    private fun uploadStatistic(optionCode: String) {
        // A blank statisticObject is sent as a null objectName. entrance1 is "1" when isFirstStart
        // is true and "2" otherwise.
        AdStatistic.upload104(
            optionCode = optionCode,
            objectName = statisticObject.takeIf { it.isNotBlank() },
            entrance = entrance,
            entrance1 = if (isFirstStart) "1" else "2"
        )
    }

    /**
     * adProxy and adVirtualId are unused; the code depends only on adEvent.
     */
    override fun upload(adEvent: AdProxyStatisticEvent, adProxy: IAdProxy, adVirtualId: String) {
        val optionCode = when (adEvent) {
            AdProxyStatisticEvent.LoadRequire -> {
                "inter_ad_request"
            }

            AdProxyStatisticEvent.LoadStart -> {
                "inter_ad_request_re"
            }

            AdProxyStatisticEvent.LoadSuccess -> {
                "inter_ad_filled"
            }

            AdProxyStatisticEvent.LoadFailed -> {
                "inter_ad_failed"
            }

            AdProxyStatisticEvent.ShowSuccess -> {
                "inter_ad_view"
            }

            AdProxyStatisticEvent.Click -> {
                "inter_ad_click"
            }

            AdProxyStatisticEvent.Close -> {
                "inter_ad_close"
            }

            else -> return
        }
        uploadStatistic(optionCode)
    }
}
