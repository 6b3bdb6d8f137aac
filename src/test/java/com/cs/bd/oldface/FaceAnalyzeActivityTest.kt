/*
 * Drives the face-analysis screens end to end on Robolectric with native graphics, feeding them
 * PNG photos drawn by photo(). Each test sets FaceAnalyzer.engine first. It is null for the
 * licence-failure path through the album, or an engine from licensedEngine() for the face and
 * no-face paths. analyse() starts an activity with the photo path in EXTRA_PHOTO. Outcomes are
 * read from the next started activity or from the dialog title via dialogText(), with awaitMain
 * pumping the main looper until analysis has answered.
 */
package com.cs.bd.oldface

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.face.analysis.FaceAnalyzer
import com.cs.bd.album.AlbumActivity
import com.cs.bd.camera.oldFace.R
import com.cs.bd.youngFace.YoungFaceAnalyzeActivity
import faceengine.FaceEngine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testkit.awaitMain
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FaceAnalyzeActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** A photo file: a skin-coloured oval on a grey ground, or the ground alone. */
    private fun photo(withFace: Boolean): String {
        // Pixel i sits at column i % 160 and row i / 160, shifted so (0, 0) is the centre. The
        // test x²·9 + y²·4 < 22500 marks an ellipse reaching 50 px left and right and 75 px up and
        // down. The centre pixel i = 16080 gives (0, 0), which is skin. The corner i = 0 gives
        // (-80, -100), and 57600 + 40000 = 97600 > 22500, which is grey.
        val pixels = IntArray(160 * 200) { i ->
            val x = i % 160 - 80
            val y = i / 160 - 100
            if (withFace && x * x * 9 + y * y * 4 < 50 * 50 * 9) Color.rgb(230, 180, 150) else Color.rgb(90, 90, 90)
        }
        val file = File.createTempFile("photo", ".png", app.cacheDir)
        file.outputStream().use { Bitmap.createBitmap(pixels, 160, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.path
    }

    private fun analyse(cls: Class<out FaceAnalyzeActivity>, photo: String): FaceAnalyzeActivity =
        Robolectric.buildActivity(cls, Intent(app, cls).putExtra(FaceAnalyzeActivity.EXTRA_PHOTO, photo)).setup().get()

    private fun dialogText(activity: FaceAnalyzeActivity): String? =
        activity.shownDialog?.findViewById<TextView>(R.id.tv_title)?.text?.toString()

    private fun licensedEngine() {
        FaceAnalyzer.engine = object : FaceEngine(app) {
            // Authorised only once the engine holds a non-zero native handle, so analysis can run
            // past the licence check.
            override fun isAuthorized() = nativeHandle != 0L
        }
    }

    @Test
    fun thePhotoPickedInTheAlbumMeetsTheEnginesLicenceFailure() {
        FaceAnalyzer.engine = null
        val albumIntent = Intent(app, AlbumActivity::class.java).putExtra(AlbumActivity.KEY_TARGET_ROUTE, "feature/oldFace/youngFaceAnalyze")
        Robolectric.buildActivity(AlbumActivity::class.java, albumIntent).setup().get().pick(Uri.fromFile(File(photo(true))))
        // Drains started intents until the analyze screen's. If the album never starts it, the
        // sequence ends on null and first() throws.
        val next = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == YoungFaceAnalyzeActivity::class.java.name }
        val activity = Robolectric.buildActivity(YoungFaceAnalyzeActivity::class.java, next).setup().get()
        assertTrue(dialogText(activity)!!.contains("401"))
        activity.shownDialog!!.findViewById<TextView>(R.id.tv_confirm).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aPhotoWithAFaceOpensTheResult() {
        licensedEngine()
        val photo = photo(true)
        analyse(YoungFaceAnalyzeActivity::class.java, photo)
        var next: Intent? = null
        awaitMain { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        assertEquals("com.cs.bd.youngFace.YoungFaceActivity", next!!.component!!.className)
        assertEquals(photo, next!!.getStringExtra(FaceAnalyzeActivity.EXTRA_PHOTO))
    }

    @Test
    fun aBlankPhotoShowsTheNoFaceDialog() {
        licensedEngine()
        val activity = analyse(FaceAnalyzeActivity::class.java, photo(false))
        awaitMain { dialogText(activity) != null }
        assertEquals(app.getString(com.cs.bd.qimengxiangji.R.string.face_no_face), dialogText(activity))
    }
}
