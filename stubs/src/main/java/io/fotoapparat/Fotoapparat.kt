// Stand-in for Fotoapparat 2.7.0 (io.fotoapparat, not served): a device camera with a front and a
// back lens. While started it builds its own frames (a lit oval on a backdrop, one shade per lens,
// mirrored for the front lens) and shows them in the CameraView; takePicture() returns the current one.
package io.fotoapparat

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import io.fotoapparat.characteristic.LensPosition
import io.fotoapparat.result.PhotoResult
import io.fotoapparat.selector.back
import io.fotoapparat.view.CameraView

class Fotoapparat @JvmOverloads constructor(
    context: Context,
    private val view: CameraView,
    lensPosition: Iterable<LensPosition>.() -> LensPosition? = back()
) {
    private val lenses = listOf(LensPosition.Back, LensPosition.Front)
    private var lens: LensPosition = lenses.lensPosition() ?: LensPosition.Back
    private var started = false
    private var frameCount = 0

    /**
     * The preview changes only on start, switchTo and takePicture, whereas a real Fotoapparat
     * camera streams frames continuously.
     */
    fun start() {
        started = true
        view.showFrame(buildFrame())
    }

    fun stop() {
        started = false
        view.showFrame(null)
    }

    fun switchTo(lensPosition: Iterable<LensPosition>.() -> LensPosition?) {
        lens = lenses.lensPosition() ?: throw IllegalStateException("No camera for the selected lens")
        if (started) view.showFrame(buildFrame())
    }

    fun takePicture(): PhotoResult {
        check(started) { "Camera is not started" }
        return PhotoResult(buildFrame())
    }

    private fun buildFrame(): Bitmap {
        val w = view.width.takeIf { it > 0 } ?: 480
        val h = view.height.takeIf { it > 0 } ?: 640
        val frame = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(frame)
        val shade = (frameCount++ * 8) % 64
        canvas.drawColor(if (lens == LensPosition.Front) Color.rgb(40 + shade, 40, 80) else Color.rgb(40, 80 + shade, 40))
        val cx = if (lens == LensPosition.Front) w * 0.45f else w * 0.55f
        canvas.drawOval(cx - w / 4f, h / 4f, cx + w / 4f, h * 0.65f, Paint().apply { color = Color.rgb(230, 190, 160) })
        return frame
    }
}
