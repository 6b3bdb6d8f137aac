/*
 * Reports feed ad lifecycle events by mapping each one to an option code and uploading it through
 * AdStatistic.upload104, tagged with the given entrance. ShowStart, ShowFailed and Reward have no
 * mapping and are dropped without any upload.
 */
package com.cs.bd.business.ad.proxy.statistic

import com.cs.bd.business.ad.proxy.core.IAdProxy
import com.cs.bd.business.ad.util.AdStatistic

class AdProxyStatisticFeed(
    /**
     * 入口
     */
    private val entrance: String,
) : IAdProxyStatistic {

    private fun uploadStatistic(optionCode: String) {
        AdStatistic.upload104(
            optionCode = optionCode, entrance = entrance
        )
    }

    /**
     * adProxy and adVirtualId are not read here; only adEvent decides the code.
     */
    override fun upload(adEvent: AdProxyStatisticEvent, adProxy: IAdProxy, adVirtualId: String) {
        val optionCode = when (adEvent) {
            AdProxyStatisticEvent.LoadRequire -> {
                "info_ad_request"
            }

            AdProxyStatisticEvent.LoadStart -> {
                "info_ad_request_re"
            }

            AdProxyStatisticEvent.LoadSuccess -> {
                "info_ad_filled"
            }

            AdProxyStatisticEvent.LoadFailed -> {
                "info_ad_failed"
            }

            AdProxyStatisticEvent.ShowSuccess -> {
                "info_ad_view"
            }

            AdProxyStatisticEvent.Click -> {
                "info_ad_click"
            }

            AdProxyStatisticEvent.Close -> {
                "info_ad_close"
            }

            else -> {
                // Returns from upload itself, so uploadStatistic is skipped for unmapped events.
                return
            }
        }
        uploadStatistic(optionCode)
    }
}
