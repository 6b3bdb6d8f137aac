package com.cs.bd.business.ecpm.logic

import adinfo.AdInfoBean
import com.cs.bd.business.ecpm.core.AdEcpmActiveUserCallback
import com.cs.bd.business.ecpm.core.AdEcpmConfig
import com.cs.bd.business.ecpm.core.AdEcpmDataStore
import com.cs.bd.business.ecpm.core.AdEcpmStatistic

/**
 * 预估 ARPU 激活逻辑：campaign 形如 ad_arpu200_ipu20，累计广告收益达到 arpu（分）
 * 且展示次数达到 ipu 时激活用户；默认 campaign 为 ad_arpu200
 */
class ActiveUserArpuLogicArpu(
    firstStartTime: Long,
    private val config: AdEcpmConfig,
    private val callback: AdEcpmActiveUserCallback
) : AdEcpmLogic("ActiveUserArpu") {

    override fun onAdShow(adVirtualId: String, adObject: Any?, adInfoBean: AdInfoBean?, ecpm: Float): Boolean {
        if (callback.isUserActivated()) return true
        val campaign = (if (config.isEnableDefaultCampaign()) "ad_arpu200" else config.getCampaign())?.lowercase()
        if (campaign == null || !campaign.contains("ad_arpu")) {
            return true
        }
        // ecpm is a price per thousand shows, so ecpm 5000 adds 5 for this single show.
        AdEcpmDataStore.increaseAdRevenue(ecpm / 1000f)
        AdEcpmDataStore.increaseAdShowCount()
        // The campaign ad_arpu200_ipu20 gives arpu 200 and ipu 20. A campaign without an arpu
        // number ends the logic without activating, and a missing ipu means only revenue counts.
        val arpu = campaignInt(campaign, "arpu") ?: return true
        val ipu = campaignInt(campaign, "ipu") ?: 0
        if (AdEcpmDataStore.getTotalAdRevenueCent() >= arpu && AdEcpmDataStore.getTotalAdShowCount() >= ipu) {
            callback.startUserActive()
            AdEcpmStatistic.onActiveUser(config.getCampaign(), config.isEnableDefaultCampaign())
            return true
        }
        return false
    }

    private fun campaignInt(campaign: String, key: String): Int? =
        Regex("$key(\\d+)").find(campaign)?.groupValues?.get(1)?.toIntOrNull()
}
