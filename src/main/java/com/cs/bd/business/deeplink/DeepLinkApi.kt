// TEMPORARY smallest form of the deep-link API (issue8 owns com.cs.bd.business.deeplink): keeps
// the campaign the buy channel reported, which the deep link reads.
package com.cs.bd.business.deeplink

import android.app.Application

object DeepLinkApi {
    /** 买量回传的 campaign */
    var buyChannelCampaign: String? = null
        private set

    fun onBuyChannelUpdate(application: Application, campaign: String?) {
        buyChannelCampaign = campaign
    }
}
