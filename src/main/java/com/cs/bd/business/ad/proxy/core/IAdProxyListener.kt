/*
 * Extends IAdListener with a progress-finished callback whose default body does nothing.
 */
package com.cs.bd.business.ad.proxy.core

import com.cs.bd.business.ad.manager.listener.IAdListener

interface IAdProxyListener : IAdListener {

    /**
     * 进度条播放完成回调
     */
    fun onAdProgressFinish() {}
}
