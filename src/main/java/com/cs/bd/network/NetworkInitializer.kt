/*
 * Runs the common network module's setup as the flow task named network_init, which starts only
 * after the task named AgreePrivacy.
 */
package com.cs.bd.network

import android.content.Context
import com.cs.bd.network.di.CommonNetworkModule
import com.therouter.app.flowtask.lifecycle.FlowTask

/**
 * 同意隐私协议后初始化公共网络模块
 */
@FlowTask(
    dependsOn = "AgreePrivacy",
    taskName = "network_init",
)
fun initAfterAgreed(context: Context) {
    CommonNetworkModule.init(context)
}
