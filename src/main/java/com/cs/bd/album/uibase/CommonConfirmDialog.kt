/*
 * Shows a modal confirmation with a title and two buttons whose texts come from the constructor.
 * The view is built in onCreate. Cancel only dismisses, while the confirm button goes through a
 * click dispatcher, and onConfirmClick dismisses the dialog before it runs the callback.
 */
package com.cs.bd.album.uibase

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentDialog
import com.cs.bd.album.AlbumClickDispatcher
import com.cs.bd.album.R
import com.cs.bd.album.databinding.DialogCommonConfirmBinding

/**
 * 通用确认弹窗：标题 + 取消/确认，确认后执行 [onConfirm]
 */
class CommonConfirmDialog(
    context: Context,
    private val title: CharSequence,
    private val confirmText: CharSequence,
    private val cancelText: CharSequence,
    private val onConfirm: () -> Unit
) : ComponentDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogCommonConfirmBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.findViewById<TextView>(R.id.tv_title).text = title
        binding.root.findViewById<TextView>(R.id.tv_cancel).apply {
            text = cancelText
            // Cancel closes the dialog without calling onConfirm.
            setOnClickListener { dismiss() }
        }
        binding.root.findViewById<TextView>(R.id.tv_confirm).apply {
            text = confirmText
            setOnClickListener(AlbumClickDispatcher(this@CommonConfirmDialog, 1))
        }
    }

    companion object {
        @JvmStatic
        fun onConfirmClick(dialog: CommonConfirmDialog, view: View) {
            // Dismissal comes first, so the dialog is already closing when onConfirm runs, even if
            // onConfirm throws.
            dialog.dismiss()
            dialog.onConfirm()
        }
    }
}
