/*
 * Lets cached responses stand in for the network while the device is offline. Each call checks
 * connectivity. When the device is offline, the request is rewritten to be served only from the
 * cache, allowing entries that have been stale for up to the configured duration. When it is
 * online, the request passes through untouched. The Builder collects the duration, its unit and
 * the application context before build.
 */
package com.cs.bd.network.interceptor

import android.content.Context
import com.cs.bd.framework.utils.NetworkUtils
import java.util.concurrent.TimeUnit
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 离线缓存：无网络时只读缓存，缓存过期不超过 maxOfflineCacheDuration 时仍可使用。
 * 作为应用拦截器（addInterceptor）加入，有网络时请求不变。
 */
class OfflineCacheInterceptor private constructor(
    private val context: Context,
    private val maxOfflineCacheDuration: Int,
    private val timeUnit: TimeUnit
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // With only-if-cached set, OkHttp answers from the cache or returns a 504 response without
        // touching the network.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            request = request.newBuilder()
                .cacheControl(
                    CacheControl.Builder()
                        .onlyIfCached()
                        .maxStale(maxOfflineCacheDuration, timeUnit)
                        .build()
                )
                .build()
        }
        return chain.proceed(request)
    }

    class Builder {
        private var context: Context? = null
        /**
         * Defaults to 24 hours of staleness.
         */
        private var maxOfflineCacheDuration = 24
        private var timeUnit = TimeUnit.HOURS

        /**
         * Keeps the application context rather than the caller's, so the interceptor does not hold
         * an activity.
         */
        fun setApplicationContext(context: Context) = apply { this.context = context.applicationContext }

        fun setMaxOfflineCacheDuration(duration: Int) = apply { maxOfflineCacheDuration = duration }

        fun setOfflineCacheTimeUnit(unit: TimeUnit) = apply { timeUnit = unit }

        /**
         * Throws IllegalArgumentException if setApplicationContext was never called.
         */
        fun build() = OfflineCacheInterceptor(
            requireNotNull(context) { "setApplicationContext first" }, maxOfflineCacheDuration, timeUnit
        )
    }
}
