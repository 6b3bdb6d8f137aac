/*
 * Reports the revenue from each ad show as an "adv_revenue" statistic. The statistic carries the
 * ad's type, module id, converted ad source and eCPM, written as a CNY amount. onAdShow picks the
 * campaign in one of three ways. On the first cold start it takes the configured campaign.
 * Otherwise it reads the remote buy-channel LiveData, and if that has no value yet it hands off to
 * uploadStatisticDelay. That method observes the LiveData on the main thread, uploads once when a
 * non-null pair arrives and then unregisters.
 */
package com.cs.bd.business.ecpm.logic

import adcontrol.AdControlStore
import adstatistic.AdStatisticUploader
import adinfo.AdInfoBean
import app.util.text.TextHelper
import android.os.Looper
import android.util.Pair
import androidx.lifecycle.Observer
import com.cs.bd.business.buyChannel.BuySdkHelper
import com.cs.bd.business.ecpm.core.AdEcpmConfig
import com.cs.bd.common.app.AppConfig
import com.cs.bd.common.app.AppLifecycleManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import buychannel.BuyChannelItem

class AdvRevenueStatisticLogic(private val config: AdEcpmConfig) : AdEcpmLogic("AdvRevenue") {

    companion object {
        private const val TAG = "AdEcpm_AdvRevenue"
        private const val StatisticOptionCode = "adv_revenue"
    }

    private fun uploadStatistic(
        adVirtualId: String,
        adObject: Any?,
        adInfoBean: AdInfoBean,
        ecpm: Float,
        campaign: String?
    ) {
        val moduleBean = adInfoBean.moduleData
        // The channel comes from the first buy-channel item, so an empty items list throws here
        // and no upload happens.
        val channel = (adInfoBean.buyChannel.items[0] as BuyChannelItem).channel
        // The amount is ecpm divided by 100000 with ":CNY" appended, so an ecpm of 150000 is sent
        // as "1.5:CNY".
        AdStatisticUploader.upload(
            AppConfig.getApplication(),
            channel,
            StatisticOptionCode,
            moduleBean.adType.toString(),
            null,
            moduleBean.moduleId.toString(),
            AdControlStore.convertAdSource(moduleBean.adSource),
            if (config.isEnableDefaultCampaign()) {
                "ad_arpu200" // 单独用来统计广告收益的campaign
            } else {
                // This can be null when the remote pair's second value is null.
                campaign
            },
            TextHelper.concat((ecpm / 100000.0f).toString(), ":CNY"),
        )
    }

    private fun uploadStatisticDelay(
        adVirtualId: String,
        adObject: Any?,
        adInfoBean: AdInfoBean,
        ecpm: Float
    ) {
        val campaignLiveData = BuySdkHelper.getRemoteBuyChannelData()
        // The registration sits in a lambda so it can run either right away or inside a
        // main-thread coroutine, because LiveData.observeForever must be called on the main
        // thread.
        val delayUploadLogic = {
            campaignLiveData.observeForever(object : Observer<Pair<Boolean, String?>?> {
                override fun onChanged(value: Pair<Boolean, String?>?) {
                    // Null emissions are skipped, and the observer stays registered until a
                    // non-null pair arrives.
                    if (value == null) return
                    uploadStatistic(adVirtualId, adObject, adInfoBean, ecpm, value.second)
                    // 取消观察，避免重复观察
                    campaignLiveData.removeObserver(this)
                }
            })
        }
        // If already on the main thread, the observer is registered synchronously; otherwise the
        // registration is posted through Dispatchers.Main.
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            delayUploadLogic()
        } else {
            CoroutineScope(Dispatchers.Main).launch {
                delayUploadLogic()
            }
        }
    }

    override fun onAdShow(
        adVirtualId: String,
        adObject: Any?,
        adInfoBean: AdInfoBean?,
        ecpm: Float
    ): Boolean {
        if (adInfoBean == null) return false
        // The first cold start uses the locally configured campaign and does not wait for remote
        // buy-channel data.
        val campaign = if (AppLifecycleManager.isFirstColdStart()) {
            config.getCampaign()
        } else {
            val remoteValue = BuySdkHelper.getRemoteBuyChannelData().value
            if (remoteValue == null) {
                // While the remote channel is still unknown, the upload is deferred and nothing is
                // sent from this call.
                this.uploadStatisticDelay(adVirtualId, adObject, adInfoBean, ecpm)
                return false
            } else {
                remoteValue.second
            }
        }
        this.uploadStatistic(adVirtualId, adObject, adInfoBean, ecpm, campaign)
        // Every path returns false.
        return false
    }

}
