/*
 * Tests BuySdkHelper's buy-channel flow against a local BuyTrackerServer. Consent starts the
 * fetch, and the splash-style wait returns the UserInfo, or null on timeout. Activation reaches
 * the server once, and later starts know the stored info and can refresh it. Delayed events are
 * stored, uploaded and removed, and pending ones are sent at the next start. Each test instance
 * cold-starts the application through testkit and closes the server afterwards. waitForBuyInfo
 * runs the wait in a main-thread coroutine and returns once awaitMain sees it done.
 */
package com.cs.bd.business.buyChannel

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.db.DaoManager
import com.cs.bd.buytracker.data.http.model.vrf.UserInfo
import com.cs.bd.common.app.AppUserAgreement
import com.cs.statistic.server.StatisticsServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BuyTrackerServer
import testkit.awaitMain
import testkit.coldStart
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BuyChannelTest {
    /**
     * JUnit creates a new instance for each test, so every test begins with this cold start.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>().also { coldStart(it) }
    /**
     * A var, because the event test closes this server and starts another.
     */
    private var server = BuyTrackerServer.start(0)

    @After
    fun stop() = server.close()

    /** The splash's wait, run on the main thread as the splash runs it. */
    private fun waitForBuyInfo(timeoutMillis: Long, advance: Boolean = false): UserInfo? {
        var done = false
        var info: UserInfo? = null
        CoroutineScope(Dispatchers.Main).launch {
            info = BuySdkHelper.waitForBuyInfo(timeoutMillis)
            done = true
        }
        // With advance, the main looper's clock moves by the whole timeout, so the wait can end
        // without that much real time passing.
        if (advance) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(timeoutMillis))
        awaitMain { done }
        return info
    }

    @Test
    fun consentFetchesTheBuyInfoActivationGoesOnceAndALaterStartRefreshesIt() {
        // Device dev-1 gets a click with channel toutiao and campaign YYF03_ad_spring, so the
        // fetched info is not organic.
        server.click("dev-1", 1, "toutiao", "YYF03_ad_spring", "77")
        BuySdkHelper.onUserAgreementAccepted()
        assertEquals("YYF03_ad_spring", waitForBuyInfo(10_000)!!.campaign)
        assertFalse(BuySdkHelper.isOrganic())
        assertTrue(BuySdkHelper.isAdUser())
        assertFalse(BuySdkHelper.isChannelPackage())
        assertEquals("toutiao", BuySdkHelper.getBuyChannel())
        // These are the campaign type and buy channel type this click yields.
        assertEquals(2, BuySdkHelper.getCampaignType())
        assertEquals(1, BuySdkHelper.getBuyChannelType())

        BuySdkHelper.Api.activateUser()
        awaitMain { BuySdkHelper.Api.isUserActivated() }
        // The repeat call after activation must not reach the server again: it records exactly one
        // activation.
        BuySdkHelper.Api.activateUser()
        coldStart(app)
        BuySdkHelper.onUserAgreementAccepted()
        // the next start knows the stored buy info at once
        assertEquals("YYF03_ad_spring", waitForBuyInfo(10)!!.campaign)
        // A second click with campaign summer. updateBuyTracker(false) refreshes the remote data,
        // whose second value is the campaign, and the user then stops counting as an ad user.
        server.click("dev-1", 2, "fb", "summer", "78")
        BuySdkHelper.Api.updateBuyTracker(false)
        awaitMain { BuySdkHelper.getRemoteBuyChannelData().value != null }
        assertEquals("summer", BuySdkHelper.getRemoteBuyChannelData().value!!.second)
        assertEquals("summer", BuySdkHelper.getBuyChannelCampaign())
        assertFalse(BuySdkHelper.isAdUser())
        assertEquals(1, synchronized(server.activations) { server.activations.size })
    }

    @Test
    fun businessInitJoinsTheStart() {
        assertTrue(BuySdkCoreProcess.isInitialized)
    }

    @Test
    fun noAnswerInTimeGivesNullAndCountsAsBought() {
        StatisticsServer.start().use { stats ->
            AppUserAgreement.acceptUserAgreement()
            server.close()
            BuySdkHelper.onUserAgreementAccepted()
            assertNull(waitForBuyInfo(3_000, advance = true))
            assertFalse(BuySdkHelper.isOrganic())
            // Picks the first 104 record whose second ||-separated field is af_back. The whole
            // record is then compared field for field.
            val afBack = { stats.records(104).firstOrNull { it.split("||")[1] == "af_back" } }
            awaitMain { afBack() != null }
            assertEquals("0||af_back||3.0||1||2||3||||||||", afBack())
        }
    }

    @Test
    fun eventsAreStoredUploadedAndRemovedPendingOnesAtTheNextStart() {
        BuySdkHelper.onUserAgreementAccepted()
        // no ad click for this device: organic
        assertTrue(waitForBuyInfo(10_000)!!.isOrganic)
        assertTrue(BuySdkHelper.isOrganic())
        val dao = { DaoManager.instance.session.eventInfoDao }
        BuySdkHelper.Api.trackDelayedEvent("first_open")
        // A successful upload leaves one event on the server and no row in the event table.
        awaitMain { synchronized(server.events) { server.events.size } == 1 && dao().loadAll().isEmpty() }
        assertEquals("first_open", server.events[0].getString("event_name"))
        assertEquals("dev-1", server.events[0].getString("device_id"))

        // With the server closed, the second event stays stored. The sleep and the following wait
        // check that it is still there, exactly once.
        server.close()
        BuySdkHelper.Api.trackDelayedEvent("second_open")
        awaitMain { dao().loadAll().size == 1 }
        Thread.sleep(500)
        awaitMain { true }
        assertEquals(1, dao().loadAll().size)

        server = BuyTrackerServer.start(0)
        // After the next cold start and consent, the pending event is the one uploaded, and its
        // row is removed.
        coldStart(app)
        BuySdkHelper.onUserAgreementAccepted()
        awaitMain { synchronized(server.events) { server.events.size } == 1 && dao().loadAll().isEmpty() }
        assertEquals("second_open", server.events[0].getString("event_name"))
    }

    @Test
    fun anEventIsDroppedWhenTheEventDbCannotOpen() {
        // a folder where the DB file goes: no session, so the receiver has no executor
        app.getDatabasePath("buy_tracker_event.db").mkdirs()
        BuySdkHelper.onUserAgreementAccepted()
        assertTrue(waitForBuyInfo(10_000)!!.isOrganic)
        // No DAO session exists. Tracking an event must then return without throwing, and so must
        // the main-thread wait after it.
        assertNull(DaoManager.instance.session)
        BuySdkHelper.Api.trackDelayedEvent("first_open")
        awaitMain { true }
    }
}
