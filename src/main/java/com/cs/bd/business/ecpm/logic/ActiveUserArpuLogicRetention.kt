/*
 * Activates the user on the first ad show that falls on a later calendar day than the first start,
 * for campaigns containing ad_retention. It returns false on the first day so it is asked again.
 * It returns true once activation happened or when the campaign does not apply.
 */
package com.cs.bd.business.ecpm.logic

import adinfo.AdInfoBean
import com.cs.bd.business.ecpm.core.AdEcpmActiveUserCallback
import com.cs.bd.business.ecpm.core.AdEcpmConfig
import com.cs.bd.business.ecpm.core.AdEcpmStatistic
import java.util.Calendar

/**
 * 预估留存激活逻辑：campaign 含 ad_retention 时，首次启动后的另一天里有广告展示即激活用户
 */
class ActiveUserArpuLogicRetention(
    private val firstStartTime: Long,
    private val config: AdEcpmConfig,
    private val callback: AdEcpmActiveUserCallback
) : AdEcpmLogic("ActiveUserRetention") {

    override fun onAdShow(adVirtualId: String, adObject: Any?, adInfoBean: AdInfoBean?, ecpm: Float): Boolean {
        val campaign = config.getCampaign()?.lowercase()
        if (callback.isUserActivated() || campaign == null || !campaign.contains("ad_retention")) {
            return true
        }
        val first = Calendar.getInstance().apply { timeInMillis = firstStartTime }
        val now = Calendar.getInstance()
        // Days compare as year*1000 plus day of year. Day 365 of year Y gives Y*1000+365, which is
        // below (Y+1)*1000+1, so a year end is handled.
        if (now.get(Calendar.YEAR) * 1000 + now.get(Calendar.DAY_OF_YEAR) >
            first.get(Calendar.YEAR) * 1000 + first.get(Calendar.DAY_OF_YEAR)) {
            callback.startUserActive()
            AdEcpmStatistic.onActiveUser(config.getCampaign(), config.isEnableDefaultCampaign())
            return true
        }
        return false
    }
}
