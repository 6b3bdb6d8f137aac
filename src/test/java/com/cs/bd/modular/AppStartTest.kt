/*
 * Starts MyApp under Robolectric, runs TheRouter's AgreePrivacy task, and waits until
 * PrivacySentry.Privacy.isPrivacyShow is true. It then checks that every route in the seven
 * generated RouterMap JSON arrays resolves through matchRouteMap to its listed class. It also
 * checks that there are 11 routes in all and that feature/home opens MainActivity.
 */
package com.cs.bd.modular

import a.RouterMap__TheRouter__10967910
import a.RouterMap__TheRouter__1269698718
import a.RouterMap__TheRouter__1406104600
import a.RouterMap__TheRouter__2081757287
import a.RouterMap__TheRouter__36537790
import a.RouterMap__TheRouter__504355404
import a.RouterMap__TheRouter__811409428
import androidx.test.core.app.ApplicationProvider
import com.therouter.TheRouter
import com.therouter.router.matchRouteMap
import com.yl.lib.sentry.hook.PrivacySentry
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testkit.awaitMain

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun appStartsWithPrivacySentryAndEveryRoute() {
        ApplicationProvider.getApplicationContext<MyApp>()
        TheRouter.runTask("AgreePrivacy")
        awaitMain { PrivacySentry.Privacy.isPrivacyShow }

        val maps = listOf(
            RouterMap__TheRouter__10967910.ROUTERMAP, RouterMap__TheRouter__1269698718.ROUTERMAP,
            RouterMap__TheRouter__1406104600.ROUTERMAP, RouterMap__TheRouter__2081757287.ROUTERMAP,
            RouterMap__TheRouter__36537790.ROUTERMAP, RouterMap__TheRouter__504355404.ROUTERMAP,
            RouterMap__TheRouter__811409428.ROUTERMAP,
        )
        var routes = 0
        for (map in maps) {
            val items = JSONArray(map)
            for (i in 0 until items.length()) {
                val item = items.getJSONObject(i)
                // Each entry's path must resolve to exactly the class listed with it; a path that
                // doesn't match gives null and fails.
                assertEquals(item.getString("className"), matchRouteMap(item.getString("path"))?.className)
                routes++
            }
        }
        // Pins the total, so any route that is added or removed must also change this 11.
        assertEquals(11, routes)
        assertEquals("com.cs.bd.qimengxiangji.main.MainActivity", matchRouteMap("feature/home")?.className)
    }
}
