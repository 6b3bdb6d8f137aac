/*
 * Reports rewarded ad lifecycle events through AdStatistic.upload104 with the same tagging as the
 * interstitial reporter: entrance, a first-start flag and an optional object name. Unlike the
 * other reporters, it maps Reward to a completion code. ShowStart and ShowFailed produce no
 * upload.
 */
package com.cs.bd.business.ad.proxy.statistic

import com.cs.bd.business.ad.proxy.core.IAdProxy
import com.cs.bd.business.ad.util.AdStatistic

class AdProxyStatisticReward(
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
        // A blank statisticObject is sent as null. isFirstStart true sends entrance1 "1", and
        // false sends "2".
        AdStatistic.upload104(
            optionCode = optionCode,
            objectName = statisticObject.takeIf { it.isNotBlank() },
            entrance = entrance,
            entrance1 = if (isFirstStart) "1" else "2"
        )
    }

    override fun upload(adEvent: AdProxyStatisticEvent, adProxy: IAdProxy, adVirtualId: String) {
        val optionCode = when (adEvent) {
            AdProxyStatisticEvent.LoadRequire -> {
                "reward_ad_request"
            }

            AdProxyStatisticEvent.LoadStart -> {
                "reward_ad_request_re"
            }

            AdProxyStatisticEvent.LoadSuccess -> {
                "reward_ad_filled"
            }

            AdProxyStatisticEvent.LoadFailed -> {
                "reward_ad_failed"
            }

            AdProxyStatisticEvent.ShowSuccess -> {
                "reward_ad_view"
            }

            AdProxyStatisticEvent.Click -> {
                "reward_ad_click"
            }

            // Reward gets its own code, separate from Close, so completion and dismissal are
            // counted separately.
            AdProxyStatisticEvent.Reward -> {
                "reward_ad_completed"
            }

            AdProxyStatisticEvent.Close -> {
                "reward_ad_close"
            }

            else -> return
        }
        uploadStatistic(optionCode)
    }
}
