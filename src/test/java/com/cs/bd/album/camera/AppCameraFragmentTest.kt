package com.cs.bd.album.camera

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.cs.bd.album.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testkit.awaitMain

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppCameraFragmentTest {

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
    fun captureRetakeSwitchLensAndConfirmPassesTheFrameOn() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var result: Bundle? = null
        activity.supportFragmentManager.setFragmentResultListener(AppCameraFragment.REQUEST_KEY, activity) { _, b -> result = b }
        val fragment = AppCameraFragment.newInstance(true)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val front = capture(fragment)
        // 重拍回到预览
        fragment.binding!!.ivCancel.performClick()
        awaitMain { fragment.binding!!.ivCapture.isEnabled }
        assertEquals(View.GONE, fragment.binding!!.rlConfirm.visibility)
        assertEquals(View.GONE, fragment.binding!!.ivDisplay.visibility)

        fragment.binding!!.ivChange.performClick()
        val back = capture(fragment)
        assertNotEquals(front.getPixel(front.width / 2 - 1, 2), back.getPixel(back.width / 2 - 1, 2))

        fragment.binding!!.root.findViewById<View>(R.id.iv_confirm).performClick()
        awaitMain { result != null }
        val uri = result!!.getParcelable(AppCameraFragment.KEY_PHOTO, Uri::class.java)!!
        val bytes = java.io.File(uri.path!!).readBytes()
        val saved = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        assertEquals(back.width, saved.width)
        assertEquals(back.height, saved.height)
    }
}
