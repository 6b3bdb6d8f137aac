/*
 * Drives the in-app camera end to end under Robolectric with native graphics. It grants camera and
 * image permissions, opens AlbumActivity and opens the camera fragment into fl_container. It then
 * captures, retakes, switches lens, captures again and confirms. The capture helper waits for the
 * shutter, clicks it and returns the fragment's photo once the confirm bar is up. The last step
 * reads the file the activity returns as its result and compares it with the second capture.
 */
package com.cs.bd.album.camera

import android.Manifest
import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.cs.bd.album.AlbumActivity
import com.cs.bd.album.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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
class AppCameraFragmentTest {

    /**
     * Waits for the shutter to be enabled before clicking, then for the confirm bar. At that point
     * the captured image must be showing and the function bar hidden, and photo must be non-null.
     */
    private fun capture(fragment: AppCameraFragment): Bitmap {
        val binding = fragment.binding!!
        awaitMain { binding.ivCapture.isEnabled }
        binding.ivCapture.performClick()
        awaitMain { binding.rlConfirm.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, binding.ivDisplay.visibility)
        assertEquals(View.GONE, binding.root.findViewById<View>(R.id.function_layout).visibility)
        return fragment.photo!!
    }

    @Test
    fun captureRetakeSwitchLensAndConfirmPassesTheFrameOnLikeAPickedPhoto() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        val activity = Robolectric.buildActivity(AlbumActivity::class.java).setup().get()
        activity.binding.backImageView.performClick()
        var fragment: AppCameraFragment? = null
        // The fragment and its binding appear only after the click is processed, so the lookup
        // repeats until the binding exists.
        awaitMain { fragment = activity.supportFragmentManager.findFragmentById(R.id.fl_container) as AppCameraFragment?; fragment?.binding != null }
        val camera = fragment!!

        val front = capture(camera)
        // 重拍回到预览
        camera.binding!!.ivCancel.performClick()
        // After the retake the shutter must become enabled again before the lens switch.
        awaitMain { camera.binding!!.ivCapture.isEnabled }
        assertEquals(View.GONE, camera.binding!!.rlConfirm.visibility)
        assertEquals(View.GONE, camera.binding!!.ivDisplay.visibility)

        camera.binding!!.ivChange.performClick()
        val back = capture(camera)
        // A pixel near the top centre must differ between the two captures, which shows that the
        // lens switch changed the frame.
        assertNotEquals(front.getPixel(front.width / 2 - 1, 2), back.getPixel(back.width / 2 - 1, 2))

        camera.binding!!.root.findViewById<View>(R.id.iv_confirm).performClick()
        awaitMain { activity.isFinishing }
        // The result intent's data is a file path. Its bytes must decode to a bitmap of the back
        // capture's size, and the container must be empty once the activity finishes.
        val bytes = File(shadowOf(activity).resultIntent.data!!.path!!).readBytes()
        val saved = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        assertEquals(back.width, saved.width)
        assertEquals(back.height, saved.height)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fl_container) == null)
    }
}
