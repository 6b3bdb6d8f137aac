/*
 * Keeps at most one single-ad proxy for each splash order slot (First or Second), each built by
 * the base class's createSingleAdProxy. The slot-to-proxy map and the list exposed as adProxyList
 * always change together. Once isAdProgressFinished is true, both addAd and removeAd are ignored.
 */
package com.cs.bd.business.ad.proxy

import com.cs.bd.business.ad.proxy.base.MultiAdProxy
import com.cs.bd.business.ad.proxy.base.MultiOrderSingleAdProxy
import com.cs.bd.business.ad.proxy.base.SingleAdProxy
import com.cs.bd.business.ad.proxy.core.IAdProxy
import com.cs.bd.business.ad.proxy.statistic.IAdProxyStatistic
import java.util.concurrent.CopyOnWriteArrayList

class MultiOrderSplashAdProxy(multiAdProxyListener: MultiAdProxy.IMultiAdProxyListener, adLoadTimeout: Long? = null) :
    MultiOrderSingleAdProxy(multiAdProxyListener, false, adLoadTimeout) {

    override val tag: String
        get() = "AdProxy_MultiSplash"

    private val mAdProxyMap: MutableMap<SplashIndexAdType, SingleAdProxy> = mutableMapOf()
    /**
     * Copy-on-write so the base can iterate over a snapshot while slots are added or removed.
     */
    private val mAdProxyList: CopyOnWriteArrayList<IAdProxy> = CopyOnWriteArrayList()
    override val adProxyList: MutableList<IAdProxy> get() = mAdProxyList

    /**
     * 根据广告类型添加广告
     */
    fun addAd(adType: SplashIndexAdType, adVirtualId: String, adProxyStatistic: IAdProxyStatistic? = null) {
        if (isAdProgressFinished) {
            return
        }
        // Re-adding the same id to a slot keeps the existing proxy. A new id replaces it, and the
        // new proxy goes to the end of the list rather than the old position.
        val existProxy = mAdProxyMap[adType]
        if (existProxy != null) {
            if (existProxy.adVirtualId == adVirtualId) {
                return
            }
            mAdProxyMap.remove(adType)
            mAdProxyList.remove(existProxy)
        }

        val newProxy = createSingleAdProxy(adVirtualId, adProxyStatistic)
        mAdProxyMap[adType] = newProxy
        mAdProxyList.add(newProxy)
    }

    /**
     * 根据广告类型删除广告请求
     */
    fun removeAd(adType: SplashIndexAdType) {
        if (isAdProgressFinished) {
            return
        }
        // When nothing was stored under this slot, the list is left untouched.
        val existProxy = mAdProxyMap.remove(adType)
        if (existProxy != null) {
            mAdProxyList.remove(existProxy)
        }
    }

    /**
     * 广告请求顺序类型
     */
    enum class SplashIndexAdType {
        First,
        Second,
    }
}
