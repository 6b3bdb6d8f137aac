package com.cs.bd.qimengxiangji.main

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.cs.bd.business.ad.AdModuleApi
import com.cs.bd.business.ad.AdTestEnv
import com.cs.bd.business.ad.FeedStatisticProvider
import com.cs.bd.business.ad.strategy.FeedAdStrategy
import com.cs.bd.qimengxiangji.main.ui.widget.MainScreenFeedAdItem
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class HomeFeedAdTest {

    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    @Config(application = Application::class)
    fun mainScreenFeedAdItemShowsTheHomeFeedAd() {
        AdTestEnv.setUp(Triple(204, AdTestEnv.GM, 6))
        // a fresh slot, as at a cold start (an earlier test in this sandbox may have made one)
        AdModuleApi.setFeedAd("204", null, FeedAdStrategy({ "204" }, FeedStatisticProvider("-1")))
        try {
            compose.setContent { LazyColumn { item { MainScreenFeedAdItem() } } }
            compose.waitUntil(20_000) { "204" in AdTestEnv.shown() }
        } finally {
            AdTestEnv.tearDown()
        }
    }
}
