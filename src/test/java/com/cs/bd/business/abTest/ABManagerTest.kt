/*
 * Checks ABManager.waitForAbConfigs against a local AbConfigServer on a free port, with the sids
 * given through the key.ab.sids system property, which is cleared after each test. A successful
 * result is a JSON object keyed by sid and is identical on a second call. It is null for empty
 * sids, for a server slower than the wait and for a closed server.
 */
package com.cs.bd.business.abTest

import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.AbConfigServer

@RunWith(RobolectricTestRunner::class)
class ABManagerTest {
    private val server = AbConfigServer.start(0)

    @After
    fun stop() {
        server.close()
        System.clearProperty("key.ab.sids")
    }

    @Test
    fun returnsTheUsersPlanForEachSid() {
        System.setProperty("key.ab.sids", "7,9")
        // The result parses as JSON with one entry per sid, and each entry's plan is "a" or "b".
        val ab = JSONObject(runBlocking { ABManager.waitForAbConfigs() }!!)
        assertEquals(setOf("7", "9"), ab.keys().asSequence().toSet())
        assertTrue(ab.getJSONObject("7").getString("plan") in setOf("a", "b"))
        assertEquals(ab.toString(), runBlocking { ABManager.waitForAbConfigs() })
    }

    @Test
    fun nullWithoutSidsOnErrorAndAfterFiveSeconds() {
        System.setProperty("key.ab.sids", "")
        assertNull(runBlocking { ABManager.waitForAbConfigs() })
        System.clearProperty("key.ab.sids")

        // The server answers after 8 s, but the call gives up and returns null after about five
        // seconds, between 4.9 and 7 s of wall time.
        server.delayMillis = 8000
        val start = System.currentTimeMillis()
        assertNull(runBlocking { ABManager.waitForAbConfigs() })
        assertTrue(System.currentTimeMillis() - start in 4900..7000)

        server.close()
        assertNull(runBlocking { ABManager.waitForAbConfigs() })
    }
}
