package com.cs.bd.business.ad

import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import com.cs.bd.business.ad.AdTestEnv.GM
import com.cs.bd.business.ad.AdTestEnv.TOPON
import com.cs.bd.business.ad.AdTestEnv.click
import com.cs.bd.business.ad.AdTestEnv.events
import com.cs.bd.business.ad.AdTestEnv.shown
import com.cs.bd.business.ad.AdTestEnv.uploads
import com.cs.bd.business.ad.common.ConstAdPlatform
import com.cs.bd.business.ad.manager.AdManagerApi
import com.cs.bd.business.ad.proxy.base.SingleAdProxy
import com.cs.bd.business.ad.proxy.core.IAdProxyListener
import com.cs.bd.business.ad.strategy.AdStrategyConfig
import com.cs.bd.business.ad.strategy.AdStrategyConfig.Companion.checkDisable
import com.cs.bd.business.ad.strategy.ColdStartHomeAdStrategy
import com.cs.bd.business.ad.strategy.ColdStartSplashAdStrategy
import com.cs.bd.business.ad.strategy.HotStartAdStrategy
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdModuleApiTest {

    /**
     * Wraps testkit.awaitMain so that a timeout reports the recorded events and the AdCore,
     * AdStrategy and AdManager log lines, keeping the original AssertionError as the cause.
     */
    private fun awaitMain(done: () -> Boolean) = try {
        testkit.awaitMain(done = done)
    } catch (e: AssertionError) {
        throw AssertionError("events: $events " + org.robolectric.shadows.ShadowLog.getLogs()
            .filter { it.tag.startsWith("AdCore") || it.tag.startsWith("AdStrategy") || it.tag.startsWith("AdManager") }
            .joinToString("\n") { it.tag + ": " + it.msg }, e)
    }

    @Before
    fun setUp() = AdTestEnv.setUp(
        Triple(101, GM, 8), Triple(102, TOPON, 8), Triple(103, GM, 8), Triple(104, TOPON, 8),
        Triple(201, TOPON, 13), Triple(202, TOPON, 13), Triple(203, GM, 12),
        Triple(301, GM, 8), Triple(302, TOPON, 13), Triple(401, GM, 6), Triple(402, TOPON, 13),
    )

    @After
    fun tearDown() = AdTestEnv.tearDown()

    /**
     * Runs the cold-start splash with a 15 s limit and the two given configs. If anything shows,
     * the first ad must show alone, Skip must bring up the second, and a second Skip ends the
     * flow. If nothing shows, the flow must finish on its own. It returns finished, which is true
     * whenever awaitMain returns.
     */
    private fun splash(first: String, second: String, disabled: Boolean = false): Boolean {
        val activity = Robolectric.buildActivity(AdTestSplashActivity::class.java).setup().get()
        var finished = false
        AdModuleApi.startColdStartSplashAdStrategy(activity, true, System.currentTimeMillis(), 15_000,
            object : ColdStartSplashAdStrategy.AdStrategyListener {
                override fun onAdProgressFinish() { finished = true }
            },
            object : ColdStartSplashAdStrategy.AdStrategyConfigBuilder {
                // checkDisable gets the disabled flag, so with disabled true both configs count as
                // disabled.
                override fun getConfigSplashAdFirst() = AdStrategyConfig(first).checkDisable { disabled }
                override fun getConfigSplashAdSecond() = AdStrategyConfig(second).checkDisable { disabled }
            })
        // Stops waiting when the strategy finishes, because every load failed or the ads are
        // disabled, or when the first ad shows.
        awaitMain { finished || shown().isNotEmpty() }
        if (shown().isNotEmpty()) {
            assertEquals(listOf(first), shown())
            assertTrue(click(activity, "Skip"))
            awaitMain { shown().size == 2 }
            assertEquals(listOf(first, second), shown())
            assertTrue(click(activity, "Skip"))
        }
        awaitMain { finished }
        return finished
    }

    @Test
    fun coldStartSplash_showsBothInOrderThenFinishes_evenWhenLoadsFail_noneWhenDisabled() {
        splash("101", "102")
        assertEquals(listOf("close:101", "close:102"), events.filter { it.startsWith("close:") })
        // 104 (and the SDK's 105) statistics reach the app's uploader
        assertTrue(uploads.containsAll(listOf("open_ad_request", "open_ad_filled", "open_ad_view", "open_ad_close", "105_show")))

        // a GroMore splash that loads but fails to render is a failure, never shown
        events.clear()
        System.setProperty("stub.pangle.renderFail", "true")
        System.setProperty("stub.topon.fail", "true")
        splash("103", "104")
        assertEquals(emptyList<String>(), shown())
        assertTrue(events.contains("fail:103"))

        events.clear()
        // stub.pangle.renderFail is still set from the previous run, and now both SDKs fail to
        // load, so load failures are recorded for 103 and 104.
        System.setProperty("stub.pangle.fail", "true")
        System.setProperty("stub.topon.fail", "true")
        splash("103", "104")
        assertEquals(emptyList<String>(), shown())
        assertTrue(events.containsAll(listOf("fail:103", "fail:104")))

        events.clear()
        // With both configs disabled the listener hears nothing, not even a load start.
        splash("103", "104", disabled = true)
        assertEquals(emptyList<String>(), events)
    }

    @Test
    fun coldStartHome_preloadsInterstitialsThenReward_presentsThemInOrder() {
        val splash = Robolectric.buildActivity(AdTestSplashActivity::class.java).setup().get()
        // The preload runs with the splash activity. 201 and 202 are the interstitials and 203 is
        // the reward ad.
        AdModuleApi.startColdStartHomeAdPreload(splash, true, object : ColdStartHomeAdStrategy.AdStrategyConfigBuilder {
            override fun getConfigInterAdFirst() = AdStrategyConfig("201")
            override fun getConfigInterAdSecond() = AdStrategyConfig("202")
            override fun getConfigRewardAd() = AdStrategyConfig("203")
        })
        awaitMain { events.contains("load:203") }
        assertEquals(listOf("load:201", "load:202", "load:203"), events.filter { it.startsWith("load:") })
        // the reward ad starts loading on the second interstitial's success (before the global
        // listener hears that success)
        val reward = events.indexOf("load:203")
        assertTrue(events.toString(), events.take(reward).count { it.startsWith("ok:") } == 1 && events[reward + 1].startsWith("ok:20"))

        val home = Robolectric.buildActivity(AdTestMainActivity::class.java).setup().get()
        AdModuleApi.startColdStartHomeAdPresent(home)
        // The ads show in the order 201, 202, 203, and each is closed from whichever activity
        // holds its Close button. For 203 the main looper first advances by the stub video's
        // length, and afterwards a reward event is expected.
        for (id in listOf("201", "202", "203")) {
            awaitMain { shown().lastOrNull() == id }
            // the reward ad is shown with the preload's context (the splash screen)
            if (id == "203") shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TTRewardVideoAd.VIDEO_MILLIS))
            assertTrue(click(home, "Close") || click(splash, "Close"))
        }
        awaitMain { events.contains("close:203") }
        assertEquals(listOf("201", "202", "203"), shown())
        assertTrue(events.contains("reward:203"))
    }

    @Test
    fun hotStart_showsSplashThenInterstitial_notWithinInterval_notFromAdScreen() {
        val config = object : HotStartAdStrategy.AdStrategyConfigBuilder {
            override val configSplash = AdStrategyConfig("301")
            override val configInterstitial = AdStrategyConfig("302")
        }
        // With both numeric arguments 0 the first background-and-return shows ads. The second
        // call, with 3_600_000 for each, leads to a return that shows nothing.
        AdModuleApi.startHotStartAd(false, config, 0, 0)
        val home = Robolectric.buildActivity(AdTestMainActivity::class.java).setup()

        // back from an ad screen: not a hot start
        val ad = Robolectric.buildActivity(AdActivity::class.java).create().start()
        home.pause().stop()
        ad.pause().stop()
        home.restart().resume()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), events)

        // A plain trip to the background and back shows splash 301, Skip leads to interstitial 302
        // and Close ends it.
        home.pause().stop()
        home.restart().resume()
        awaitMain { shown() == listOf("301") }
        assertTrue(click(home.get(), "Skip"))
        awaitMain { shown() == listOf("301", "302") }
        assertTrue(click(home.get(), "Close"))
        awaitMain { events.contains("close:302") }

        events.clear()
        AdModuleApi.startHotStartAd(false, config, 3_600_000, 3_600_000)
        home.pause().stop()
        home.restart().resume()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), events)
    }

    @Test
    fun feedAdLandsInContainer_fullScreenAdShowsClosesAndPreloads() {
        val activity = Robolectric.buildActivity(AdTestMainActivity::class.java).setup().get()
        val feed = AdModuleApi.getFeedAd("401")
        feed.loadAd(activity)
        awaitMain { feed.isAdCanShow() }
        val container = FrameLayout(activity)
        activity.setContentView(container)
        // The feed ad is shown into a fresh FrameLayout set as the content view, and the stub
        // places a TextView reading "Ad" as its first child.
        feed.showAd(activity, container)
        awaitMain { shown() == listOf("401") }
        assertEquals("Ad", (container.getChildAt(0) as android.widget.TextView).text)

        // With isAutoPreload true, closing the ad starts a second load of 402, which comes after
        // close:402 in the events.
        val full = AdModuleApi.getFullScreenAd("402", isAutoPreload = true)
        full.loadAd(activity)
        awaitMain { full.isAdCanShow() }
        full.showAd(activity)
        awaitMain { shown().contains("402") }
        assertTrue(click(activity, "Close"))
        awaitMain { events.count { it == "load:402" } == 2 }
        assertTrue(events.indexOf("close:402") < events.lastIndexOf("load:402"))
        // the preloaded ad is the one the strategy shows next
        awaitMain { full.isAdCanShow() }
    }

    @Test
    fun showWithoutLoadedAd_reportsShowFailed() {
        val activity = Robolectric.buildActivity(AdTestMainActivity::class.java).setup().get()
        // Neither 501 nor 502 is a module served in setUp, and nothing was loaded. Showing 501
        // through the core provider must reach the global listener as showfail, and 502 must
        // report showfail to the proxy's own listener.
        AdManagerApi.coreAdProvider!!.showAd(activity, "501", null)
        SingleAdProxy("502", object : IAdProxyListener {
            override fun onAdShowFailed(adVirtualId: String, code: Int, msg: String) { events += "showfail:$adVirtualId" }
        }).showAd(activity)
        awaitMain { events.containsAll(listOf("showfail:501", "showfail:502")) }
    }

    @Test
    fun launchTestTools_opensTheSdkDebugScreens() {
        val app = RuntimeEnvironment.getApplication()
        // Each platform must start its SDK's debug activity, checked by class name through the
        // next started activity.
        AdModuleApi.launchTestTools(app, ConstAdPlatform.GroMore)
        assertEquals("com.bytedance.mtesttools.api.TTMediationTestTool\$TestToolActivity",
            shadowOf(app).nextStartedActivity.component!!.className)
        AdModuleApi.launchTestTools(app, ConstAdPlatform.TopOn)
        assertEquals("com.anythink.debug.api.ATDebuggerUITest\$DebuggerActivity",
            shadowOf(app).nextStartedActivity.component!!.className)
    }
}
