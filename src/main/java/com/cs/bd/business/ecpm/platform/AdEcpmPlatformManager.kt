/*
 * Finds an ad's eCPM by asking each registered platform adapter in turn and returning the first
 * non-null answer. A null result means no adapter recognised the ad object.
 */
package com.cs.bd.business.ecpm.platform

import adinfo.AdInfoBean

object AdEcpmPlatformManager {

    private const val TAG = "AdEcpm_Manager"

    private val sEcpmPlatform: MutableList<IEcpmPlatform> = ArrayList()

    /**
     * Order matters because the first match wins. GroMore is asked first, then TopOn.
     */
    init {
        sEcpmPlatform.add(GroMoreEcpm)
        sEcpmPlatform.add(TopOnEcpm)
    }

    // 不支持的平台返回null
    fun getAdEcpm(adVirtualId: String, adObject: Any?, adInfoBean: AdInfoBean?): Float? {
        var result: Float
        for (platform in sEcpmPlatform) {
            // An adapter returns null only for ad types it does not handle. A recognised ad with a
            // bad eCPM returns 0f, which still ends the search.
            result = platform.getAdEcpm(adVirtualId, adObject, adInfoBean) ?: continue
            return result
        }
        return null
    }

    internal interface IEcpmPlatform {
        fun getAdEcpm(adVirtualId: String, adObject: Any?, adInfoBean: AdInfoBean?): Float?
    }


}
