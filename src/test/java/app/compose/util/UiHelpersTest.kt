/*
 * Checks the night-time window and the ad gating per mode by moving the JVM default time zone so
 * that the local hour matches each case. It also checks text concatenation and the name lookups
 * for layer types and JSON tokens. The default zone and the ad ability are global, so both are
 * captured when the test instance is built and put back after each test.
 */
package app.compose.util

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.util.text.TextHelper
import com.cs.bd.business.ad.common.ConfigAbility
import com.cs.bd.business.ad.core.AdCoreSetting
import java.util.Calendar
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testkit.awaitMain

@RunWith(RobolectricTestRunner::class)
class UiHelpersTest {

    /**
     * Captured before any test moves it, so restore can put the original zone back.
     */
    private val zone = TimeZone.getDefault()
    private val ability = AdCoreSetting.ability

    @After
    fun restore() {
        TimeZone.setDefault(zone)
        AdCoreSetting.ability = ability
    }

    /** Moves the default zone so that the local hour now is [hour]. */
    private fun atHour(hour: Int) {
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
        // This is the offset from UTC that makes the local hour equal hour. For example, hour 23
        // at UTC hour 5 gives (23-5+24)%24 = 18, which is above 14 and so becomes -6, keeping the
        // offset within -9 to +14.
        var offset = (hour - utc + 24) % 24
        if (offset > 14) offset -= 24
        // Builds a GMT+h or GMT-h zone id with whole hours only, so the minutes of local time stay
        // unchanged.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT" + (if (offset < 0) "-" else "+") + Math.abs(offset)))
    }

    @Test
    fun nightTimeAndAdAllowedByMode() {
        val ctx = ApplicationProvider.getApplicationContext<Context>()
        AdCoreSetting.ability = ConfigAbility(isEnable = false)
        // Each pair is a local hour and the expected night flag. Hours 23, 0 and 6 count as night
        // while 22 and 7 do not, which marks both edges of the window.
        for ((hour, night) in listOf(23 to true, 0 to true, 6 to true, 7 to false, 22 to false)) {
            atHour(hour)
            assertEquals("hour $hour", night, isNightTime())
            assertEquals(night, isAdAllowed(4, 1, ctx))
            // Web ads off: mode 5 is allowed only at night.
            assertEquals(night, isAdAllowed(5, 1, ctx))
        }
        assertTrue(isAdAllowed(3, 1, ctx))
        assertFalse(isAdAllowed(1, 1, ctx))
        // Web ads on (module enabled, user agreed): mode 5 is allowed by day too.
        AdCoreSetting.ability = ConfigAbility(isEnable = true)
        // The result is checked only after the test waits on the main thread for
        // complianceObservable to report true.
        AdCoreSetting.onCompliant()
        awaitMain { AdCoreSetting.complianceObservable.value == true }
        assertTrue(isAdAllowed(5, 1, ctx))
        // Mode 0 and inline mode 6 are expected to throw NullPointerException. The AssertionError
        // is thrown only if the call returns normally, and the catch does not swallow it because
        // it is not an NPE.
        for (bad in listOf({ isAdAllowed(0, 1, ctx) }, { isInlineMode(6) })) {
            try {
                bad()
                throw AssertionError("no NullPointerException")
            } catch (e: NullPointerException) {
            }
        }
    }

    @Test
    fun revenueStringAndLayerAndTokenNames() {
        // 125000 / 100000.0f is 1.25, so the float string followed by ":CNY" gives "1.25:CNY".
        assertEquals("1.25:CNY", TextHelper.concat((125000 / 100000.0f).toString(), ":CNY"))
        // Each null part is written as the text null.
        assertEquals("nullnull", TextHelper.concat(null, null))
        assertEquals("TEXT", getLayerTypeName(6))
        assertEquals("PRE_COMP", getLayerTypeName(1))
        // An unknown layer type gives the string "null" rather than a null reference.
        assertEquals("null", getLayerTypeName(0))
        assertEquals("BEGIN_ARRAY", TextHelper.jsonTokenName2(1))
        assertEquals("END_DOCUMENT", TextHelper.jsonTokenName2(10))
        assertEquals("null", TextHelper.jsonTokenName2(11))
    }
}
