package launcher

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.cs.bd.business.ad.AdTestEnv
import com.cs.bd.flavors.configs.ConfigAd
import com.cs.bd.flavors.configs.ServerConfig
import com.cs.statistic.server.StatisticsServer
import java.io.File
import java.time.Duration
import kotlin.random.Random
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import server.AbConfigServer
import server.BuyTrackerServer
import server.GoCloudServer
import server.GraphicsServer
import stubserver.AdConfigServer

/**
 * The start command (not a test; run it by name, see README): the app as a phone starts it, on
 * Robolectric. Starts the stand-in servers on loopback, lets Robolectric create the manifest's
 * Application, launches the launcher activity (and each activity it goes on to), makes the taps of
 * `start.taps` (comma separated), runs the main looper for `start.millis` ms after the last, prints
 * the texts on screen and saves a PNG of the screen, as its views draw it, to `start.png`
 * (target/screen.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class Start {

    @Test
    fun start() {
        val servers = mutableListOf<AutoCloseable>()
        try {
            // The stand-in servers, each on its ServerConfig port (the ad config one on a free port).
            servers += StatisticsServer.start(ServerConfig.PORT_STATISTICS)
            servers += BuyTrackerServer.start(ServerConfig.PORT_BUY_TRACKER)
            servers += AbConfigServer.start(ServerConfig.PORT_AB_CONFIG)
            servers += GraphicsServer.start(ServerConfig.PORT_GRAPHICS)
            servers += GoCloudServer.start(ServerConfig.PORT_GO_CLOUD)
            servers += AdConfigServer().also(::seed)
            val taps = System.getProperty("start.taps")?.split(',')?.filter { it.isNotEmpty() }.orEmpty()
            val screen = Phone.launch(System.getProperty("start.millis")?.toLong() ?: 10000, taps)
            println("== ${screen.activity.javaClass.name}")
            screen.texts.forEach { println(it) }
            val png = File(System.getProperty("start.png") ?: "target/screen.png")
            screen.savePng(png)
            println("== screenshot: ${png.absolutePath}")
        } finally {
            servers.forEach { it.close() }
        }
    }

    /** One module per ConfigAd position: splash, interstitial (TopOn), reward and feed. */
    private fun seed(server: AdConfigServer) {
        val common = ConfigAd.adsCommon()
        val camera = ConfigAd.adsCamera()
        for ((ads, sourceAndType) in listOf(
            listOf(common.splashColdStartFirst, common.splashColdStartSecond, common.splashHotStartFirst,
                common.splashHotStartSecond) to (AdTestEnv.GM to 8),
            listOf(common.interstitialColdStartFirst, common.interstitialColdStartSecond) to (AdTestEnv.TOPON to 13),
            listOf(camera.rewardColdStart, camera.rewardFunction) to (AdTestEnv.GM to 12),
            listOf(camera.feedAlbum, camera.feedHome) to (AdTestEnv.GM to 6),
        )) {
            for (ad in ads) server.put(ad.adVirtualId.toInt(), AdTestEnv.module(sourceAndType.first, sourceAndType.second, "start-${ad.adVirtualId}"))
        }
    }
}

/** One text on screen and the view or Compose node that shows it. */
class ScreenText(val text: String, val source: Any)

/** The activity on top and what it shows. */
class Screen(val activity: Activity) {
    private val root: View = activity.window.decorView
    private val items = mutableListOf<ScreenText>()
    private val taps = mutableMapOf<String, () -> Boolean>()

    init {
        collect(root)
    }

    val texts: List<String> get() = items.map { it.text }

    /** The texts with what shows them: a new view with the same text is a new screen. */
    val shown: List<Pair<Any, String>> get() = items.map { it.source to it.text }

    /** Taps the first view or Compose node showing [label] as its text or content description. */
    fun tap(label: String): Boolean = taps[label]?.invoke() ?: false

    private fun collect(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) items += ScreenText(view.text.toString(), view)
        listOfNotNull((view as? TextView)?.text, view.contentDescription).forEach { label ->
            taps.putIfAbsent(label.toString()) { generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable }?.performClick() ?: false }
        }
        if (view is RootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode)
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
    }

    private fun collect(node: SemanticsNode) {
        val texts = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
        texts.forEach { items += ScreenText(it, node.id) }
        (texts + node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).forEach { label ->
            taps.putIfAbsent(label) {
                generateSequence(node) { it.parent }.firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.OnClick) }?.action?.invoke() ?: false
            }
        }
        node.children.forEach { collect(it) }
    }

    /** Draws the window's views, as the phone would show them, into a PNG. */
    fun savePng(file: File) {
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.absoluteFile.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

/** Starts activities the way the phone's launcher and activity manager would. */
object Phone {
    /**
     * Gives the phone its android id, tells its media player each video's length (1 s), launches the
     * manifest's launcher activity, then runs the main looper, starting each activity the one on top
     * asks for, tapping each of [taps] in turn once the
     * screen on top shows it (each waits up to [millis] ms) and running [millis] ms after the last;
     * prints each screen whose texts change and returns the screen on top.
     */
    fun launch(millis: Long, taps: List<String> = emptyList()): Screen {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "%016x".format(Random.nextLong()))
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(1000, 0) }
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(launch, 0).first().activityInfo
        var top = start(launch.setClassName(info.packageName, info.name))
        val left = ArrayDeque(taps)
        var shown = emptyList<Pair<Any, String>>()
        var last = System.currentTimeMillis()
        var end = last + millis
        while (last < end) {
            // the phone's clock keeps time with this one
            val now = System.currentTimeMillis()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last))
            last = now
            val next = shadowOf(top).nextStartedActivity
            if (next?.component != null) top = start(next)
            val screen = Screen(top)
            if (screen.shown != shown) println("-- ${top.javaClass.simpleName}: ${screen.texts.joinToString(" | ")}")
            shown = screen.shown
            if (left.isNotEmpty() && screen.tap(left.first())) {
                println("-- tap ${left.removeFirst()}")
                end = System.currentTimeMillis() + millis
            }
            Thread.sleep(20)
        }
        return Screen(top)
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
}
