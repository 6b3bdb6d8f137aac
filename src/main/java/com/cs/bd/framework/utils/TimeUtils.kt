package com.cs.bd.framework.utils

/**
 * 时间工具
 */
object TimeUtils {
    /** 当前时间戳（毫秒） */
    fun getCurrentTime(): Long = System.currentTimeMillis()
}
