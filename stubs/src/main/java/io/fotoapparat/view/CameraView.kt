// Stand-in for Fotoapparat 2.7.0 (io.fotoapparat, not served): the preview view. It shows the last
// frame the stand-in camera built.
package io.fotoapparat.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.widget.FrameLayout

class CameraView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    internal fun showFrame(frame: Bitmap?) {
        background = frame?.let { BitmapDrawable(resources, it) }
    }
}
