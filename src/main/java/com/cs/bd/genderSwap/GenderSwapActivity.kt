/*
 * Gender swap screen. It decodes the photo whose URI came in the intent. A male or female button
 * sends that photo as Base64 PNG, with the chosen gender and the first detected face box, to
 * NetworkModule.goCloudApi.genderSwap. The returned Base64 image replaces the shown photo. Work
 * runs on the IO dispatcher inside lifecycleScope and ends with the activity; the views are
 * updated back on the main thread. Otherwise a message and a retry button show, and retry repeats
 * the last gender.
 */
package com.cs.bd.genderSwap

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import app.face.analysis.FaceAnalyzer
import app.ui.window.UiHelper
import com.cs.bd.album.AlbumActivity
import com.cs.bd.genderSwap.network.NetworkModule
import com.cs.bd.genderSwap.network.payload.FaceRect
import com.cs.bd.genderSwap.network.payload.GenderInfo
import com.cs.bd.genderSwap.network.payload.GenderSwapPayload
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Gender swap (route feature/genderSwap): the picked photo goes with its face rectangle and the
 * chosen gender to GoCloud's swap_gender, and the returned image is shown. A server error or no
 * network shows its message with a retry.
 */
class GenderSwapActivity : AppCompatActivity() {
    private lateinit var photoView: ImageView
    private lateinit var messageView: TextView
    private lateinit var retryView: View
    /**
     * swap returns early while this is null, so no request is sent without a decoded photo.
     */
    private var photo: Bitmap? = null
    /**
     * The last requested gender, reused by retry; it starts as female.
     */
    private var gender = GENDER_FEMALE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gender_swap)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.gender_swap_root), UiHelper())
        photoView = findViewById(R.id.iv_photo)
        messageView = findViewById(R.id.tv_message)
        retryView = findViewById(R.id.btn_retry)
        // A missing extra becomes an empty string passed to decodePhoto.
        photo = AlbumActivity.decodePhoto(this, intent.getStringExtra(KEY_PHOTO_URI).orEmpty())
        photoView.setImageBitmap(photo)
        findViewById<View>(R.id.btn_male).setOnClickListener { swap(GENDER_MALE) }
        findViewById<View>(R.id.btn_female).setOnClickListener { swap(GENDER_FEMALE) }
        retryView.setOnClickListener { swap(gender) }
    }

    private fun swap(target: Int) {
        val source = photo ?: return
        // Stored before the request so that retry repeats this choice even if the request fails.
        gender = target
        messageView.visibility = View.GONE
        retryView.visibility = View.GONE
        lifecycleScope.launch {
            // Any exception thrown inside, from compression, face detection or the call, becomes a
            // failed result and is not thrown.
            val result = runCatching {
                withContext(Dispatchers.IO) {
                    // Quality 100 does not matter for PNG, which is lossless.
                    val png = ByteArrayOutputStream().also { source.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
                    // When no face is found, faceRect is null and the payload carries no face box.
                    val payload = GenderSwapPayload(Base64.encodeToString(png, Base64.NO_WRAP), GenderInfo(target, faceRect(source)))
                    NetworkModule.goCloudApi.genderSwap(payload)
                }
            }
            // Both a thrown exception and a response with no body give null here and fall through
            // to the error path.
            val body = result.getOrNull()?.body()
            if (body != null) {
                // DEFAULT decoding also accepts Base64 split across lines.
                val bytes = Base64.decode(body.image, Base64.DEFAULT)
                photoView.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
                return@launch
            }
            // A response without a body shows the server-error text with its status code. A thrown
            // exception, which means no response at all, shows the no-network text.
            messageView.text = result.getOrNull()?.let { getString(com.cs.bd.qimengxiangji.R.string.gender_swap_server_error, it.code()) }
                ?: getString(com.cs.bd.qimengxiangji.R.string.gender_swap_no_network)
            messageView.visibility = View.VISIBLE
            retryView.visibility = View.VISIBLE
        }
    }

    /** The box around the landmarks of the first face the engine finds, or none. */
    private fun faceRect(bitmap: Bitmap): FaceRect? {
        // No face engine has been set up yet, so no face box is sent.
        if (FaceAnalyzer.engine == null) return null
        val points = FaceAnalyzer.detectFaces(bitmap).firstOrNull()?.points ?: return null
        // The points alternate x and y, so [10, 20, 30, 40] gives xs [10, 30] and ys [20, 40].
        val xs = points.filterIndexed { i, _ -> i % 2 == 0 }
        val ys = points.filterIndexed { i, _ -> i % 2 == 1 }
        // The corner is clamped inside the bitmap, so landmarks that fall off the edge still give
        // a valid origin.
        val x = xs.min().toInt().coerceIn(0, bitmap.width - 1)
        val y = ys.min().toInt().coerceIn(0, bitmap.height - 1)
        // Width and height stay at least 1 and within the space left to the edge. On a 100×80
        // bitmap, xs from 10 to 130 give x 10 and width 120, clamped to 90.
        return FaceRect(x, y, (xs.max().toInt() - x).coerceIn(1, bitmap.width - x), (ys.max().toInt() - y).coerceIn(1, bitmap.height - y))
    }

    companion object {
        /** The picked photo, as the album hands it on. */
        const val KEY_PHOTO_URI = AlbumActivity.KEY_PHOTO_URI
        /**
         * Gender codes sent as GenderInfo.gender.
         */
        const val GENDER_MALE = 0
        const val GENDER_FEMALE = 1

        /** Keeps the content clear of the system bars. */
        @JvmStatic
        fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            // Pads the view by the system-bar insets and returns the insets unconsumed, so child
            // views still receive them.
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
            return insets
        }
    }
}
