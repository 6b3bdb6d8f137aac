/*
 * Image view clipped to the oval inside its bounds through an outline provider. With equal width
 * and height it is a circle; otherwise it is an ellipse.
 */
package com.cs.bd.framework.widget.view

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView

/**
 * 圆形图片控件：内容裁剪为内切圆
 */
open class RoundImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {
    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // Width and height are read when the outline is built, so the oval matches the
                // laid-out size.
                outline.setOval(0, 0, view.width, view.height)
            }
        }
        // Without clipping, the outline would shape only the shadow, and the square image would
        // still be drawn.
        clipToOutline = true
    }
}
