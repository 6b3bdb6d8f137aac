/*
 * Robolectric tests of the ad eCPM path: a shown ad's eCPM goes through AdEcpmManager and must
 * reach two local stub servers, the buy tracker (activations and register events) and the
 * statistics server (105 revenue records). Each test starts its stub servers in nested use blocks,
 * so they close in reverse order even when an assertion fails. Before the code under test runs,
 * each test prepares its state, such as the device id, consent, stored buy info or ad config. The
 * first test drives a whole cold start through SplashActivity. The second calls
 * AdEcpmManager.onAdShow directly, after clearing the manager's registered logics by reflection.
 */
package com.cs.bd.business.ecpm

import adinfo.AdInfoBean
import android.app.Application
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.ad.bean.ModuleDataItemBean
import com.anythink.core.api.ATAdInfo
import com.cs.bd.business.ad.AdTestEnv
import com.cs.bd.business.buyChannel.BuySdkHelper
import com.cs.bd.common.app.AppUserAgreement
import com.cs.bd.flavors.configs.ConfigAd
import com.cs.bd.qimengxiangji.splash.SplashActivity
import com.cs.statistic.server.StatisticsServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.BuyTrackerServer
import stubserver.AdConfigServer
import testkit.awaitMain
import testkit.coldStart

@RunWith(RobolectricTestRunner::class)
class AdEcpmTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    // A sandbox of its own: TheRouter's start runs for this test's Application, as in a new process.
    @Config(instrumentedPackages = ["fresh.start.ecpm"])
    fun aBoughtAdUsersFirstShownAdActivatesItAndItsRevenueCarriesTheAdsEcpm() {
        StatisticsServer.start().use { stats ->
            BuyTrackerServer.start(0).use { tracker ->
                AdConfigServer().use { ads ->
                    // a bought device that consented and got its buy info in an earlier run
                    Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "dev-1")
                    // Seeds the tracker stub with a click for the same device, channel, campaign
                    // and campaign id as the buy info stored below.
                    tracker.click("dev-1", 1, "toutiao", "bar_ad_winter", "5150")
                    AppUserAgreement.acceptUserAgreement()
                    app.getSharedPreferences("buyTrackerData", 0).edit().putString("user_info",
                        """{"userFrom":1,"channel":"toutiao","campaign":"bar_ad_winter","campaignId":"5150"}""").apply()
                    // Serves a GM module for the splash cold-start slot's virtual id; the 8 passed
                    // here reappears as the second field of the expected revenue record.
                    ads.put(ConfigAd.adsCommon().splashColdStartFirst.adVirtualId.toInt(), AdTestEnv.module(AdTestEnv.GM, 8, "gm-splash"))
                    // Sets the eCPM reported for the gm-splash ad, and the finally block clears it
                    // so later tests don't see it; 1500 here is expected to come out as 0.015 in
                    // the record.
                    System.setProperty("stub.ecpm.gm-splash", "1500")
                    try {
                        Robolectric.buildActivity(SplashActivity::class.java).setup()
                        // Waits up to 30 s on the main looper for exactly one activation and at
                        // least one 105 record; activations is read under its own lock because it
                        // is written outside this thread.
                        awaitMain(30_000) { synchronized(tracker.activations) { tracker.activations.size } == 1 && stats.records(105).isNotEmpty() }
                    } finally {
                        System.clearProperty("stub.ecpm.gm-splash")
                    }
                    assertEquals("dev-1", tracker.activations[0].getString("android_id"))
                    // Fields after the first one, split on "||": the event name, the 8 from the
                    // module, an empty field, a 0, the platform name, the campaign from the stored
                    // buy info, and the eCPM with its currency.
                    assertEquals(listOf("adv_revenue", "8", "", "0", "GroMore", "bar_ad_winter", "0.015:CNY"),
                        stats.records(105).single().split("||").drop(1))
                }
            }
        }
    }

    @Test
    fun theRegisterEventFiresForAShowPastTheThreshold() {
        coldStart(app)
        BuyTrackerServer.start(0).use { server ->
            AppUserAgreement.acceptUserAgreement()
            BuySdkHelper.onUserAgreementAccepted()
            // Empties AdEcpmManager's private list of logics, so logics left by an earlier start
            // don't also count these shows; get(null) works only because the field is static.
            AdEcpmManager::class.java.getDeclaredField("mAdEcpmLogics").apply { isAccessible = true }
                .let { (it.get(null) as MutableList<*>).clear() }
            AdEcpmManager.enableBuyChannelRegisterStatisticLogic()
            val bean = AdInfoBean(ModuleDataItemBean(1).apply { adType = 3; moduleId = 42; adSource = 76 }, null)
            val show = { ecpm: Double -> AdEcpmManager.onAdShow("vid", ATAdInfo("p", "pangle", ecpm), bean) }

            // 1.5 is expected to stay below the register threshold and 150.0 to pass it, so only
            // one register event may arrive.
            show(1.5)
            show(150.0)
            awaitMain { synchronized(server.events) { server.events.size } == 1 }
            // The pause and the extra idle give a second, unwanted event time to arrive before the
            // list is checked for exactly one.
            Thread.sleep(300)
            awaitMain { true }
            assertEquals(listOf("register"), synchronized(server.events) { server.events.map { it.getString("event_name") } })
        }
    }
}
