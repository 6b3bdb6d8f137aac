/*
 * Reports splash ad lifecycle events through AdStatistic.upload104. The start type is encoded as
 * entrance1, and on the first cold start a duration derived from the page creation timestamp is
 * sent as objectName. upload maps each event to an option code. Click bypasses the shared path so
 * it is sent without the duration. ShowStart, ShowFailed and Reward are not uploaded.
 */
package com.cs.bd.business.ad.proxy.statistic

import com.cs.bd.business.ad.proxy.core.IAdProxy
import com.cs.bd.business.ad.util.AdStatistic
import com.cs.bd.business.ad.util.kit.durationSec

class AdProxyStatisticSplash(
    private val startType: StartType,

    /**
     * 入口
     */
    private val entrance: String,

    /**
     * 页面创建的时间戳
     */
    private val pageCreateTimestamp: Long? = null,
) : IAdProxyStatistic {

    /**
     * Sent as entrance1 "1", "2" and "3" in declaration order.
     */
    enum class StartType {
        ColdStartFirst,
        ColdStart,
        HotStart
    }

    private fun uploadStatistic(optionCode: String, uploadTimeSpend: Boolean = true) {
        // A duration is produced only for ColdStartFirst with a non-null pageCreateTimestamp;
        // every other case leaves objectName null.
        val timeSpend = if (uploadTimeSpend) {
            when (startType) {
                StartType.ColdStartFirst -> pageCreateTimestamp?.run {
                    pageCreateTimestamp.durationSec().toString()
                }

                StartType.ColdStart, StartType.HotStart -> null
            }
        } else {
            null
        }
        val startTypeString = when (startType) {
            StartType.ColdStartFirst -> "1"
            StartType.ColdStart -> "2"
            StartType.HotStart -> "3"
        }

        AdStatistic.upload104(
            optionCode = optionCode,
            objectName = timeSpend,
            entrance = entrance,
            entrance1 = startTypeString
        )
    }

    override fun upload(adEvent: AdProxyStatisticEvent, adProxy: IAdProxy, adVirtualId: String) {
        val optionCode = when (adEvent) {
            AdProxyStatisticEvent.LoadRequire -> {
                "open_ad_request"
            }

            AdProxyStatisticEvent.LoadStart -> {
                "open_ad_request_re"
            }

            AdProxyStatisticEvent.LoadSuccess -> {
                "open_ad_filled"
            }

            AdProxyStatisticEvent.LoadFailed -> {
                "open_ad_failed"
            }

            AdProxyStatisticEvent.ShowSuccess -> {
                "open_ad_view"
            }

            AdProxyStatisticEvent.Click -> {
                // Passes uploadTimeSpend false so a click never carries the duration, then returns
                // so the shared upload below does not send it a second time.
                uploadStatistic("open_ad_click", false)
                return
            }

            AdProxyStatisticEvent.Close -> {
                "open_ad_close"
            }

            else -> return
        }
        uploadStatistic(optionCode)
    }
}
