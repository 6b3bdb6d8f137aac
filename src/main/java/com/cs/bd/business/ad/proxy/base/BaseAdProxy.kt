/*
 * Base class for a single ad flow. It records whether load and show were requested, runs an
 * optional load timeout, and ends the flow once, either finished or canceled. loadAd and showAd
 * return early once the flow has ended; otherwise they set their flag and hand off to the
 * subclass's onLoadAd or onShowAd. finishAdProgress, cancel and an expired timer all reach
 * finishAdProgressInternal. There an atomic flag lets only the first call stop the timer, record
 * whether it was a cancel and post onAdProgressFinish to the main thread. After that, loadAd,
 * showAd, startAdLoadTimer and runInProgress do nothing.
 */
package com.cs.bd.business.ad.proxy.base

import android.content.Context
import android.util.Size
import android.widget.FrameLayout
import com.cs.bd.business.ad.proxy.core.IAdProxy
import com.cs.bd.business.ad.proxy.core.IAdProxyListener
import com.cs.bd.business.ad.util.AdHandler
import com.cs.bd.business.ad.util.AdLog
import com.cs.bd.business.ad.util.AdTimer
import java.util.concurrent.atomic.AtomicBoolean

abstract class BaseAdProxy(
    val adProxyListener: IAdProxyListener,
    /**
     * 自动加载广告
     */
    val adAutoLoad: Boolean = false,
    /**
     * 总的load时长
     */
    val adLoadTimeout: Long? = null
) : IAdProxy {

    open val tag: String get() = "AdProxy"
    /**
     * Read once on first use from the open tag getter, so a subclass value such as "AdProxy_Multi"
     * is the one logged.
     */
    val logTag by lazy { tag }

    /**
     * 是否调用了 loadAd
     */
    val isAdLoadCalled: Boolean get() = mIsAdLoadCalled
    private var mIsAdLoadCalled: Boolean = false

    /**
     * 是否调用了 showAd
     */
    val isAdShowCalled: Boolean get() = mIsAdShowCalled
    private var mIsAdShowCalled: Boolean = false

    /**
     * 广告流程是否取消了
     */
    val isAdProgressCancel: Boolean get() = mIsProgressCanceled
    private var mIsProgressCanceled: Boolean = false

    /**
     * 广告流程是否加载超时
     */
    val isAdLoadTimeout: Boolean get() = mLoadTimerExpired
    private var mLoadTimerExpired: Boolean = false

    /**
     * 广告流程是否结束
     */
    val isAdProgressFinished: Boolean get() = mIsProgressFinished.get()
    /**
     * compareAndSet on this flag decides which single caller ends the flow, even when finish and
     * cancel race.
     */
    private val mIsProgressFinished: AtomicBoolean = AtomicBoolean(false)

    /**
     * 加载定时器
     */
    private val mLoadTimer: AdTimer = AdTimer { _ ->
        if (isAdProgressFinished) {
            return@AdTimer
        }
        // Guards against handling expiry twice. The flag is set before cancel(), so
        // isAdLoadTimeout already reads true while the flow is being canceled.
        if (mLoadTimerExpired) {
            return@AdTimer
        }
        mLoadTimerExpired = true
        AdLog.e(logTag, "[Load-Timer] 加载超时, 取消广告流程")
        // cancel() is open. In MultiAdProxy it also cancels every child proxy.
        cancel()
    }

    /**
     * 广告SDK加载开始时间
     */
    var timestampLoadStart: Long = 0

    /**
     * 广告SDK展示开始时间
     */
    var timestampShowStart: Long = 0

    /**
     * Both start times stay 0 until a subclass assigns the timestamp fields.
     */
    override val loadAdStartTime: Long get() = timestampLoadStart

    override val showAdStartTime: Long get() = timestampShowStart

    override fun cancel() {
        finishAdProgressInternal(isCancel = true)
    }

    fun cancelAdLoadTimer() {
        if (!isAdProgressFinished && mLoadTimer.isActive()) {
            mLoadTimer.cancelTimer()
        }
    }

    /**
     * 广告流程加载过程 调用该方法结束流程
     */
    fun finishAdProgress() {
        finishAdProgressInternal(isCancel = false)
    }

    private fun finishAdProgressInternal(isCancel: Boolean) {
        // 广告流程结束后, 不需要继续计时
        cancelAdLoadTimer()
        if (mIsProgressFinished.compareAndSet(false, true)) {
            // Only the first ending call records the kind. For example, finishAdProgress followed
            // by cancel leaves isAdProgressCancel false.
            mIsProgressCanceled = isCancel
            AdLog.i(logTag, "[Progress] 流程${if (isCancel) "取消" else "结束"}")
            AdHandler.runOnMainThread {
                adProxyListener.onAdProgressFinish()
            }
        }
    }

    override fun loadAd(context: Context, adCount: Int, adSize: Size?) {
        if (isAdProgressFinished) {
            return
        }
        AdLog.i(logTag, "[Load] 尝试加载")
        // The flag is set before onLoadAd runs, so the subclass already sees isAdLoadCalled as
        // true.
        mIsAdLoadCalled = true
        onLoadAd(context, adCount, adSize)
    }

    abstract fun onLoadAd(context: Context, adCount: Int, adSize: Size?)

    override fun showAd(context: Context, adContainer: FrameLayout?) {
        if (isAdProgressFinished) {
            return
        }
        AdLog.i(logTag, "[Load] 尝试展示")
        mIsAdShowCalled = true
        onShowAd(context, adContainer)
    }

    abstract fun onShowAd(context: Context, adContainer: FrameLayout? = null)

    fun startAdLoadTimer() {
        if (isAdProgressFinished) {
            return
        }
        // Restarting lets the timeout count from the latest call. A null or non-positive
        // adLoadTimeout runs no timer. The log uses integer division, so 1500 ms shows as [1s].
        if (mLoadTimer.isActive()) {
            mLoadTimer.cancelTimer()
        }
        val timeout = adLoadTimeout
        if (timeout != null && timeout > 0) {
            mLoadTimer.startTimer(timeout)
            AdLog.i(logTag, "[Load-Timer] 加载定时, 时长[${timeout / 1000}s]")
        }
    }

    /**
     * The finished check runs once, before the block. If the flow ends while the block is running,
     * the block is not stopped.
     */
    fun runInProgress(block: () -> Unit) {
        if (isAdProgressFinished) {
            return
        }
        block()
    }
}
