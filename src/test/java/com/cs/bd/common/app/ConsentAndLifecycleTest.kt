/*
 * Robolectric tests of app-level state kept across cold starts, foreground changes and consent:
 * AppLifecycleManager's launch count and hot-start listeners, AppUserAgreement's consent flag, and
 * statistics held back until consent. Each test begins from commonStartedApp(), and the statistics
 * test reads 104 records from a local StatisticsServer.
 */
package com.cs.bd.common.app

import androidx.appcompat.app.AppCompatActivity
import com.cs.bd.business.statistic.Art104
import com.cs.bd.business.statistic.StatisticsManagerProxy
import com.cs.statistic.server.StatisticsServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testkit.awaitMain
import testkit.commonStartedApp

@RunWith(RobolectricTestRunner::class)
class ConsentAndLifecycleTest {

    @Test
    fun consentAndFirstColdStartOutliveARestart() {
        val app = commonStartedApp()
        assertTrue(AppLifecycleManager.isFirstColdStart())
        assertFalse(AppUserAgreement.isUserAgreementAccepted())
        AppUserAgreement.acceptUserAgreement()

        // Calling initBeforeUserAgreement again acts as a second cold start on the same stored
        // data, so the launch count must reach 2 and consent must be remembered.
        initBeforeUserAgreement(app) // the next cold start
        assertEquals(2, AppLifecycleManager.appLaunchCount)
        assertFalse(AppLifecycleManager.isFirstColdStart())
        assertTrue(AppUserAgreement.isUserAgreementAccepted())
    }

    @Test
    fun returnToForegroundCallsHotStartListeners() {
        commonStartedApp()
        val calls = mutableListOf<String>()
        AppLifecycleManager.addHotStartListener(object : HotStartListener {
            override fun onEnterBackground() { calls += "background" }
            override fun onEnterForeground() { calls += "foreground" }
        })
        val first = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        // The second activity is started but not resumed, so one started page remains when the
        // first one stops.
        val second = Robolectric.buildActivity(AppCompatActivity::class.java).create().start()
        first.pause().stop()
        assertEquals(emptyList<String>(), calls) // another page is still in front
        // Stopping the last started page sends the app to the background, and starting it again
        // brings it back, giving one call of each in that order.
        second.resume().pause().stop()
        second.start()
        assertEquals(listOf("background", "foreground"), calls)
    }

    @Test
    fun statisticsWaitForConsent() {
        val app = commonStartedApp()
        StatisticsServer.start().use { server ->
            Art104.post104("before_consent")
            AppUserAgreement.acceptUserAgreement()
            Art104.post104("after_consent")
            // Event names (field 1) of the 104 records that end in _consent; other 104 traffic is
            // ignored.
            val names = { server.records(104).map { it.split("||")[1] }.filter { it.endsWith("_consent") } }
            awaitMain(15_000) { names().isNotEmpty() }
            // Only the event posted after consent has arrived; the one posted before it is held
            // back.
            assertEquals(listOf("after_consent"), names())
            // Initialising statistics after agreement sends the held event too, after the one
            // already sent.
            StatisticsManagerProxy.initAfterUserAgreement(app)
            awaitMain(15_000) { names().size == 2 }
            assertEquals(listOf("after_consent", "before_consent"), names())
        }
    }
}
