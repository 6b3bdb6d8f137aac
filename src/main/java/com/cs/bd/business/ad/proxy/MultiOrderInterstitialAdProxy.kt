/*
 * Keeps at most one single-ad proxy for each interstitial order slot (First or Second), and
 * createSingleAdProxy in the base class builds each one. mAdProxyMap maps a slot to its proxy, and
 * mAdProxyList holds the same proxies for the base through adProxyList. addAd and removeAd keep
 * the map and the list in step, and neither does anything once isAdProgressFinished is true.
 */
package com.cs.bd.business.ad.proxy

import com.cs.bd.business.ad.proxy.base.MultiAdProxy
import com.cs.bd.business.ad.proxy.base.MultiOrderSingleAdProxy
import com.cs.bd.business.ad.proxy.base.SingleAdProxy
import com.cs.bd.business.ad.proxy.core.IAdProxy
import com.cs.bd.business.ad.proxy.statistic.IAdProxyStatistic
import java.util.concurrent.CopyOnWriteArrayList

class MultiOrderInterstitialAdProxy(multiAdProxyListener: MultiAdProxy.IMultiAdProxyListener, adLoadTimeout: Long? = null) :
    MultiOrderSingleAdProxy(multiAdProxyListener, false, adLoadTimeout) {

    override val tag: String
        get() = "AdProxy_MultiOrderInterstitial"

    private val mAdProxyMap: MutableMap<InterstitialIndexAdType, SingleAdProxy> = mutableMapOf()
    /**
     * Iterators over a copy-on-write list see a snapshot, so the base can walk the proxies while
     * slots change.
     */
    private val mAdProxyList: CopyOnWriteArrayList<IAdProxy> = CopyOnWriteArrayList()
    override val adProxyList: MutableList<IAdProxy> get() = mAdProxyList

    /**
     * 根据广告类型添加广告
     */
    fun addAd(adType: InterstitialIndexAdType, adVirtualId: String, adStatistic: IAdProxyStatistic? = null) {
        if (isAdProgressFinished) {
            return
        }
        // An identical id in the slot is a no-op. A different id drops the old proxy and appends
        // the new one, so replacing First after Second was added leaves First last.
        val existProxy = mAdProxyMap[adType]
        if (existProxy != null) {
            if (existProxy.adVirtualId == adVirtualId) {
                return
            }
            mAdProxyMap.remove(adType)
            mAdProxyList.remove(existProxy)
        }

        val newProxy = createSingleAdProxy(adVirtualId, adStatistic)
        mAdProxyMap[adType] = newProxy
        mAdProxyList.add(newProxy)
    }

    /**
     * 根据广告类型删除广告请求
     */
    fun removeAd(adType: InterstitialIndexAdType) {
        if (isAdProgressFinished) {
            return
        }
        // Removing an empty slot changes nothing.
        val existProxy = mAdProxyMap.remove(adType)
        if (existProxy != null) {
            mAdProxyList.remove(existProxy)
        }
    }

    /**
     * 广告请求顺序索引
     */
    enum class InterstitialIndexAdType {
        First,
        Second
    }
}
