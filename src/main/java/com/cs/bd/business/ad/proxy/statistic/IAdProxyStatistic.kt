/*
 * A reporting contract that, as a fun interface, a lambda can implement.
 */
package com.cs.bd.business.ad.proxy.statistic

import com.cs.bd.business.ad.proxy.core.IAdProxy

fun interface IAdProxyStatistic {
    fun upload(adEvent: AdProxyStatisticEvent, adProxy: IAdProxy, adVirtualId: String)
}
