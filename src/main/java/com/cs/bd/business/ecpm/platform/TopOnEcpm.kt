/*
 * Gets eCPM for TopOn ads, handling only ATAdInfo objects and returning null for anything else.
 * The ecpm is multiplied by 100 into fen and returned as a float. A non-positive result is
 * reported with code "2" and becomes 0f.
 */
package com.cs.bd.business.ecpm.platform

import adinfo.AdInfoBean
import android.icu.text.NumberFormat
import com.anythink.core.api.ATAdInfo

internal object TopOnEcpm : AdEcpmPlatformManager.IEcpmPlatform {

    private const val TAG = "AdEcpm_Manager(TO)"
    /**
     * One shared formatter is used for every call.
     */
    private val mNumberFormater: NumberFormat = NumberFormat.getNumberInstance()

    init {
        // Grouping is turned off so large prices format without thousands separators.
        mNumberFormater.isGroupingUsed = false
    }

    override fun getAdEcpm(adVirtualId: String, adObject: Any?, adInfoBean: AdInfoBean?): Float? {
        return when (adObject) {
            is ATAdInfo -> getTopOnAdEcpm(adVirtualId, adObject, adInfoBean)
            else -> null
        }
    }

    private fun getTopOnAdEcpm(
        adVirtualId: String,
        atAdInfo: ATAdInfo,
        adInfoBean: AdInfoBean?
    ): Float {
        val adPlatformSupport = atAdInfo.networkName
        // For example, an ecpm of 1.5 becomes 150.0.
        val purePrice = atAdInfo.ecpm * 100 // price * 100,变成分为单位
        val parseStr = mNumberFormater.format(purePrice)
        val revenue = purePrice.toFloat()
        // A price of zero or below is reported and replaced by 0f, so a recognised ATAdInfo never
        // yields null.
        if (revenue > 0) {
            return revenue
        } else {
            try {
                statisticEcpmError(adVirtualId, adInfoBean, "2")
            } catch (e: Exception) {
                e.message
                statisticEcpmError(adVirtualId, adInfoBean, "3")
            }
        }
        return 0f
    }

    private fun statisticEcpmError(adVirtualId: String, adInfoBean: AdInfoBean?, statisticObject: String) {
    }
}
