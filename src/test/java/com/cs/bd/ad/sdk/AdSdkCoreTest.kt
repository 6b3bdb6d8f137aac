/*
 * Checks ad SDK core behaviour against a local config server. It covers module JSON parsing with
 * inheritance and sorting, request-cap and dilute-position config stored in shared preferences and
 * the position store, and ad loaders reporting either a result or a single null failure. A fresh
 * AdConfigServer is made before each test and closed after it. The failure switches are system
 * properties cleared in tearDown so they do not carry into later tests.
 */
package com.cs.bd.ad.sdk

import ad.control.ControlManager
import ad.request.AdRequestConfig
import adcallback.AdCallbacks
import adcontrol.AdControlStore
import adfallback.FallbackChecker
import adresult.AdLoadResult
import ads.cache.AdStorageReader
import ads.dilute.DiluteTask
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import app.ad.bean.ModuleDataItemBean
import com.google.android.gms.ads.rewarded.RewardedAd
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stats.EmptyStatsTask
import stubserver.AdConfigServer
import testkit.awaitMain

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdSdkCoreTest {
    private lateinit var server: AdConfigServer
    /**
     * A getter, so each use reads the current application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = AdConfigServer()
    }

    @After
    fun tearDown() {
        server.close()
        System.clearProperty("stub.mopub.fail")
        System.clearProperty("stub.admob.fail")
    }

    @Test
    fun moduleData_childrenInheritParentSettingsAndSortByGroupThenOrder() {
        // Every child reports 9 as its virtual module id.
        val bean = ModuleDataItemBean.parseList(9, JSONObject("""{"saveDataTime":5,
            "p_module":{"ad_type":8,"custom_field":2,"single_request_overtime":3,"daily_display_limit":4},
            "c_module":[{"ad_id":"b2","custom_field2":"b","sort":2},{"ad_id":"b1","custom_field2":"b","sort":1},
                        {"ad_id":"a","custom_field2":"a","sort":3,"ad_type":12}]}"""))!!
        // Children sort by custom_field2, then by sort. Group a comes before b, and within b, b1
        // (sort 1) comes before b2 (sort 2).
        assertEquals(listOf("a", "b1", "b2"), bean.childList.map { it.adId })
        val child = bean.childList[1]
        // Child b1 inherits from the parent: ad_type 8, custom_field 2 as 120000, overtime 3 as
        // 3000, and daily limit 4.
        assertEquals("[8, 120000, 3000, 4, 9]", listOf(child.adType, child.adInterval, child.singleOvertime, child.dailyLimit, child.virtualModuleId).toString())
        // A child's own ad_type of 12 overrides the parent's 8.
        assertEquals(12, bean.childList[0].adType)
        assertEquals(5L, bean.saveDataTime)
    }

    @Test
    fun configModules_storeRequestCapAndDilutePositions() {
        // Module 473 carries the request cap, and module 240 lists the dilute positions.
        server.put(473, """{"datas":{"infos":{"cfgs":[{"gaid_request_toplimit":25}]}}}""")
        server.put(240, """{"datas":{"infos":{"cfgs":[{"conf_list":[
            {"dilute_position":1,"dilute_num_people":3,"refresh_flag":"x","gaid_request_toplimit":7},
            {"dilute_position":2,"dilute_num_people":5}]}]}}}""")
        ControlManager(app).requestConfig()
        // Waits on the main looper until the cap of 25 has been stored.
        awaitMain { AdControlStore.getCount(app) == 25 }
        assertEquals(25, app.getSharedPreferences("ad_sdk", 0).getInt("ad_sdk_mopub_control_count", 0))

        val control = app.getSharedPreferences("ad_control_store", 0)
        DiluteTask(app, EmptyStatsTask()).requestConfig()
        awaitMain { control.getInt("dilute_position_count", 0) == 2 }
        assertEquals(5, control.getInt("dilute_num", 0))
        // Position 2 has no gaid_request_toplimit, so its count falls back to 99999.
        assertEquals(listOf(7, 99999), listOf(control.getInt("control_count_1", 0), control.getInt("control_count_2", 0)))
        val stored = AdStorageReader.getInstance(app).findPosition(1)!!
        assertEquals(listOf(3, 7), listOf(stored.diluteNumPeople, stored.controlCount))
        assertEquals("x", stored.refreshFlag)
        // a new config keeps the stored state of the positions it still has and drops the others
        AdStorageReader.getInstance(app).updatePosition(stored.apply { adid = "ad-1"; diluteTime = 5 })
        server.put(240, """{"datas":{"infos":{"cfgs":[{"conf_list":[{"dilute_position":1,"dilute_num_people":4}]}]}}}""")
        DiluteTask(app, EmptyStatsTask()).requestConfig()
        awaitMain { control.getInt("dilute_position_count", 0) == 1 }
        val kept = AdStorageReader.getInstance(app).findPosition(1)!!
        // Position 1 keeps its adid and diluteTime but takes the new dilute_num_people of 4, and
        // position 2 is removed.
        assertEquals(listOf<Any>("ad-1", 5L, 4), listOf(kept.adid, kept.diluteTime, kept.diluteNumPeople))
        assertNull(AdStorageReader.getInstance(app).findPosition(2))

        // no module on the server: the cap is reset to -1
        server.close()
        // A fresh server with no modules put on it.
        server = AdConfigServer()
        ControlManager(app).requestConfig()
        awaitMain { AdControlStore.getCount(app) == -1 }
    }

    /**
     * Builds a new request config on each call; its adKey is "key".
     */
    private fun request() = AdRequestConfig(AdRequestConfig.AdRequestBuilder(app, 5, "key", -1, null))

    @Test
    fun loaders_reportSuccessOrASingleFailure() {
        val banner = ModuleDataItemBean(1).apply { adType = 1 }
        val results = mutableListOf<Any?>()
        AdLoader.loadAd(app, arrayOf("unit-1"), -1, banner, AdLoadResult(0), "p", request()) { results += it }
        awaitMain { results.isNotEmpty() }
        // On success the result wraps a TextView whose text is Ad.
        assertEquals("Ad", ((results[0] as AdLoadResult).items[0].adObject as TextView).text)
        assertEquals("key", request().adKey)

        results.clear()
        // With the failure switch set, two unit ids still give exactly one null callback, not one
        // per id.
        System.setProperty("stub.mopub.fail", "true")
        AdLoader.loadAd(app, arrayOf("unit-1", "unit-2"), -1, banner, AdLoadResult(0), "p", request()) { results += it }
        awaitMain { results.isNotEmpty() }
        assertEquals(listOf<Any?>(null), results)

        // a MoPub interstitial without an activity fails once, and a later timeout adds nothing
        results.clear()
        val checker = FallbackChecker()
        InterstitialLoadRunnable(app, null, banner, "unit-3", request(), 0, { results += it }, checker).run()
        // A zero-delay timeout check after the failure is expected to add no timeout entry.
        checker.check(0, { results += "timeout" }, Handler(Looper.getMainLooper()))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Any?>(null), results)
        // The failure is stored as -1 under load_result_ followed by the unit id.
        assertEquals(-1, app.getSharedPreferences("ad_control_store", 0).getInt("load_result_unit-3", 0))
        // on its own thread the same failure answers once and lets the thread end
        val thread = Thread(InterstitialTimeoutRunnable(null, 60000, request(), app, "p", ModuleDataItemBean(1).apply { adType = 3 }, { results += it }, arrayOf("unit-5"), "s"))
        thread.start()
        // join waits at most 5 seconds. The thread must have ended by then, well before the 60000
        // passed as its timeout.
        thread.join(5000)
        assertEquals(listOf<Any?>(null, null), results)
        assertTrue(!thread.isAlive)

        // AdMob rewarded: the outcome reaches the callback
        val rewarded = mutableListOf<Any?>()
        val callback = AdCallbacks.Callback { rewarded += it }
        // The first run delivers a rewarded ad object. The second run, made after the failure
        // switch is set, delivers null.
        RewardedAdLoader("unit-4", request(), callback, app).run()
        awaitMain { rewarded.size == 1 }
        System.setProperty("stub.admob.fail", "true")
        RewardedAdLoader("unit-4", request(), callback, app).run()
        awaitMain { rewarded.size == 2 }
        assertTrue(rewarded[0] is RewardedAd)
        assertNull(rewarded[1])
    }
}
