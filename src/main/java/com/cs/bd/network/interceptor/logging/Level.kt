package com.cs.bd.network.interceptor.logging

/** 日志级别 */
enum class Level {
    /** 不打印 */
    NONE,
    /** 请求行 / 响应行 */
    BASIC,
    /** 加上 header */
    HEADERS,
    /** 加上 header 和 body */
    BODY
}
