package com.cs.bd.qimengxiangji.main

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.cs.bd.business.deeplink.DeepLinkApi
import com.cs.bd.qimengxiangji.R
import com.cs.bd.qimengxiangji.main.ui.widget.MainScreen
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @get:Rule
    val compose = createComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun cardsAndSettingsCallTheirTargetsAndTheBackButtonShowsOnlyForADeepLinkStart() {
        val taps = mutableListOf<String>()
        DeepLinkApi.onWakeUpApplication()
        compose.setContent { MainScreen(true, { taps += "setting" }, { taps += "young" }, { taps += "gender" }) }
        compose.onNodeWithContentDescription(app.getString(R.string.main_setting)).performClick()
        compose.onAllNodesWithContentDescription("Powered by Compose")[0].performClick()
        compose.onAllNodesWithContentDescription("Powered by Compose")[1].performClick()
        assertEquals(listOf("setting", "young", "gender"), taps)

        val back = app.getString(com.cs.bd.flavors.R.string.deep_link_back)
        DeepLinkApi.onBuyChannelUpdate(app, "summer_campaign")
        compose.onNodeWithText(back).assertDoesNotExist()
        DeepLinkApi.onBuyChannelUpdate(app, "qmxj://open?${DeepLinkApi.KEY_BACK_URL}=source%3A%2F%2Fback")
        compose.onNodeWithText(back).performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("source://back", opened.dataString)

        DeepLinkApi.onWakeUpApplication() // the next start, without a deep link
        compose.onNodeWithText(back).assertDoesNotExist()
    }
}
