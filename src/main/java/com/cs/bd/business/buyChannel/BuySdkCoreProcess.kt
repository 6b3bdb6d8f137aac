/*
 * Holds two one-way flags of the buy-channel SDK flow; each is set by its own method and never
 * cleared.
 */
package com.cs.bd.business.buyChannel

/**
 * 买量SDK的流程状态：隐私政策之前的初始化，以及用户同意协议
 */
internal object BuySdkCoreProcess {
    /**
     * Volatile so that a set on one thread is seen by readers on other threads.
     */
    @Volatile
    var isInitialized = false
        private set

    @Volatile
    var isUserAgreementAccepted = false
        private set

    fun init() {
        isInitialized = true
    }

    fun onUserAgreementAccepted() {
        isUserAgreementAccepted = true
    }
}
