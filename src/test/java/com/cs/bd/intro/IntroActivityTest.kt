/*
 * Robolectric tests of the intro screen's three ways out and the 104 statistics events each one
 * sends. Before each test, a StatisticsServer is started, the app is started and consent is given;
 * after each test, the server is closed. Each exit must open MainActivity and finish the intro.
 * The tests tell the exits apart by the entrance field of the function_click and function_close
 * events.
 */
package com.cs.bd.intro

import android.os.Looper
import com.cs.bd.common.app.AppUserAgreement
import com.cs.statistic.server.StatisticsServer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import testkit.awaitMain
import testkit.commonStartedApp

@RunWith(RobolectricTestRunner::class)
class IntroActivityTest {
    private lateinit var server: StatisticsServer

    @Before
    fun setUp() {
        server = StatisticsServer.start()
        commonStartedApp()
        AppUserAgreement.acceptUserAgreement()
        // MediaInfo(1000, 0) gives every data source a 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(1000, 0) }
    }

    @After
    fun tearDown() = server.close()

    /** (event, entrance) of each 104 record received, in order. */
    private fun events(count: Int): List<Pair<String, String>> {
        // Waits up to 15 s for at least count records, then pairs field 1 (the event) with field 3
        // (the entrance) of each one.
        awaitMain(15_000) { server.records(104).size >= count }
        return server.records(104).map { it.split("||").let { f -> f[1] to f[3] } }
    }

    private fun assertOpenedHomeAndFinished(activity: IntroActivity) {
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("com.cs.bd.qimengxiangji.main.MainActivity", intent.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun tryButtonPostsEventsOpensHomeAndStopsTheCountdown() {
        val activity = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        assertEquals(listOf("function_view" to ""), events(1))

        activity.findViewById<android.view.View>(com.cs.bd.camera.intro.R.id.tv_try).performClick()
        assertOpenedHomeAndFinished(activity)
        // Runs 6 s of main-looper time, more than the countdown needs, to show that the cancelled
        // countdown sends nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals(listOf("function_view" to "", "function_click" to "1", "function_close" to "1"), events(3))
        // Gives any late record time to arrive before checking that the count stays at 3.
        Thread.sleep(300)
        assertEquals(3, server.records(104).size) // no close "3" from the cancelled countdown
    }

    @Test
    fun closeIconAndCountdownLeaveWithTheirEntrances() {
        val closed = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        closed.findViewById<android.view.View>(com.cs.bd.camera.intro.R.id.image_view_close).performClick()
        assertOpenedHomeAndFinished(closed)
        // The first record is function_view; the close icon sends entrance 2.
        assertEquals(listOf("function_click" to "2", "function_close" to "2"), events(3).drop(1))

        val waited = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        // After 4 s there are 4 records: view, click and close from the first screen plus the
        // second screen's view. One more second ends the countdown, which sends close with
        // entrance 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(4, events(4).size)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertOpenedHomeAndFinished(waited)
        assertEquals("function_close" to "3", events(5).last())
    }
}
