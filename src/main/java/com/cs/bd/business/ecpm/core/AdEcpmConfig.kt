package com.cs.bd.business.ecpm.core

/**
 * 广告预估 ARPU 配置接口
 */
interface AdEcpmConfig {

    /**
     * 是否启用预估 ARPU 统计逻辑
     */
    fun isArpuLogic(): Boolean

    /**
     * 是否是自然量用户
     *
     * - 非自然量用户才能执行预估 ARPU、预估留存逻辑
     */
    fun isOrganicUser(): Boolean

    /**
     * 是否是广告用户，非预估 ARPU 逻辑下使用
     */
    fun isAdUser(): Boolean

    /**
     * 获取 Campaign
     */
    fun getCampaign(): String?

    /**
     * 是否启用 campaign 的分发的默认值功能
     */
    fun isEnableDefaultCampaign(): Boolean
}
