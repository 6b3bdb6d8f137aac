/*
 * Activates the user on the first ad show if not yet activated and reports it to AdEcpmStatistic.
 * Because it returns true on every call, the logic is done after one show.
 */
package com.cs.bd.business.ecpm.logic

import adinfo.AdInfoBean
import com.cs.bd.business.ecpm.core.AdEcpmActiveUserCallback
import com.cs.bd.business.ecpm.core.AdEcpmConfig
import com.cs.bd.business.ecpm.core.AdEcpmStatistic

/**
 * 普通激活逻辑：广告用户的第一次广告展示即激活用户
 */
class ActiveUserNormalLogic(
    private val config: AdEcpmConfig,
    private val callback: AdEcpmActiveUserCallback
) : AdEcpmLogic("ActiveUserNormal") {

    override fun onAdShow(adVirtualId: String, adObject: Any?, adInfoBean: AdInfoBean?, ecpm: Float): Boolean {
        if (!callback.isUserActivated()) {
            callback.startUserActive()
            AdEcpmStatistic.onActiveUser(config.getCampaign(), config.isEnableDefaultCampaign())
        }
        return true
    }
}
