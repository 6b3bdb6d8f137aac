package com.cs.bd.business.ecpm.core

/**
 * 激活用户回调：由买量模块实现
 */
interface AdEcpmActiveUserCallback {

    /**
     * 用户是否已经激活
     */
    fun isUserActivated(): Boolean

    /**
     * 开始激活用户
     */
    fun startUserActive()
}
