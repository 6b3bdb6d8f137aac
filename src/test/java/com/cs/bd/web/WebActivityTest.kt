/*
 * Checks that the feature/web route opens WebActivity with the given URL and that its back control
 * closes it.
 */
package com.cs.bd.web

import android.app.Application
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.test.core.app.ApplicationProvider
import com.therouter.TheRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebActivityTest {

    @Test
    fun webRouteShowsTheGivenUrlAndBackCloses() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Navigation only queues an intent. The activity is then built from that intent, so the
        // URL extra must pass through the route.
        TheRouter.build("feature/web").withString(WebActivity.KEY_URL, "http://127.0.0.1:1/privacy").navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        // The casts fix the layout: a LinearLayout whose child 0 is the back control and child 1
        // the WebView.
        val page = activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as LinearLayout
        val webView = page.getChildAt(1) as WebView
        assertEquals("http://127.0.0.1:1/privacy", shadowOf(webView).lastLoadedUrl)
        page.getChildAt(0).performClick()
        assertTrue(activity.isFinishing)
    }
}
