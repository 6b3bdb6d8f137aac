/*
 * End-to-end Robolectric test of the gender swap screen against a local GoCloudServer stub. It
 * sets a device id, initialises both network modules and picks a red 40x30 PNG in AlbumActivity,
 * then follows the started intent to GenderSwapActivity. It first taps female while nothing
 * listens on the client's port and expects the no-network message. It then starts the server on
 * that same port, taps retry, and waits until the photo shows blue pixels and the message is
 * hidden.
 */
package com.cs.bd.genderSwap

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.face.analysis.FaceAnalyzer
import com.cs.bd.album.AlbumActivity
import com.cs.bd.genderSwap.network.NetworkModule
import com.cs.bd.network.di.CommonNetworkModule
import java.io.File
import java.net.ServerSocket
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import server.GoCloudServer
import testkit.awaitMain

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GenderSwapActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun theSwappedPhotoShowsAndARetryWorksOnceTheServerIsUp() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f1c2d3e4a5b6c7d")
        CommonNetworkModule.init(app)
        NetworkModule.init(app)
        FaceAnalyzer.engine = null
        // the client keeps the base URL it was built with
        val port = System.getProperty(GoCloudServer.PROPERTY)?.toHttpUrl()?.port
            ?: ServerSocket(0).use { it.localPort }.also { System.setProperty(GoCloudServer.PROPERTY, "http://127.0.0.1:$it/") }
        val file = File.createTempFile("photo", ".png", app.cacheDir)
        file.outputStream().use { Bitmap.createBitmap(IntArray(40 * 30) { Color.RED }, 40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val albumIntent = Intent(app, AlbumActivity::class.java).putExtra(AlbumActivity.KEY_TARGET_ROUTE, "feature/genderSwap")
        Robolectric.buildActivity(AlbumActivity::class.java, albumIntent).setup().get().pick(Uri.fromFile(file))
        // Drains the activities started so far until it reaches the one for GenderSwapActivity;
        // generateSequence stops at null, so first throws if no such activity was started.
        val intent = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == GenderSwapActivity::class.java.name }
        val activity = Robolectric.buildActivity(GenderSwapActivity::class.java, intent).setup().get()
        val message = activity.findViewById<TextView>(R.id.tv_message)
        val photo = activity.findViewById<ImageView>(R.id.iv_photo)

        activity.findViewById<View>(R.id.btn_female).performClick()
        awaitMain(20000) { message.visibility == View.VISIBLE }
        assertEquals(app.getString(com.cs.bd.qimengxiangji.R.string.gender_swap_no_network), message.text.toString())

        GoCloudServer.start(port).use {
            activity.findViewById<View>(R.id.btn_retry).performClick()
            // A blue pixel at (5, 5), where the picked photo was all red, shows that the server's
            // result is on screen.
            awaitMain(20000) { (photo.drawable as BitmapDrawable).bitmap.getPixel(5, 5) == Color.BLUE }
        }
        // A successful retry also hides the error message.
        assertEquals(View.GONE, message.visibility)
    }
}
