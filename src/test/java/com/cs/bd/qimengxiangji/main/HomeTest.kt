/*
 * Walks MainActivity's home screen through Compose semantics. The settings icon and the two
 * feature cards must start their activities, and the deep-link back button must follow
 * DeepLinkApi's state. onWakeUpApplication() marks a fresh start and onBuyChannelUpdate() feeds a
 * channel string. The button shows only while that string carries KEY_BACK_URL.
 */
package com.cs.bd.qimengxiangji.main

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import com.cs.bd.album.AlbumActivity
import com.cs.bd.setting.SettingActivity
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.cs.bd.business.deeplink.DeepLinkApi
import com.cs.bd.qimengxiangji.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun cardsAndSettingsOpenTheirTargetsAndTheBackButtonShowsOnlyForADeepLinkStart() {
        DeepLinkApi.onWakeUpApplication()
        ActivityScenario.launch(MainActivity::class.java)
        compose.onNodeWithContentDescription(app.getString(R.string.main_setting)).performClick()
        assertEquals(SettingActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        // Both cards share one content description, so the index picks the card. Each card opens
        // the album with its own target route.
        for ((card, route) in listOf(0 to "feature/oldFace/youngFaceAnalyze", 1 to "feature/genderSwap")) {
            compose.onAllNodesWithContentDescription("Powered by Compose")[card].performClick()
            val album = shadowOf(app).nextStartedActivity
            assertEquals(AlbumActivity::class.java.name, album.component?.className)
            assertEquals(route, album.getStringExtra(AlbumActivity.KEY_TARGET_ROUTE))
        }

        val back = app.getString(com.cs.bd.flavors.R.string.deep_link_back)
        DeepLinkApi.onBuyChannelUpdate(app, "summer_campaign")
        compose.onNodeWithText(back).assertDoesNotExist()
        DeepLinkApi.onBuyChannelUpdate(app, "qmxj://open?${DeepLinkApi.KEY_BACK_URL}=source%3A%2F%2Fback")
        compose.onNodeWithText(back).performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("source://back", opened.dataString)

        // A new wake-up drops the back URL, so the button goes while the same activity keeps
        // running.
        DeepLinkApi.onWakeUpApplication() // the next start, without a deep link
        compose.onNodeWithText(back).assertDoesNotExist()
    }
}
