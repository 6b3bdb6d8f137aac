/*
 * Flow task framework_init runs after TheRouter_Before_Initialization and opens StoreUtils'
 * preferences, so later reads and writes find them set.
 */
package com.cs.bd.framework.ext

import android.content.Context
import com.cs.bd.framework.utils.StoreUtils
import com.therouter.app.flowtask.lifecycle.FlowTask

/**
 * 隐私政策之前的基础框架初始化
 */
@FlowTask(dependsOn = "TheRouter_Before_Initialization", taskName = "framework_init")
fun initBeforeUserAgreement(context: Context) {
    StoreUtils.init(context)
}
