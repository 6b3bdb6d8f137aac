/*
 * Initializes the TopOn (AnyThink) SDK once per process and acts as the ad source for its ad type.
 * init must run before createAdLoader, which returns null until then. Two atomic flags record that
 * init started and that it finished, and a LiveData posts true for observers once setup is done.
 * launchTestTools opens the SDK debugger UI by reflection.
 */
package com.cs.bd.business.ad.platforms.topon

import ad.request.AdLoader
import android.content.Context
import android.os.Build
import android.util.Size
import android.webkit.WebView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.anythink.core.api.ATSDK
import com.cs.bd.business.ad.common.ConstAdPlatform
import com.cs.bd.business.ad.manager.sdk.loader.AdSdkPlatformManager
import com.cs.bd.business.ad.util.AdLog
import common.ProcessUtil
import java.util.concurrent.atomic.AtomicBoolean

object TopOnPlatform : AdSdkPlatformManager.Source {

    // 变量区

    private val sInitialized = AtomicBoolean(false)

    /**
     * Set only after all of init's setup calls have returned; isEnable needs both this flag and
     * the started flag.
     */
    private val sInitializeFinished = AtomicBoolean(false)

    /**
     * Updated with postValue, so init can run on any thread; observers receive true later on the
     * main thread.
     */
    private val sInitializedState = MutableLiveData(false)

    val isEnable: Boolean get() = sInitialized.get() && sInitializeFinished.get()

    val initializedObservable: LiveData<Boolean> get() = sInitializedState

    // 接口实现区

    override fun isSupportSource(adSourceType: Int): Boolean {
        return when (adSourceType) {
            ConstAdPlatform.TopOn.adSourceType -> true
            else -> false
        }
    }

    override fun createAdLoader(
        context: Context,
        adLoadTimeout: Long,
        adCount: Int,
        adSize: Size?,
    ): AdLoader? {
        // Checks only the started flag, so a loader can be created while init is still running.
        return if (sInitialized.get()) {
            TopOnPlatformAdLoader(context, adLoadTimeout, adCount, adSize)
        } else {
            AdLog.e(TAG, "[Load] 广告平台未调用初始化")
            null
        }
    }

    // 方法区

    fun init(context: Context, appId: String, appKey: String, isDebug: Boolean) {
        // compareAndSet lets only the first call do the setup; later or concurrent calls return at
        // once, even when they pass different ids.
        if (sInitialized.compareAndSet(false, true)) {
            // 处理Android9以上webView多进程的问题
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // 获取当前进程名
                val processName = ProcessUtil.getProcessName(context)
                // 如果不是主进程名，添加一个后缀名
                if (context.packageName != processName) {
                    // From Android 9, processes may not share a WebView data directory, so each
                    // secondary process uses its process name as a suffix.
                    WebView.setDataDirectorySuffix(processName)
                }
            }
            val cnSDK = ATSDK.isCnSDK()
            val sdkVersionName = ATSDK.getSDKVersionName()
            AdLog.i(TAG, "[Init] Start Init")
            AdLog.i(TAG, "[Init] CnSDK[${cnSDK}] Version[${sdkVersionName}] Debug[${isDebug}]")
            // 打开日志调试
            ATSDK.setNetworkLogDebug(AdLog.isEnableLog)
            // 初始化SDK
            ATSDK.init(context.applicationContext, appId, appKey)
            // 开启SDK
            ATSDK.start()
            // 测试模式
            if (isDebug) {
                // Debug only: runs the SDK integration check and logs the test device info through
                // onTestDeviceInfo.
                ATSDK.integrationChecking(context)
                ATSDK.testModeDeviceInfo(context) { deviceInfo -> onTestDeviceInfo(deviceInfo) }
            }
            // 初始化完成
            sInitializeFinished.set(true)
            // 通知初始化完成
            sInitializedState.postValue(true)
        }
    }

    fun launchTestTools(context: Context) {
        try {
            // Looked up by name, so if the debugger class is absent, the lookup fails and, like
            // any reflection or invoke error, is caught and logged.
            val testToolClass = Class.forName("com.anythink.debug.api.ATDebuggerUITest")
            val showDebuggerUI = testToolClass.getMethod("showDebuggerUI", Context::class.java)
            // The receiver is null because showDebuggerUI is invoked as a static method.
            showDebuggerUI.invoke(null, context)
        } catch (e: Exception) {
            AdLog.e(TAG, "LaunchTestTools failed: ")
            AdLog.e(TAG, "Exception: $e")
        }
    }

    // 内部方法区

    private fun onTestDeviceInfo(testDeviceInfo: String) {
        AdLog.i(TAG, "[Init] TestDeviceInfo[${testDeviceInfo}]")
    }

    // 结束区

    private const val TAG = "AnyThink"
}
