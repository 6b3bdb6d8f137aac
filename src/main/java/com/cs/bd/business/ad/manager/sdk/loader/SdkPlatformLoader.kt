/*
 * Delegates an ad load to the first registered Source that accepts the loader's adSourceType.
 * loadAd builds that Source's own AdLoader, copies the mBaseModuleDataItemBean field onto it by
 * reflection, then passes the caller's listener straight through, so results come from the
 * delegate. The Field lookup is cached in BaseFieldCache and reused across instances.
 */
package com.cs.bd.business.ad.manager.sdk.loader

import ad.request.AdLoader
import adhook.BaseFieldCache
import android.content.Context
import android.util.Size
import com.cs.bd.business.ad.util.AdLog
import java.lang.ref.WeakReference

class SdkPlatformLoader(
    context: Context,
    private val adLoadTimeout: Long,
    private val adCount: Int,
    private val adSize: Size?,
) : AdLoader() {

    private val mTag = "AdManager_Loader"
    /**
     * Held weakly so a pending loader does not keep the context alive; once it is gone, loadAd
     * reports onAdLoaded(null) instead of a failure code.
     */
    private val mContextRef = WeakReference(context)

    /**
     * Copies this loader's mBaseModuleDataItemBean value onto the delegate. If the lookup fails,
     * the cache stays null, so the lookup is retried on the next call. If the field cannot be read
     * or set, only a stack trace is printed and the delegate loads without the value.
     */
    private fun hookBaseModuleDataItemBean(adLoader: AdLoader) {
        if (null == BaseFieldCache.field) {
            try {
                val field = AdLoader::class.java.getDeclaredField("mBaseModuleDataItemBean")
                field.setAccessible(true)
                BaseFieldCache.field = field
            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
            } catch (e: SecurityException) {
                e.printStackTrace()
            }
        }
        val field = BaseFieldCache.field
        if (null != field) {
            try {
                val value = field[this]
                field[adLoader] = value
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
        }
    }

    override fun getTimeOut(): Long {
        return adLoadTimeout
    }

    override fun loadAd(sdkAdSourceListener: AdLoader.AdLoadListener) {
        val context = mContextRef.get()
        if (null == context) {
            AdLog.e(mTag, "[Load] 加载失败: Context已销毁")
            sdkAdSourceListener.onAdLoaded(null)
            return
        }
        var adLoader: AdLoader? = null
        try {
            // Any exception from isSupportSource or createAdLoader is logged and handled like a
            // missing Source, so it ends in failure code 21 below.
            adLoader = AdSdkPlatformManager.sSourceList.find { e ->
                e.isSupportSource(adSourceType)
            }?.createAdLoader(context, adLoadTimeout, adCount, adSize)
        } catch (e: Exception) {
            AdLog.e(mTag, "[Load] 加载失败: ${e.message}")
        }
        if (null == adLoader) {
            AdLog.e(mTag, "[Load] 加载失败: 无法加载广告源[$adSourceType]")
            sdkAdSourceListener.onAdLoadFailed(21)
            return
        }
        // This runs before the delegate's loadAd, so the delegate loads with the same field value
        // as this loader.
        hookBaseModuleDataItemBean(adLoader)
        adLoader.loadAd(sdkAdSourceListener)
    }

}
