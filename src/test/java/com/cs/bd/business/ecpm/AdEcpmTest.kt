package com.cs.bd.business.ecpm

import adinfo.AdInfoBean
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.ad.bean.ModuleDataItemBean
import com.anythink.core.api.ATAdInfo
import com.cs.bd.business.buyChannel.BuySdkHelper
import com.cs.bd.business.ecpm.core.AdEcpmActiveUserCallback
import com.cs.bd.business.ecpm.core.AdEcpmConfig
import com.cs.bd.common.app.AppUserAgreement
import com.cs.statistic.server.StatisticsServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.BuyTrackerServer
import testkit.awaitMain
import testkit.coldStart

@RunWith(RobolectricTestRunner::class)
class AdEcpmTest {
    private val app = ApplicationProvider.getApplicationContext<Application>().also { coldStart(it) }

    @Test
    fun eachShowUploadsItsRevenueTheRegisterEventFiresPastTheThresholdAnAdUserActivatesOnce() {
        val server = BuyTrackerServer.start(0)
        val stats = StatisticsServer.start()
        try {
            AppUserAgreement.acceptUserAgreement()
            BuySdkHelper.onUserAgreementAccepted()
            AdEcpmManager::class.java.getDeclaredField("mAdEcpmLogics").apply { isAccessible = true }
                .let { (it.get(null) as MutableList<*>).clear() }
            AdEcpmManager.init(app, 0L, object : AdEcpmConfig {
                override fun isArpuLogic() = false
                override fun isOrganicUser() = false
                override fun isAdUser() = true
                override fun getCampaign() = "spring_ad_01"
                override fun isEnableDefaultCampaign() = false
            })
            var activations = 0
            AdEcpmManager.startActiveUser(object : AdEcpmActiveUserCallback {
                override fun isUserActivated() = activations > 0
                override fun startUserActive() { activations++ }
            })
            val bean = AdInfoBean(ModuleDataItemBean(1).apply { adType = 3; moduleId = 42; adSource = 76 }, null)
            val show = { ecpm: Double -> AdEcpmManager.onAdShow("vid", ATAdInfo("p", "pangle", ecpm), bean) }

            show(1.5)
            AdEcpmManager.enableBuyChannelRegisterStatisticLogic()
            show(150.0)
            show(1.5)
            awaitMain { stats.records(105).size == 3 && synchronized(server.events) { server.events.size } == 1 }
            val revenue = stats.records(105).map { it.split("||") }
            assertEquals(listOf("adv_revenue", "3", "", "42", "TopOn", "spring_ad_01", "0.0015:CNY"), revenue[0].drop(1))
            assertEquals("0.15:CNY", revenue[1].last())
            Thread.sleep(300)
            awaitMain { true }
            assertEquals(listOf("register"), synchronized(server.events) { server.events.map { it.getString("event_name") } })
            assertEquals(1, activations)
        } finally {
            server.close()
            stats.close()
        }
    }
}
