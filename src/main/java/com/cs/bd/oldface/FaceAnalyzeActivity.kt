package com.cs.bd.oldface

import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.face.analysis.FaceAnalyzer
import app.thread.ThreadHelper
import com.airbnb.lottie.LottieAnimationView
import com.cs.bd.album.AlbumActivity
import com.cs.bd.camera.oldFace.R
import com.cs.bd.camera.oldFace.databinding.ActivityFaceAnalyzeBinding
import com.cs.bd.faceDetect.FACE_DATA_FILE_IDS
import com.cs.bd.faceDetect.FACE_FILE_ID
import com.cs.bd.faceDetect.initAfterAgreed
import com.therouter.TheRouter
import faceengine.FaceEngine

/**
 * Face analysis before ageing (route feature/oldFace/analyze): the picked photo under the scanning
 * animation while the face engine looks for a face. One face opens the result with the photo; no
 * face, or the engine's failure, shows its dialog.
 */
open class FaceAnalyzeActivity : AppCompatActivity() {
    /** The result route that one face leads to. */
    protected open val resultRoute = "feature/oldFace/faceAging"
    /**
     * Assigned in onCreate before any engine callback can read it.
     */
    private lateinit var photo: String
    var shownDialog: Dialog? = null
        private set

    /** Sets the content and gives the cover image and the scanning animation. */
    protected open fun bindViews(): Pair<ImageView, LottieAnimationView> {
        val binding = ActivityFaceAnalyzeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        return binding.coverImage to binding.scanningAnimation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val (cover, scanning) = bindViews()
        // A missing extra becomes an empty string, which loadPhoto turns into a null bitmap, and a
        // null bitmap ends in the no-face dialog once the engine succeeds.
        photo = intent.getStringExtra(EXTRA_PHOTO).orEmpty()
        val bitmap = loadPhoto(photo)
        cover.setImageBitmap(bitmap)
        scanning.playAnimation()
        // initAfterAgreed runs here only when no engine exists yet.
        if (FaceAnalyzer.engine == null) {
            initAfterAgreed(this)
        }
        // The callback is set before initEngine so that this init reports to it.
        FaceAnalyzer.engine.callback = object : FaceEngine.Callback {
            override fun failed(errorCode: Int) {
                showDialog(getString(com.cs.bd.qimengxiangji.R.string.face_engine_failed, errorCode))
            }

            override fun success(resultCode: Int) {
                if (bitmap == null) {
                    showDialog(getString(com.cs.bd.qimengxiangji.R.string.face_no_face))
                    return
                }
                // Detection runs on the pool, off the main thread; only the count comes back to
                // the UI thread.
                ThreadHelper.instance().postToPool {
                    val faces = FaceAnalyzer.detectFaces(bitmap)
                    runOnUiThread { onFacesFound(faces.size) }
                }
            }
        }
        FaceAnalyzer.initEngine(FACE_FILE_ID, *FACE_DATA_FILE_IDS)
    }

    private fun loadPhoto(photo: String): Bitmap? =
        if (photo.isEmpty()) null else AlbumActivity.decodePhoto(this, photo)?.copy(Bitmap.Config.ARGB_8888, false)

    private fun onFacesFound(count: Int) {
        // The scan can outlast the screen; a finishing activity opens neither the result nor a
        // dialog.
        if (isFinishing) return
        // No face and more than one face both count as no face; only exactly one leads on.
        if (count != 1) {
            showDialog(getString(com.cs.bd.qimengxiangji.R.string.face_no_face))
            return
        }
        // The result receives the same photo string this screen got, not the bitmap.
        TheRouter.build(resultRoute).withString(EXTRA_PHOTO, photo).navigation(this)
        finish()
    }

    /** The dialog over the scan; its confirm goes back to the album. */
    private fun showDialog(message: String) {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_no_face_confirm)
        dialog.findViewById<TextView>(R.id.tv_title).text = message
        dialog.findViewById<View>(R.id.tv_confirm).setOnClickListener {
            dialog.dismiss()
            finish()
        }
        // Not cancelable, so confirm is the only way out, and it finishes this screen.
        dialog.setCancelable(false)
        dialog.show()
        // Holds the last dialog shown; a second call does not dismiss the first.
        shownDialog = dialog
    }

    companion object {
        /** The picked photo (a file path or a content/file Uri), as the album hands it on. */
        const val EXTRA_PHOTO = AlbumActivity.KEY_PHOTO_URI
    }
}
