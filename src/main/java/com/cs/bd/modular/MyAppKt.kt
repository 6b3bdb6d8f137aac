/*
 * Flow task that runs only after the AgreePrivacy task and then refreshes the sentry's
 * privacy-shown state.
 */
@file:JvmName("MyAppKt")

package com.cs.bd.modular

import android.content.Context
import com.therouter.app.flowtask.lifecycle.FlowTask
import com.yl.lib.sentry.hook.PrivacySentry

/**
 * Privacy Sentry 刷新
 */

@FlowTask(
    dependsOn = "AgreePrivacy",
    taskName = "privacy_sentry_agreed",
)
fun refreshPrivacySentry(context: Context) {
    // 刷新隐私展示状态
    PrivacySentry.Privacy.updatePrivacyShow()
}
