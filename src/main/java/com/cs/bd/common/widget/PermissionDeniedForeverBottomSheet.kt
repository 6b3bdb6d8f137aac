/*
 * Dialog shown when a permission was denied for good. It is pinned to the bottom at full width.
 * Both buttons get a ClickDispatcher built with this sheet and the code 1. handleClick takes the
 * sheet and the clicked view. For the confirm button it opens this app's page in system settings.
 * For either button it dismisses the sheet.
 */
package com.cs.bd.common.widget

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import com.cs.bd.album.ClickDispatcher
import com.cs.bd.common.R

/**
 * 权限被永久拒绝时从底部弹出，引导去系统设置中开启
 */
class PermissionDeniedForeverBottomSheet(context: Context) : AppCompatDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_permission_denied_forever)
        // The window is sized after the content is set: the bottom gravity plus MATCH_PARENT width
        // make it a full-width sheet whose height wraps the layout.
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The safe calls let a layout that lacks either button still show without a crash.
        findViewById<View>(R.id.tv_confirm)?.setOnClickListener(ClickDispatcher(this, 1))
        findViewById<View>(R.id.tv_cancel)?.setOnClickListener(ClickDispatcher(this, 1))
    }

    companion object {
        @JvmStatic
        fun handleClick(sheet: PermissionDeniedForeverBottomSheet, view: View) {
            if (view.id == R.id.tv_confirm) {
                val context = sheet.context
                // The package URI opens this app's details page. FLAG_ACTIVITY_NEW_TASK lets the
                // start work from the dialog's context even when that context is not an activity.
                context.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
            // Runs for every button, so cancel only closes the sheet, and confirm closes it after
            // settings is launched.
            sheet.dismiss()
        }
    }
}
