package launcher

import com.cs.bd.qimengxiangji.R
import com.cs.bd.qimengxiangji.splash.SplashActivity
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// A sandbox of its own, as the start command runs in a new process.
@Config(instrumentedPackages = ["fresh.start.launcher"], qualifiers = "w360dp-h640dp-xhdpi")
class StartCommandTest {

    @Test
    fun startShowsTheConsentScreenAndSavesItsPicture() {
        val screen = Phone.launch(1000)
        assertTrue(screen.activity is SplashActivity)
        val app = screen.activity
        assertTrue(screen.texts.containsAll(listOf(R.string.splash_consent_title, R.string.splash_consent_accept,
            R.string.splash_consent_decline).map { app.getString(it) }))

        val png = File.createTempFile("screen", ".png").apply { deleteOnExit() }
        screen.savePng(png)
        val image = ImageIO.read(png)
        assertEquals(app.window.decorView.width, image.width)
        val colours = (0 until image.height step 8).flatMap { y -> (0 until image.width step 8).map { x -> image.getRGB(x, y) } }
        assertTrue(colours.toSet().size > 2)
    }
}
