package com.cs.bd.business.ecpm.logic

import adbean.AdInfoBean
import app.statistics.EventUploader
import com.cs.bd.buytracker.data.http.model.vrf.Event
import com.cs.bd.common.app.AppConfig

class RegisterStatisticLogic : AdEcpmLogic("Register") {

    companion object {
        private const val StatisticOptionCode = "register"
        /**
         * The threshold is 15 * 1000 = 15000, compared against the raw ecpm.
         */
        private const val DefaultBuyChannelEcpmLimit: Float = 15.0f * 1000f
    }

    override fun onAdShow(
        adVirtualId: String,
        adObject: Any?,
        adInfoBean: AdInfoBean?,
        ecpm: Float
    ): Boolean {
        // This fires on every show at or above the threshold; nothing here limits it to one event.
        if (ecpm >= DefaultBuyChannelEcpmLimit) {
            val event: Event = Event.Builder(StatisticOptionCode)
                .eventTime(System.currentTimeMillis())
                .build()
            EventUploader.sendInsertBroadcast(AppConfig.getApplication(), event, false)
        }
        return false
    }

}
