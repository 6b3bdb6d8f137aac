/*
 * Robolectric tests of the face aging screen and its YoungFaceActivity subclass, run with native
 * graphics so that bitmaps have real pixels. result() writes a 60x80 patterned PNG, opens the
 * given activity with that file's path, and waits until three age versions exist. The tests then
 * tap the age rows, the hold-to-compare view, save, change picture and the unlock button, checking
 * which version is on the cover by identity. Saving is captured by the Gallery provider registered
 * for the media store authority, together with a registered output stream. The reward test sets up
 * AdTestEnv and tears it down in finally.
 */
package com.cs.bd.oldface

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.graphics.BitmapFactory
import android.net.Uri
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import android.widget.TextView
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.cs.bd.business.ad.AdTestEnv
import com.cs.bd.camera.oldFace.R
import com.cs.bd.youngFace.YoungFaceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import testkit.awaitMain
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FaceAgingActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun result(cls: Class<out FaceAgingActivity>): FaceAgingActivity {
        // Pixel i gets red 200 - i%60, green 150 + (i/80)%40 and blue 120 + (i%7)*10; for example,
        // pixel 61 is rgb(199, 150, 170).
        val pixels = IntArray(60 * 80) { i -> Color.rgb(200 - i % 60, 150 + i / 80 % 40, 120 + i % 7 * 10) }
        val file = File.createTempFile("photo", ".png", app.cacheDir)
        file.outputStream().use { Bitmap.createBitmap(pixels, 60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = Intent(app, cls).putExtra(FaceAnalyzeActivity.EXTRA_PHOTO, file.path)
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        // Waits on the main looper until the activity has made three versions.
        awaitMain { activity.versions.size == 3 }
        return activity
    }

    /**
     * The cover's bitmap, which the tests compare by identity to tell which version is shown.
     */
    private fun FaceAgingActivity.cover() = (findViewById<ImageView>(R.id.cover_image).drawable as BitmapDrawable).bitmap

    private fun assertAllDifferent(activity: FaceAgingActivity) {
        val images = listOf(activity.original) + activity.versions
        // Compares every pair once by pixels; the message gives the indexes of a matching pair,
        // where index 0 is the original.
        for (i in images.indices) for (j in i + 1 until images.size) assertFalse("$i=$j", images[i].sameAs(images[j]))
    }

    @Test
    fun eachAgeShowsItsOwnVersionAndTheTapsWork() {
        val activity = result(FaceAgingActivity::class.java)
        assertAllDifferent(activity)
        assertSame(activity.versions[0], activity.cover())
        // Tapping the 70 row keeps version 0 on the cover and shows the unlock button, so that age
        // is locked.
        activity.findViewById<View>(R.id.rl_aging_70).performClick()
        assertSame(activity.versions[0], activity.cover())
        assertTrue(activity.findViewById<View>(com.cs.bd.qimengxiangji.R.id.btn_unlock).isShown)
        // After tapping the 50 row, the unlock button is no longer in the view tree, so
        // findViewById returns null.
        activity.findViewById<View>(R.id.rl_aging_50).performClick()
        assertEquals(null, activity.findViewById<View>(com.cs.bd.qimengxiangji.R.id.btn_unlock))

        val contrast = activity.findViewById<View>(R.id.iv_contrast)
        val original = activity.findViewById<ImageView>(R.id.iv_original)
        val now = SystemClock.uptimeMillis()
        // Pressing the contrast view shows the original, and releasing it hides the original
        // again.
        contrast.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertEquals(View.VISIBLE, original.visibility)
        contrast.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, 1f, 0))
        assertEquals(View.GONE, original.visibility)

        // Gallery receives the save's insert and returns uri/1, which is the same Uri whose output
        // stream is captured below, so the save must insert into EXTERNAL_CONTENT_URI.
        val gallery = Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
        val written = ByteArrayOutputStream()
        shadowOf(app.contentResolver).registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), written)
        activity.findViewById<View>(R.id.btn_save).performClick()
        assertEquals("image/png", gallery.values!!.getAsString(MediaStore.Images.Media.MIME_TYPE))
        // The saved PNG must decode to the same pixels as the version shown.
        assertTrue(BitmapFactory.decodeByteArray(written.toByteArray(), 0, written.size()).sameAs(activity.versions[0]))
        assertEquals(app.getString(com.cs.bd.qimengxiangji.R.string.face_saved), ShadowToast.getTextOfLatestToast())

        // Change picture opens the album and finishes this screen.
        activity.findViewById<View>(R.id.ll_change_pic).performClick()
        assertEquals("com.cs.bd.album.AlbumActivity", shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    /** The gallery's media provider: keeps the values of the one image inserted. */
    class Gallery : ContentProvider() {
        /**
         * Null until insert runs; a second insert would overwrite it.
         */
        var values: ContentValues? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri { this.values = values; return Uri.withAppendedPath(uri, "1") }
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    @Test
    fun lockedAgesUnlockAfterTheRewardAdAndStayLockedWhenItFailsOrIsClosedEarly() {
        // Sets up AdTestEnv with 202, GM and 12; 202 is the id looked for later in
        // AdTestEnv.shown().
        AdTestEnv.setUp(Triple(202, AdTestEnv.GM, 12))
        try {
            val activity = result(FaceAgingActivity::class.java)
            val unlock = { activity.findViewById<View>(com.cs.bd.qimengxiangji.R.id.btn_unlock) }
            // Tapping the 60 row, another locked age, brings up the unlock button.
            activity.findViewById<View>(R.id.rl_aging_60).performClick()
            // Makes the stub ad fail, so the tip shows the failure text and the cover stays at
            // version 0; the property is cleared before the next tap.
            System.setProperty("stub.pangle.fail", "true")
            unlock().performClick()
            val tip = activity.findViewById<TextView>(com.cs.bd.qimengxiangji.R.id.tv_unlock_tip)
            awaitMain { tip.text == app.getString(com.cs.bd.qimengxiangji.R.string.unlock_ad_failed) }
            assertSame(activity.versions[0], activity.cover())

            System.clearProperty("stub.pangle.fail")
            unlock().performClick()
            awaitMain { AdTestEnv.shown().contains("202") }
            // closed before the video ends: no reward, still locked
            assertTrue(AdTestEnv.click(activity, "Close"))
            // Idles the main looper so that any handling of the close has run before the cover is
            // checked.
            shadowOf(Looper.getMainLooper()).idle()
            assertSame(activity.versions[0], activity.cover())

            unlock().performClick()
            // The second successful show makes 202 appear twice in shown().
            awaitMain { AdTestEnv.shown().count { it == "202" } == 2 }
            // Advances main-looper time by the stub video's full length, so the video has ended
            // before it is closed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TTRewardVideoAd.VIDEO_MILLIS))
            assertTrue(AdTestEnv.click(activity, "Close"))
            // Only this full watch switches the cover to versions[1] and takes the unlock button
            // out of the view tree.
            awaitMain { activity.cover() === activity.versions[1] }
            assertEquals(null, unlock())
        } finally {
            AdTestEnv.tearDown()
        }
    }

    @Test
    fun theYoungFaceShowsItsOwnVersions() {
        val activity = result(YoungFaceActivity::class.java)
        assertAllDifferent(activity)
        assertSame(activity.versions[0], activity.cover())
        // In the young face screen, the 70 row is locked as well.
        activity.findViewById<View>(R.id.rl_aging_70).performClick()
        assertTrue(activity.findViewById<View>(com.cs.bd.qimengxiangji.R.id.btn_unlock).isShown)
    }
}
