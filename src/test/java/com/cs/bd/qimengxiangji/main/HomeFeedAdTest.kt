package com.cs.bd.qimengxiangji.main

import android.os.Looper
import com.cs.bd.business.ad.AdModuleApi
import com.cs.bd.business.ad.AdTestEnv
import com.cs.bd.business.ad.FeedStatisticProvider
import com.cs.bd.business.ad.strategy.FeedAdStrategy
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testkit.awaitMain

@RunWith(RobolectricTestRunner::class)
class HomeFeedAdTest {

    @Test
    fun theHomeListShowsTheHomeFeedAd() {
        // Ad 204 comes from the GM source with module type 6, the pair Start.seed uses for the
        // feed positions.
        AdTestEnv.setUp(Triple(204, AdTestEnv.GM, 6))
        // a fresh slot, as at a cold start (an earlier test in this sandbox may have made one)
        AdModuleApi.setFeedAd("204", null, FeedAdStrategy({ "204" }, FeedStatisticProvider("-1")))
        try {
            Robolectric.buildActivity(MainActivity::class.java).setup()
            // the phone's clock runs on, so frames are drawn
            awaitMain(20_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); "204" in AdTestEnv.shown() }
        } finally {
            // This is in finally, so a timeout still removes the ad test setup before later tests.
            AdTestEnv.tearDown()
        }
    }
}
