/*
 * Reads the eCPM of five GroMore/CSJ ad types from each ad's mediation manager, using the showEcpm
 * info of the shown ad. For any other object it returns null so the manager can try the next
 * platform. A recognised ad always yields a number, which is 0f when the info is missing, not
 * positive or not convertible. Each of those failures is passed to statisticEcpmError with code
 * "1", "2" or "3".
 */
package com.cs.bd.business.ecpm.platform

import adinfo.AdInfoBean
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo

internal object GroMoreEcpm : AdEcpmPlatformManager.IEcpmPlatform {

    private const val TAG = "AdEcpm_Manager(GM)"

    private fun getGMAdEcpm(
        adVirtualId: String,
        ecpmInfo: MediationAdEcpmInfo?,
        adInfoBean: AdInfoBean?
    ): Float {
        // 0f is the result for every failure path.
        var ecpmFloat = 0f
        if (ecpmInfo == null) {
            // Code "1" means the SDK gave no eCPM info for the shown ad.
            statisticEcpmError(adVirtualId, adInfoBean, "1")
            return ecpmFloat
        }
        // 非空校验
        val sdkName = if (ecpmInfo.sdkName.isNullOrEmpty()) {
            ecpmInfo.customSdkName
        } else {
            ecpmInfo.sdkName
        }
        val ecpm = ecpmInfo.ecpm
        try {
            // A positive value is returned unchanged; for example, an eCPM of 1234.5 comes back as
            // 1234.5f.
            ecpmFloat = ecpm.toFloat()
            if (ecpmFloat > 0) {
                return ecpmFloat
            } else {
                // Code "2" covers zero or negative values, and the method then falls through to
                // return 0f.
                statisticEcpmError(adVirtualId, adInfoBean, "2")
            }
        } catch (e: Exception) {
            e.message
            // Code "3" covers a value whose conversion throws.
            statisticEcpmError(adVirtualId, adInfoBean, "3")
        }

        return 0f
    }

    override fun getAdEcpm(adVirtualId: String, adObject: Any?, adInfoBean: AdInfoBean?): Float? {
        // The branches differ only in the ad type; each one reads mediationManager.showEcpm for
        // that ad.
        return when (adObject) {
            is TTNativeAd -> getGMAdEcpm(adVirtualId, adObject.mediationManager.showEcpm, adInfoBean)
            is TTNativeExpressAd -> getGMAdEcpm(adVirtualId, adObject.mediationManager.showEcpm, adInfoBean)
            is TTFullScreenVideoAd -> getGMAdEcpm(
                adVirtualId,
                adObject.mediationManager.showEcpm,
                adInfoBean
            )

            is CSJSplashAd -> getGMAdEcpm(adVirtualId, adObject.mediationManager.showEcpm, adInfoBean)
            is TTRewardVideoAd -> getGMAdEcpm(adVirtualId, adObject.mediationManager.showEcpm, adInfoBean)
            else -> null
        }
    }

    private fun statisticEcpmError(adVirtualId: String, adInfoBean: AdInfoBean?, statisticObject: String) {
    }
}
