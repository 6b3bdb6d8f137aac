package com.cs.bd.genderSwap

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.ui.window.UiHelper

/**
 * Gender swap (route feature/genderSwap).
 */
class GenderSwapActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gender_swap)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.gender_swap_root), UiHelper())
    }

    companion object {
        /** Keeps the content clear of the system bars. */
        @JvmStatic
        fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
            return insets
        }
    }
}
