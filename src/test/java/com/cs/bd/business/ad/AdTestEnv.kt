package com.cs.bd.business.ad

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.cs.bd.business.ad.common.ConfigAbility
import com.cs.bd.business.ad.core.AdCoreProcess
import com.cs.bd.business.ad.manager.AdManagerApi
import com.cs.bd.business.ad.manager.listener.IAdListener
import com.cs.bd.business.ad.manager.sdk.AdSdkProviderBuilder
import com.cs.bd.business.ad.util.AdStatistic
import adinfo.AdInfoBean
import org.robolectric.RuntimeEnvironment
import stubserver.AdConfigServer
import testkit.awaitMain
import java.util.concurrent.CopyOnWriteArrayList

class AdTestMainActivity : ComponentActivity()
class AdTestSplashActivity : ComponentActivity()
class AdActivity : ComponentActivity()

/**
 * Starts the ad layer once per test JVM as ClientSdkInitManager does (GroMore + TopOn, uploader,
 * consent), records ad events and 104 uploads, and serves module configs on loopback.
 */
object AdTestEnv {
    /**
     * Written as ad_source in the module JSON built by module().
     */
    const val GM = 70
    const val TOPON = 76

    /**
     * Copy-on-write lists, so tests can read and filter them while listener callbacks append.
     */
    val events = CopyOnWriteArrayList<String>()
    val uploads = CopyOnWriteArrayList<String>()
    private var sInitialized = false
    lateinit var server: AdConfigServer

    /**
     * Keeps only the option code of each 104 upload, e.g. "open_ad_view".
     */
    private val uploader = object : AdStatistic.IAdStatisticUploader {
        override fun upload104Statistic(optionCode: String, statisticObj: String?, entrance: String?, tabCategory: String?,
            position: String?, associatedObj: String?, aId: String?, remark: String?, optionResults: Int) {
            uploads += optionCode
        }
    }

    /**
     * Each callback appends "<kind>:<virtual id>". For example, a load start for 201 adds
     * "load:201", and a load success adds "ok:201".
     */
    private val listener = object : IAdListener {
        override fun onAdLoadStart(adVirtualId: String) { events += "load:$adVirtualId" }
        override fun onAdLoadSuccess(adVirtualId: String, fromServer: Boolean) { events += "ok:$adVirtualId" }
        override fun onAdLoadFailed(adVirtualId: String, code: Int, msg: String) { events += "fail:$adVirtualId" }
        override fun onAdShowSuccess(adVirtualId: String, adObject: Any?, adInfoBean: AdInfoBean?) { events += "show:$adVirtualId" }
        override fun onAdClosed(adVirtualId: String) { events += "close:$adVirtualId" }
        override fun onAdShowFailed(adVirtualId: String, code: Int, msg: String) { events += "showfail:$adVirtualId" }
        override fun onAdEarnedReward(adVirtualId: String) { events += "reward:$adVirtualId" }
    }

    fun setUp(vararg modules: Triple<Int, Int, Int>) {
        server = AdConfigServer()
        // Each id gets a module whose ad id is "real-<id>". For example, Triple(101, GM, 8) gives
        // p_module ad_type 8 and one c_module entry with ad_id "real-101", ad_source 70 and
        // ad_type 8.
        modules.forEach { (id, source, type) -> server.put(id, module(source, type, "real-$id")) }
        events.clear()
        uploads.clear()
        val app = RuntimeEnvironment.getApplication()
        if (!sInitialized) {
            sInitialized = true
            val builder = AdSdkProviderBuilder("goId", "googleId", "200", 0L)
                .enableGroMore("gm-app", "app").enableTopOn("to-app", "to-key")
            AdModuleApi.init(app, ConfigAbility(isShowLog = true, isDebug = false), builder, uploader)
            AdModuleApi.addGlobalAdListener(listener)
            AdModuleApi.onUserAgreementAccepted()
            // The core provider must exist before the uploader and the provider builder are set
            // again.
            awaitMain { AdManagerApi.coreAdProvider != null }
            // in case another test started the ad layer first with its own parts
            AdStatistic.setUploader(uploader)
            AdManagerApi.setCoreAdProviderBuilder(app, builder)
        }
        // A new Application per test: the lifecycle tracking moves to it with a fresh state.
        for ((name, value) in listOf("sIsEnterBackground" to false, "sIsEnterHome" to false, "sIsHotStart" to false,
            "sRecentlyStopActivityName" to "", "sStartedActivityCount" to 0)) {
            AdCoreProcess::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, value)
        }
        // Unregistering first keeps AdCoreProcess registered once, even when the application
        // already has it.
        app.unregisterActivityLifecycleCallbacks(AdCoreProcess)
        app.registerActivityLifecycleCallbacks(AdCoreProcess)
    }

    fun tearDown() {
        server.close()
        System.clearProperty("stub.pangle.fail")
        System.clearProperty("stub.topon.fail")
        System.clearProperty("stub.pangle.renderFail")
    }

    fun module(source: Int, type: Int, adId: String) =
        """{"p_module":{"module_id":1,"ad_type":$type},"c_module":[{"ad_id":"$adId","ad_source":$source,"ad_type":$type}]}"""

    /**
     * For example, events load:101, show:101, close:101, show:102 give ["101", "102"].
     */
    fun shown() = events.filter { it.startsWith("show:") }.map { it.removePrefix("show:") }

    /** Clicks the first view showing [text] (the stand-ins' "Skip" / "Close" buttons). */
    fun click(activity: Activity, text: String): Boolean {
        // A depth-first search from the decor view. Only a TextView whose text matches exactly and
        // that is shown qualifies. When none matches, click returns false without clicking.
        fun find(view: View): View? = when {
            view is TextView && view.text == text && view.isShown -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        val view = find(activity.window.decorView) ?: return false
        return view.performClick()
    }
}
