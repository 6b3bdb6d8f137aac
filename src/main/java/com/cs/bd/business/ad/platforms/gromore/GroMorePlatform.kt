/*
 * Starts TTAdSdk with mediation turned on and serves as the GroMore platform source. The first
 * init call builds the config, calls TTAdSdk.init and then TTAdSdk.start. The start callback
 * records whether startup succeeded and posts that result to a LiveData. createAdLoader hands out
 * a GroMorePlatformAdLoader as soon as init has been called, while isEnable also requires that
 * start has succeeded. launchTestTools opens the SDK's test tool by reflection.
 */
package com.cs.bd.business.ad.platforms.gromore

import ad.request.AdLoader

import android.content.Context
import android.util.Size

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig
import com.cs.bd.business.ad.common.ConstAdPlatform
import com.cs.bd.business.ad.manager.sdk.loader.AdSdkPlatformManager
import com.cs.bd.business.ad.util.AdLog

import java.util.concurrent.atomic.AtomicBoolean

object GroMorePlatform : AdSdkPlatformManager.Source {
    const val TAG = "AdManager_GM"

    /**
     * Set by the first init call, before the SDK has answered.
     */
    private val sInitialized = AtomicBoolean(false)
    /**
     * Starts as false. postValue lets the SDK callback publish from any thread; observers get the
     * value on the main thread and may see only the last of several quick posts.
     */
    private val sInitializedState = MutableLiveData(false)
    /**
     * True only after the success callback; the fail callback sets it back to false.
     */
    private val sInitializeFinished = AtomicBoolean(false)

    fun init(context: Context, appId: String, appName: String, isDebug: Boolean) {
        // Only the first call gets past compareAndSet. Later calls are ignored even with another
        // appId or after a failed start, because the flag is never reset.
        if (sInitialized.compareAndSet(false, true)) {
            // 调用初始化
            TTAdSdk.init(context, createConfig(appId, appName, isDebug))
            // 开始初始化
            TTAdSdk.start(object : TTAdSdk.Callback {
                override fun success() {
                    AdLog.i(TAG, "[Init] 初始化成功")
                    sInitializeFinished.set(true)
                    sInitializedState.postValue(true)
                }

                override fun fail(code: Int, msg: String?) {
                    AdLog.e(TAG, "[Init] 初始化失败: Code[$code] Msg[$msg]")
                    sInitializeFinished.set(false)
                    sInitializedState.postValue(false)
                }
            })
        }
    }

    private fun createConfig(appId: String, appName: String, isDebug: Boolean): TTAdConfig {
        // 初始化配置
        AdLog.i(TAG, "[Init] -------------------------------- ")
        AdLog.i(TAG, "[Init] 初始化 GroMore")
        AdLog.i(TAG, "- AppId   : $appId")
        AdLog.i(TAG, "- AppName : $appName")
        AdLog.i(TAG, "- Debug   : $isDebug")

        return TTAdConfig.Builder()
                .appId(appId) // 应用ID (穿山甲注册的)
                .appName(appName) // 应用名称
                .debug(isDebug) // 是否调试模式
                .useMediation(true) // 启用聚合SDK
                .setMediationConfig(createMediationConfig(isDebug)) // 设置聚合SDK的配置信息
                .build()
    }

    private fun createMediationConfig(isDebug: Boolean): MediationConfig {
        return MediationConfig.Builder()
                .setOpenAdnTest(isDebug) // 是否开启广告源测试
                .build()
    }

    override fun createAdLoader(context: Context, adLoadTimeout: Long, adCount: Int, adSize: Size?): AdLoader? {
        // This checks only that init was called, so a loader can be created while start is still
        // pending or after it failed. isEnable checks both.
        return if (sInitialized.get()) GroMorePlatformAdLoader(context, adLoadTimeout, adCount, adSize)
        else {
            AdLog.e(TAG, "[Load] 广告平台未调用初始化")
            null
        }
    }

    override fun isSupportSource(adSourceType: Int): Boolean = adSourceType == ConstAdPlatform.GroMore.adSourceType

    fun getInitializedObservable(): LiveData<Boolean> = sInitializedState

    /**
     * True only when init was called and start reported success.
     */
    fun isEnable(): Boolean = sInitialized.get() && sInitializeFinished.get()

    /**
     * Reflection means the test tool library is not needed at compile time. If the class is
     * missing, the exception is caught and logged.
     */
    fun launchTestTools(context: Context) {
        // 调用穿山甲SDK的Test工具弹窗
        try {
            val clazz = Class.forName("com.bytedance.mtesttools.api.TTMediationTestTool")
            val interfaceClass = Class.forName("com.bytedance.mtesttools.api.TTMediationTestTool\$ImageCallBack")
            // 方法签名：
            // open static fun launchTestTools(context Context, imageCallBack ImageCallBack)
            val launchTestTools = clazz.getMethod("launchTestTools", Context::class.java, interfaceClass)
            // The receiver is null because the method is static, and no image callback is passed.
            launchTestTools.invoke(null, context, null)
        } catch (e: Exception) {
            AdLog.e(TAG, "[Test] LaunchTestTools failed: ")
            AdLog.e(TAG, "[Test] Exception: $e")
        }
    }
}
