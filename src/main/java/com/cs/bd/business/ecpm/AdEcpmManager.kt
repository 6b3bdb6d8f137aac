/*
 * Collects the ad revenue logics and hands every shown ad to them. init stores the config and the
 * first start time, opens the data store, registers one global ad listener and adds the revenue
 * report logic. startActiveUser needs init to have run first, and then adds either the ARPU and
 * retention logics or the normal logic. enableBuyChannelRegisterStatisticLogic adds the register
 * logic. Each ad shown anywhere reaches onAdShow through the listener, gets an eCPM from the
 * platform manager and goes to every logic in the shared list, which drops a logic once it reports
 * itself done.
 */
package com.cs.bd.business.ecpm

import adinfo.AdInfoBean
import android.content.Context
import com.cs.bd.business.ad.AdModuleApi
import com.cs.bd.business.ad.manager.listener.IAdListener
import com.cs.bd.business.ecpm.core.AdEcpmActiveUserCallback
import com.cs.bd.business.ecpm.core.AdEcpmConfig
import com.cs.bd.business.ecpm.core.AdEcpmDataStore
import com.cs.bd.business.ecpm.core.AdEcpmStatistic
import com.cs.bd.business.ecpm.logic.ActiveUserArpuLogicArpu
import com.cs.bd.business.ecpm.logic.ActiveUserArpuLogicRetention
import com.cs.bd.business.ecpm.logic.ActiveUserNormalLogic
import com.cs.bd.business.ecpm.logic.AdEcpmLogic
import com.cs.bd.business.ecpm.logic.AdvRevenueStatisticLogic
import com.cs.bd.business.ecpm.logic.RegisterStatisticLogic
import com.cs.bd.business.ecpm.platform.AdEcpmPlatformManager

/**
 * <pre>
 * 预估 ARPU 管理类，同时也是 Ad 广告回调事件的统一观察者
 *
 * 主要 公开方法
 *      1、[init]                   用于初始化
 *      2、[startActiveUser]        启动激活用户逻辑，如预估 ARPU...
 */
object AdEcpmManager {
    private const val TAG = "AdEcpm_Manager"
    /**
     * Holds the object's load time until init supplies the real first start time, which the ARPU
     * and retention logics receive.
     */
    private var mFirstStartTime: Long = System.currentTimeMillis()
    private var mConfig: AdEcpmConfig? = null
    private val mAdEcpmLogics = mutableListOf<AdEcpmLogic>()

    /****************************** [public] f(x) ******************************/
    fun init(context: Context, firstStartTime: Long, config: AdEcpmConfig) {
        this.mConfig = config
        this.mFirstStartTime = firstStartTime

        AdEcpmDataStore.init(context)
        AdEcpmManager.initAdEcpmObserver()
        mAdEcpmLogics.add(AdvRevenueStatisticLogic(config))  // 广告收益上报逻辑
    }

    /**
     * 启动激活用户逻辑
     */
    fun startActiveUser(callback: AdEcpmActiveUserCallback) {
        // Before init the config is null, so the call returns quietly and no user logic is added.
        val config = mConfig ?: return
        if (config.isArpuLogic()) {
            AdEcpmManager.startActiveUserArpu(config, callback)
        } else {
            AdEcpmManager.startActiveUserNormal(config, callback)
        }
    }

    fun enableBuyChannelRegisterStatisticLogic() {
        mAdEcpmLogics.add(RegisterStatisticLogic())
    }


    /****************************** [private] f(x) ******************************/
    private fun initAdEcpmObserver() {
        AdModuleApi.addGlobalAdListener(object : IAdListener {
            override fun onAdShowSuccess(adVirtualId: String, adObject: Any?, adInfoBean: AdInfoBean?) {
                onAdShow(adVirtualId, adObject, adInfoBean)
            }
        })
    }

    private fun startActiveUserArpu(config: AdEcpmConfig, callback: AdEcpmActiveUserCallback) {
        // cam_distribution 统计
        AdEcpmStatistic.onCampaignConfigUpdate(config.getCampaign(), config.isEnableDefaultCampaign())

        // Organic users get neither logic, but the cam_distribution event above has already been
        // posted for them.
        if (!config.isOrganicUser()) {    // 非自然量用户才执行预估 ARPU、预估留存逻辑
            mAdEcpmLogics.add(ActiveUserArpuLogicArpu(mFirstStartTime, config, callback))
            mAdEcpmLogics.add(ActiveUserArpuLogicRetention(mFirstStartTime, config, callback))
        }
    }

    private fun startActiveUserNormal(config: AdEcpmConfig, callback: AdEcpmActiveUserCallback) {
        if (config.isAdUser()) {
            mAdEcpmLogics.add(ActiveUserNormalLogic(config, callback))
        }
    }

    internal fun onAdShow(adVirtualId: String, adObject: Any?, adInfoBean: AdInfoBean?) {
        // Skips the eCPM lookup when no logic is waiting.
        if (mAdEcpmLogics.isEmpty()) {
            return
        }

        // An ad for which the platform manager gives no eCPM reaches no logic.
        val adEcpm = AdEcpmPlatformManager.getAdEcpm(adVirtualId, adObject, adInfoBean) ?: return
        // An explicit iterator lets finished logics be removed during the walk; removing from the
        // list inside a for loop would throw ConcurrentModificationException.
        mAdEcpmLogics.iterator().let {
            while (it.hasNext()) {
                val logic: AdEcpmLogic = it.next()
                // 逻辑处理完成后返回 true，从列表中移除
                if (logic.onAdShow(adVirtualId, adObject, adInfoBean, adEcpm)) {
                    it.remove()
                }
            }
        }
    }
}
