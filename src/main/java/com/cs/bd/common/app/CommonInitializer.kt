/*
 * Two TheRouter flow tasks. common_init follows TheRouter_Before_Initialization and sets up
 * AppConfig before AppLifecycleManager. common_init_agreed waits for AgreePrivacy and only logs.
 */
package com.cs.bd.common.app

import android.app.Application
import android.content.Context
import com.cs.bd.framework.utils.LogUtils
import com.therouter.app.flowtask.lifecycle.FlowTask

/**
 * 隐私政策之前的通用模块初始化
 */
@FlowTask(dependsOn = "TheRouter_Before_Initialization", taskName = "common_init")
fun initBeforeUserAgreement(context: Context) {
    LogUtils.d("InitTAG", "initBeforeUserAgreement:通用模块初始化")
    // The task expects the application context; the cast throws for any other Context.
    val application = context as Application
    AppConfig.init(application)
    AppLifecycleManager.init(application)
}

/**
 * 隐私政策之后的通用模块初始化
 */
@FlowTask(dependsOn = "AgreePrivacy", taskName = "common_init_agreed")
fun initAfterUserAgreement(context: Context) {
    LogUtils.d("InitTAG", "initAfterUserAgreement:通用模块初始化")
}
