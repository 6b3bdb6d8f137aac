package com.cs.bd.framework.utils.kit

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup

/**
 * 屏幕尺寸与View工具
 */
object DensityKit {
    fun getScreenWidthPx(): Int = Resources.getSystem().displayMetrics.widthPixels

    fun getScreenHeightPx(): Int = Resources.getSystem().displayMetrics.heightPixels

    /** 从父布局中移除 */
    fun View.removeFromParent() {
        (parent as? ViewGroup)?.removeView(this)
    }
}
