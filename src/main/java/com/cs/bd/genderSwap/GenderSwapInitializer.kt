/*
 * Flow task genderSwap_init runs after business_init_agreed and passes the context to
 * NetworkModule.init.
 */
package com.cs.bd.genderSwap

import android.content.Context
import com.cs.bd.genderSwap.network.NetworkModule
import com.therouter.app.flowtask.lifecycle.FlowTask

/**
 * 业务初始化完成后记下变性功能网络请求所需的设备信息
 */
@FlowTask(
    dependsOn = "business_init_agreed",
    taskName = "genderSwap_init",
)
fun moduleInit(context: Context) {
    NetworkModule.init(context)
}
