/*
 * Start and cancel contract for ad strategies such as HotStartAdStrategy.
 */
package com.cs.bd.business.ad.strategy

interface IAdStrategy {
    fun start()
    fun cancel()
}
