/*
 * Base activity that lays its content edge to edge under a transparent status bar. Subclasses must
 * handle system-bar insets themselves.
 */
package com.cs.bd.common.base

import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat

/**
 * 沉浸式页面：内容延伸到透明的状态栏下
 */
open class ImmersiveActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the decor would pad the content away from the system bars and the
        // transparent bar would show nothing beneath it.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        @Suppress("DEPRECATION")
        window.statusBarColor = Color.TRANSPARENT
    }
}
