/*
 * Checks SettingActivity's Compose rows by their visible titles. The three agreement rows open
 * WebActivity with the matching companion URL, and contact-us shows its address as a toast. The
 * two debug rows open the ad SDKs' test-tool activities. The debug rows depend on the app.debug
 * system property, which the first test sets and clears in finally, so the second test sees them
 * absent.
 */
package com.cs.bd.setting

import android.app.Application
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.cs.bd.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun tap(titleId: Int) = compose.onNodeWithText(app.getString(titleId)).performClick()

    /**
     * Pops the next queued started intent, so each call checks the activity started by the latest
     * tap.
     */
    private fun nextStarted() = shadowOf(app).nextStartedActivity

    @Test
    fun eachRowOpensItsPageOrToolAndBackCloses() {
        System.setProperty("app.debug", "true")
        try {
            val scenario = ActivityScenario.launch(SettingActivity::class.java)
            // Each title maps to the URL constant that WebActivity must receive under KEY_URL.
            for ((title, url) in listOf(
                R.string.setting_privacy_agreement_title to SettingActivity.privacyAgreementUrl,
                R.string.setting_user_agreement_title to SettingActivity.userAgreementUrl,
                R.string.setting_user_info_manifest_title to SettingActivity.userInfoManifestUrl,
            )) {
                tap(title)
                val web = nextStarted()
                assertEquals(WebActivity::class.java.name, web.component?.className)
                assertEquals(url, web.getStringExtra(WebActivity.KEY_URL))
            }
            tap(R.string.setting_contact_us_title)
            assertEquals(app.getString(R.string.setting_contact_us_address), ShadowToast.getTextOfLatestToast())
            tap(R.string.setting_debug_ad_test_gm)
            assertEquals("com.bytedance.mtesttools.api.TTMediationTestTool\$TestToolActivity", nextStarted().component?.className)
            tap(R.string.setting_debug_ad_test_topon)
            assertEquals("com.anythink.debug.api.ATDebuggerUITest\$DebuggerActivity", nextStarted().component?.className)

            compose.onNodeWithContentDescription(app.getString(R.string.setting_back)).performClick()
            // The back icon is found by content description, and clicking it must finish the
            // settings page.
            scenario.onActivity { assertTrue(it.isFinishing) }
        } finally {
            System.clearProperty("app.debug")
        }
    }

    @Test
    fun debugRowsShowOnlyInDebug() {
        // Without app.debug the contact row still shows, so the screen has rendered before the
        // debug rows are found absent.
        ActivityScenario.launch(SettingActivity::class.java)
        compose.onNodeWithText(app.getString(R.string.setting_contact_us_title)).assertExists()
        compose.onNodeWithText(app.getString(R.string.setting_debug_ad_test_gm)).assertDoesNotExist()
        compose.onNodeWithText(app.getString(R.string.setting_debug_ad_test_topon)).assertDoesNotExist()
    }
}
