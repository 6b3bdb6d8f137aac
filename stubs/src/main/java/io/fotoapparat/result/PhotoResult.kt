// Stand-in for Fotoapparat 2.7.0 (io.fotoapparat, not served): a taken picture and its pending
// result, answered on the main thread.
package io.fotoapparat.result

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper

data class BitmapPhoto(val bitmap: Bitmap, val rotationDegrees: Int)

class PendingResult<T> internal constructor(private val result: () -> T) {
    fun whenAvailable(callback: (T?) -> Unit) {
        Handler(Looper.getMainLooper()).post { callback(result()) }
    }
}

class PhotoResult internal constructor(private val frame: Bitmap) {
    /**
     * Rotation is always 0 here; Fotoapparat reports the device orientation.
     */
    fun toBitmap(): PendingResult<BitmapPhoto> = PendingResult { BitmapPhoto(frame, 0) }
}
