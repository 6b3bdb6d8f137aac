/*
 * Rewrites every network response so the cache treats it as publicly cacheable for a fixed number
 * of seconds, whatever headers the server sent.
 */
package com.cs.bd.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * 在线缓存：作为网络拦截器（addNetworkInterceptor）改写响应头，让响应在 maxCacheTimeDuration 秒内可被缓存。
 */
class OnlineCacheInterceptor private constructor(private val maxCacheTimeDuration: Int) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        return response.newBuilder()
            .removeHeader("Pragma")
            .header("Cache-Control", "public, max-age=$maxCacheTimeDuration")
            .build()
    }

    class Builder {
        /** 单位：秒 */
        private var maxCacheTimeDuration = 0

        fun setMaxCacheTimeDuration(seconds: Int) = apply { maxCacheTimeDuration = seconds }

        fun build() = OnlineCacheInterceptor(maxCacheTimeDuration)
    }
}
