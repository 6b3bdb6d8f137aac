package launcher

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.cs.bd.flavors.configs.ServerConfig
import com.cs.statistic.server.StatisticsServer
import java.awt.Color
import java.awt.Font
import java.awt.RenderingHints
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.AbConfigServer
import server.BuyTrackerServer
import server.GoCloudServer
import server.GraphicsServer
import stubserver.AdConfigServer

/**
 * The start command (not a test; run it by name, see README): the app as a phone starts it, on
 * Robolectric. Starts the stand-in servers on loopback, lets Robolectric create the manifest's
 * Application, launches the launcher activity (and each activity it goes on to), runs the main
 * looper for `start.millis` ms, prints the texts on screen and saves a PNG of the screen to
 * `start.png` (target/screen.png).
 */
@RunWith(RobolectricTestRunner::class)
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
            servers += AdConfigServer()
            val screen = Phone.launch(System.getProperty("start.millis")?.toLong() ?: 3000)
            println("== ${screen.activity.javaClass.name}")
            screen.texts.forEach { println(it) }
            val png = File(System.getProperty("start.png") ?: "target/screen.png")
            screen.savePng(png)
            println("== screenshot: ${png.absolutePath}")
        } finally {
            servers.forEach { it.close() }
        }
    }
}

/** One text on screen and where it stands (window pixels). */
class ScreenText(val text: String, val left: Int, val top: Int, val sizePx: Float, val color: Int)

/** The activity on top and what it shows. */
class Screen(val activity: Activity) {
    private val root: View = activity.window.decorView
    private val items = mutableListOf<ScreenText>()
    private val boxes = mutableListOf<Pair<IntArray, Int>>()

    init {
        collect(root)
    }

    val texts: List<String> get() = items.map { it.text }

    private fun collect(view: View) {
        if (view.visibility != View.VISIBLE) return
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val bounds = intArrayOf(at[0], at[1], at[0] + view.width, at[1] + view.height)
        (view.background as? ColorDrawable)?.let { boxes += bounds to it.color }
        if (view is ImageView && view.drawable != null) boxes += bounds to 0xFFCCCCCC.toInt()
        if (view is TextView && view.text.isNotEmpty()) {
            items += ScreenText(view.text.toString(), bounds[0] + view.paddingLeft, bounds[1] + view.paddingTop, view.textSize, view.currentTextColor)
        }
        if (view is RootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode, view.density.density)
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
    }

    private fun collect(node: SemanticsNode, density: Float) {
        val b = node.boundsInWindow
        node.config.getOrNull(SemanticsProperties.Text)?.forEach {
            items += ScreenText(it.text, b.left.toInt(), b.top.toInt(), 14 * density, 0xFF222222.toInt())
        }
        node.children.forEach { collect(it, density) }
    }

    /** Paints the views' colours, image places and texts where they stand. */
    fun savePng(file: File) {
        val image = BufferedImage(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), BufferedImage.TYPE_INT_ARGB)
        val g = image.createGraphics()
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON)
        g.color = Color.WHITE
        g.fillRect(0, 0, image.width, image.height)
        for ((b, color) in boxes) {
            g.color = Color(color, true)
            g.fillRect(b[0], b[1], b[2] - b[0], b[3] - b[1])
        }
        for (t in items) {
            g.font = font.deriveFont(t.sizePx)
            g.color = Color(t.color, true)
            g.drawString(t.text, t.left, t.top + g.fontMetrics.ascent)
        }
        g.dispose()
        file.absoluteFile.parentFile.mkdirs()
        ImageIO.write(image, "png", file)
    }

    private companion object {
        /** A CJK font from Robolectric's runtime jar when there, else the JDK's own. */
        val font: Font by lazy {
            Screen::class.java.classLoader.getResourceAsStream("fonts/NotoSansCJK-Regular.ttc")
                ?.use { Font.createFont(Font.TRUETYPE_FONT, it) } ?: Font(Font.SANS_SERIF, Font.PLAIN, 14)
        }
    }
}

/** Starts activities the way the phone's launcher and activity manager would. */
object Phone {
    /**
     * Launches the manifest's launcher activity, then runs the main looper for [millis] ms, starting
     * each activity the one on top asks for; returns the screen on top.
     */
    fun launch(millis: Long): Screen {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(launch, 0).first().activityInfo
        var top = start(launch.setClassName(info.packageName, info.name))
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            val next = shadowOf(top).nextStartedActivity
            if (next?.component != null) top = start(next)
            Thread.sleep(20)
        }
        return Screen(top)
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
}
