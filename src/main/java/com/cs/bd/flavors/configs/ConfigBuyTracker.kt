package com.cs.bd.flavors.configs

/**
 * 买量配置
 */
object ConfigBuyTracker {
    /** 强制按买量用户处理的渠道（渠道包） */
    val forceBuyUserChannel: Set<Int> = emptySet()
}
