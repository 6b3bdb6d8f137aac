/*
 * Runs a camera screen for the album: the view is inflated first, then a posted step builds the
 * camera layout and its Fotoapparat instance, and preview, capture, lens switch and retake all act
 * on that shared instance. A captured frame is kept in photo and shown over the stopped preview
 * with a confirm bar. Confirm writes the frame as a JPEG into the cache directory and sends its
 * file Uri to the parent as a fragment result, while leaving for the album sends an empty Bundle.
 * Binding and camera are cleared in onDestroyView, so the deferred steps check them before acting.
 */
package com.cs.bd.album.camera

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.cs.bd.album.R
import com.cs.bd.album.databinding.FragmentAppCameraBinding
import com.cs.bd.album.databinding.FragmentCameraBinding
import io.fotoapparat.Fotoapparat
import io.fotoapparat.selector.back
import io.fotoapparat.selector.front
import java.io.File

/**
 * 拍照页：预览、拍照、切换前后摄像头、确认/重拍；确认后的照片和相册选中的图片一样交给宿主
 * (FragmentResult [REQUEST_KEY]，[KEY_PHOTO] 为图片 Uri，空 Bundle 表示回到相册)
 */
class AppCameraFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; the posted steps and the capture callback
     * return early while it is null.
     */
    @JvmField
    var binding: FragmentAppCameraBinding? = null

    /**
     * Created once the camera layout is inflated into flContainer; stopped and cleared together
     * with the view.
     */
    @JvmField
    var fotoapparat: Fotoapparat? = null

    /**
     * Decides the lens through lensSelector; initArgs sets it from the arguments (front when
     * absent) and each switch flips it.
     */
    @JvmField
    var isFront = true

    /**
     * The last captured frame: non-null only between a successful capture and the next return to
     * preview, and confirm does nothing while it is null.
     */
    @JvmField
    var photo: Bitmap? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentAppCameraBinding.inflate(inflater, container)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initArgs()
        val binding = binding ?: return
        binding.ivCapture.setOnClickListener { capture() }
        binding.ivChange.setOnClickListener { switchLens() }
        binding.ivCancel.setOnClickListener { showCamera() }
        binding.root.findViewById<View>(R.id.iv_confirm).setOnClickListener { confirm() }
        binding.ivAlbum.setOnClickListener { backToAlbum() }
        binding.navBack.setOnClickListener { backToAlbum() }
        // Posted rather than run here, so the camera set-up happens after this method returns and
        // the view is attached.
        view.post(CameraInitRunnable(this, 1))
    }

    override fun onDestroyView() {
        // Stopped before the fields are cleared; a capture result that arrives later finds binding
        // null and returns.
        fotoapparat?.stop()
        fotoapparat = null
        binding = null
        super.onDestroyView()
    }

    private fun initArgs() {
        CameraInitRunnable(this, 0).run()
    }

    /**
     * 回到预览（首次打开和重拍）
     */
    fun showCamera() {
        // Posted on flContainer, so the switch back to preview happens on a later main-thread
        // pass, not inside the click or set-up call.
        binding?.flContainer?.post(CameraActionRunnable(this, 0))
    }

    /**
     * Read when the Fotoapparat is built and on every switch, so isFront must be set before the
     * camera is created.
     */
    fun lensSelector() = if (isFront) front() else back()

    private fun capture() {
        val camera = fotoapparat ?: return
        // Disabled until the frame arrives, so a second tap cannot start another capture while one
        // is running.
        binding?.ivCapture?.isEnabled = false
        camera.takePicture().toBitmap().whenAvailable { result ->
            val binding = binding ?: return@whenAvailable
            // A null result means no frame was delivered; the button is enabled again and the
            // preview keeps running.
            result ?: return@whenAvailable run { binding.ivCapture.isEnabled = true }
            photo = result.bitmap
            // The preview is stopped so the shown frame stays still; showCameraAction starts it
            // again on retake.
            camera.stop()
            binding.ivDisplay.setImageBitmap(result.bitmap)
            binding.ivDisplay.visibility = View.VISIBLE
            binding.root.findViewById<View>(R.id.function_layout).visibility = View.GONE
            binding.rlConfirm.visibility = View.VISIBLE
        }
    }

    private fun switchLens() {
        // Flipped before switchTo because lensSelector reads the field; with no camera yet, the
        // flag still decides the lens used when it is created.
        isFront = !isFront
        fotoapparat?.switchTo(lensSelector())
    }

    private fun confirm() {
        val bitmap = photo ?: return
        // Each confirm writes a new file named from the current time in milliseconds.
        val file = File(requireContext().cacheDir, "camera_${System.currentTimeMillis()}.jpg")
        // JPEG at quality 90; use closes the stream even if compress throws.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf(KEY_PHOTO to Uri.fromFile(file)))
    }

    private fun backToAlbum() {
        // An empty Bundle, with no KEY_PHOTO, tells the host to go back to the album.
        parentFragmentManager.setFragmentResult(REQUEST_KEY, Bundle())
    }

    companion object {
        const val REQUEST_KEY = "app_camera"
        const val KEY_PHOTO = "photo"
        const val KEY_FRONT = "front"

        @JvmStatic
        fun newInstance(front: Boolean) = AppCameraFragment().apply { arguments = bundleOf(KEY_FRONT to front) }

        /**
         * Reads the fragment's arguments: which lens the camera opens with (front by default).
         */
        @JvmStatic
        fun initArgs(fragment: AppCameraFragment) {
            val args = fragment.arguments
            // Missing arguments and a missing key both give true, so the front lens is the
            // default.
            fragment.isFront = args == null || args.getBoolean(KEY_FRONT, true)
        }

        /**
         * Puts the fragment back into preview: the taken photo and the confirm bar are hidden, the
         * camera restarts, and once it runs the capture button is enabled again.
         */
        @JvmStatic
        fun showCameraAction(fragment: AppCameraFragment) {
            // Both must exist: before initCamera has run, or after onDestroyView, nothing changes.
            val binding = fragment.binding ?: return
            val camera = fragment.fotoapparat ?: return
            // The old frame is dropped so confirm cannot send it after a retake.
            fragment.photo = null
            binding.ivDisplay.visibility = View.GONE
            binding.rlConfirm.visibility = View.GONE
            binding.root.findViewById<View>(R.id.function_layout).visibility = View.VISIBLE
            camera.start()
            binding.ivCapture.post(CameraActionRunnable(fragment, 1))
        }

        /**
         * 摄像头打开后可以拍照
         */
        @JvmStatic
        fun onCameraReady(fragment: AppCameraFragment) {
            fragment.binding?.ivCapture?.isEnabled = true
        }

        @JvmStatic
        fun initCamera(fragment: AppCameraFragment) {
            val binding = fragment.binding ?: return
            // attachToParent is true, so the camera layout is added into flContainer.
            val cameraBinding = FragmentCameraBinding.inflate(fragment.layoutInflater, binding.flContainer, true)
            fragment.fotoapparat = Fotoapparat(fragment.requireContext(), cameraBinding.cameraView, fragment.lensSelector())
            // Preview starts only after the camera object exists, because showCameraAction returns
            // early without it.
            fragment.showCamera()
        }

        @JvmStatic
        fun runCameraBlock(block: Function0<*>) {
            block.invoke()
        }
    }
}
