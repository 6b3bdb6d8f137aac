package com.cs.bs.splash.camera

import android.content.Context
import com.therouter.app.flowtask.lifecycle.FlowTask
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * 启动页初始化状态
 */
object SplashInitialize {

    // The last completion is replayed, so a splash page created after the business init still
    // starts its flow.
    private val mBusinessInitComplete = MutableSharedFlow<Unit>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * 业务初始化（同意协议后的sdk初始化）完成
     */
    val businessInitComplete: Flow<Unit> = mBusinessInitComplete

    internal fun onBusinessInitComplete() {
        // With replay 1 and DROP_OLDEST, tryEmit never fails; repeated calls leave one replayed
        // value.
        mBusinessInitComplete.tryEmit(Unit)
    }
}

/**
 * 业务初始化完成后，通知启动页开始启动流程
 */
@FlowTask(dependsOn = "business_init_agreed", taskName = "splash_init")
fun initAfterBusiness(context: Context) {
    // Runs only after the business_init_agreed task.
    SplashInitialize.onBusinessInitComplete()
}
