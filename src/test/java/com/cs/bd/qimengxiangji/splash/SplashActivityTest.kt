/*
 * Plays two starts of SplashActivity against loopback statistics and buy-tracker servers. The
 * first start has consent declined, then accepted, and the intro opens. The later cold start is
 * for a bought user: splash and interstitial ads load before home opens. The local awaitMain
 * advances the looper's clock so ad delays elapse, and events() reads the 104 records the
 * statistics server received. Order matters: acceptance persists, so the second start skips
 * consent, and app_start values are checked as a growing list.
 */
package com.cs.bd.qimengxiangji.splash

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.cs.bd.business.ad.AdModuleApi
import com.cs.bd.business.ad.manager.listener.IAdListener
import com.cs.bd.common.app.AppUserAgreement
import com.cs.bd.common.app.initBeforeUserAgreement
import com.cs.bd.flavors.configs.ConfigAd
import com.cs.bd.intro.IntroActivity
import com.cs.bd.qimengxiangji.R
import com.cs.bd.qimengxiangji.main.MainActivity
import com.cs.statistic.server.StatisticsServer
import com.yl.lib.sentry.hook.PrivacySentry
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.BuyTrackerServer

@RunWith(RobolectricTestRunner::class)
// A sandbox of its own: TheRouter's start runs for this test's Application, as in a new process.
@Config(instrumentedPackages = ["fresh.start.splash"])
class SplashActivityTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun splash() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    private fun SplashActivity.consent() = findViewById<View>(R.id.layout_consent)

    /** Runs the main looper with its clock moving (the ads' delays) until [done]. */
    private fun awaitMain(seconds: Long = 60, done: () -> Boolean) {
        // Each pass moves the main looper's clock 200 ms but sleeps only 20 ms, so ad delays pass
        // faster than real time. The limit counts real time, 60 s by default.
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done()) {
            assertTrue("not reached in $seconds s", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
    }

    /** The 104 events received, as (event, entrance or value) pairs. */
    private fun StatisticsServer.events() = records(104).map { it.split("||") }.map { it[1] to it[2] + it[3] }

    @Test
    fun firstStartAsksConsentAndOpensIntroLaterStartShowsAdsAndOpensHome() {
        StatisticsServer.start().use { stats ->
            BuyTrackerServer.start(0).use {
                // The controller is kept so the declined page's lifecycle can be taken down after
                // it finishes.
                val declining = Robolectric.buildActivity(SplashActivity::class.java).setup()
                val declined = declining.get()
                assertEquals(View.VISIBLE, declined.consent().visibility)
                declined.findViewById<View>(R.id.tv_consent_decline).performClick()
                assertTrue(declined.isFinishing)
                declining.pause().stop().destroy() // as the system ends a finished page
                // Declining leaves the agreement unaccepted, so the next splash still shows
                // consent.
                assertFalse(AppUserAgreement.isUserAgreementAccepted())

                // first start, an organic user: the intro at once
                val first = splash()
                first.findViewById<View>(R.id.tv_consent_accept).performClick()
                assertTrue(AppUserAgreement.isUserAgreementAccepted())
                awaitMain { first.isFinishing }
                assertEquals(IntroActivity::class.java.name, shadowOf(first).nextStartedActivity.component?.className)
                assertTrue(PrivacySentry.Privacy.isPrivacyShow) // the AgreePrivacy tasks ran
                awaitMain { stats.events().any { it.first == "loading_page_show" } }
                // Exactly one app_start, valued "1", after the first start.
                assertEquals(listOf("1"), stats.events().filter { it.first == "app_start" }.map { it.second })

                // the next cold start, a bought user: home ads preloaded, both splash ads, then home
                System.setProperty("app.buyUserTesting", "true")
                // The list is locked on itself both when the listener adds an id and when the test
                // reads it.
                val loaded = mutableListOf<String>()
                AdModuleApi.addGlobalAdListener(object : IAdListener {
                    override fun onAdLoadStart(adVirtualId: String) {
                        synchronized(loaded) { loaded += adVirtualId }
                    }
                })
                // Runs the pre-consent start tasks again, as a new process would, before the
                // second splash.
                initBeforeUserAgreement(app)
                val later = splash()
                // Consent was accepted earlier, so the later start hides it.
                assertEquals(View.GONE, later.consent().visibility)
                awaitMain(120) { later.isFinishing }
                assertEquals(MainActivity::class.java.name, shadowOf(later).nextStartedActivity.component?.className)
                val ads = ConfigAd.adsCommon()
                // containsAll ignores order and extra loads. Each of the two splash and two
                // interstitial cold-start ids must have begun loading.
                assertTrue(synchronized(loaded) { loaded.toList() }.containsAll(listOf(
                    ads.splashColdStartFirst.adVirtualId, ads.splashColdStartSecond.adVirtualId,
                    ads.interstitialColdStartFirst.adVirtualId, ads.interstitialColdStartSecond.adVirtualId)))
                awaitMain { stats.events().count { it.first == "loading_page_show" } == 2 }
                // The second start appends "2", so both values are checked in order.
                assertEquals(listOf("1", "2"), stats.events().filter { it.first == "app_start" }.map { it.second })
            }
        }
        System.clearProperty("app.buyUserTesting")
    }
}
