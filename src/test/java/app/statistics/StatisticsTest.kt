/*
 * Checks that buy-tracking and upgrade statistics reach a local statistics server with the
 * expected fields, and that package info lookups honour the flags asked for. The app is
 * cold-started and both local servers are started when each test instance is built, and both are
 * closed after each test. Records are fetched by their protocol id and split on "||" so fields can
 * be compared by position.
 */
package app.statistics

import android.app.Application
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import channel.ChannelUtil
import com.cs.bd.business.buyChannel.BuySdkHelper
import com.cs.bd.modular.plugins.PrivacyProxyResolver
import com.cs.statistic.server.StatisticsServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BuyTrackerServer
import testkit.awaitMain
import testkit.coldStart

@RunWith(RobolectricTestRunner::class)
class StatisticsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>().also { coldStart(it) }
    /**
     * Port 0 lets the tracker server take any free port.
     */
    private val server = BuyTrackerServer.start(0)
    private val stats = StatisticsServer.start()

    @After
    fun stop() {
        server.close()
        stats.close()
    }

    @Test
    fun boughtUserSends45WithTheAppsOwnVersion() {
        // the store app is asked first; its version must not stand for the app's
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.android.vending"
            versionName = "38.1"
        })
        // Registers a click for device dev-1 with source fb, campaign summer and id 78 before the
        // agreement sets off the lookup.
        server.click("dev-1", 2, "fb", "summer", "78")
        BuySdkHelper.onUserAgreementAccepted()
        BuySdkHelper.Api.updateBuyTracker(false)
        // Waits on the main looper until a record with id 45 has arrived.
        awaitMain { stats.records(45).isNotEmpty() }
        val fields = stats.records(45)[0].split("||")
        assertEquals("45", fields[0])
        assertEquals("dev-1", fields[1])
        // The click values come back as utm parameters, joined with a fixed medium and fixed gokey
        // values.
        assertEquals("utm_source=fb&utm_medium=banner&utm_campaignId=78&utm_campaign=summer" +
            "&gokey_channel=adset_name&gokey_click_id=adgroup_name", fields[4])
        assertEquals(listOf("1", "1.0"), fields.subList(9, 11))
        assertEquals(listOf("summer", "", "38.1", "2"), fields.subList(17, 21))
    }

    @Test
    fun packageInfoIsLookedUpForTheFlagsAsked() {
        // With flags 0, the activities array is not filled in.
        assertNull(PrivacyProxyResolver.Proxy.getPackageInfo(app.packageManager, app.packageName, 0)!!.activities)
        val info = PrivacyProxyResolver.Proxy.getPackageInfo(app.packageManager, app.packageName, PackageManager.GET_ACTIVITIES)
        assertTrue(info!!.activities!!.isNotEmpty())
    }

    @Test
    fun upgradeSends103FromUpgradeAndNoUserInfoRequest() {
        // A stored buy channel makes the run count as an upgrade. It is cleared in finally so that
        // later tests start without it.
        ChannelUtil.getInstance(app).prefs.edit().putString("buychannel", "x").commit()
        try {
            BuySdkHelper.onUserAgreementAccepted()
            awaitMain { stats.records(103).isNotEmpty() }
            assertEquals("670||||from_upgrade||1||||||0||1", stats.records(103)[0])
            // The second record puts 1500 in field 1 and the 2 in field 6, where the first record
            // has 0.
            StatisticsUploader.uploadTime(1500, 2, app)
            awaitMain { stats.records(103).size == 2 }
            assertEquals("670||1500||gomo_get_time||1||||||2||1", stats.records(103)[1])
        } finally {
            ChannelUtil.getInstance(app).prefs.edit().clear().commit()
        }
    }
}
