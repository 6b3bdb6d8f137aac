/*
 * Provides shared network parts: an OkHttp builder with 30-second timeouts and a 10 MB disk cache,
 * logging and cache interceptors, and a Moshi JSON converter. init must run before
 * provideHttpCache or the offline interceptor is used. Both read the lateinit application field,
 * and reading it earlier throws UninitializedPropertyAccessException. The interceptors and the
 * converter are lazy singletons built on first access. provideBaseHttpClientBuilder returns a new
 * builder and cache on each call.
 */
package com.cs.bd.network.di

import android.app.Application
import android.content.Context
import android.util.Log
import com.cs.bd.framework.utils.moshi.MoshiBigDecimalAdapter
import com.cs.bd.network.interceptor.OfflineCacheInterceptor
import com.cs.bd.network.interceptor.OnlineCacheInterceptor
import com.cs.bd.network.interceptor.logging.Level
import com.cs.bd.network.interceptor.logging.LoggingInterceptor
import com.squareup.moshi.Moshi
import converter.JsonConverterFactory
import dateadapter.DateJsonAdapter
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.Cache
import okhttp3.OkHttpClient

object CommonNetworkModule {
    private const val TAG = "NetworkTag"
    /**
     * Every lazy property here uses this mode, so concurrent first accesses build only one
     * instance.
     */
    private var mode = LazyThreadSafetyMode.SYNCHRONIZED

    private lateinit var application: Application

    /** 请求超时时间, 单位：秒 SECONDS */
    const val CALL_TIME_OUT = 30L

    /** 读取超时时间, 单位：秒 SECONDS */
    const val READ_TIME_OUT = 30L

    const val Interceptor_request = "Interceptor_request"

    const val Interceptor_response = "Interceptor_response"

    /** 最大离线缓存的小时数*/
    const val MAX_OFFLINE_CACHE_DURATION = 24

    /**
     * runBlocking blocks the calling thread until initNetworkModule returns. That function only
     * assigns a field, so it returns at once.
     */
    fun init(context: Context) = runBlocking {
        initNetworkModule(context)
    }

    suspend fun initNetworkModule(context: Context) {
        // Keeps the application context rather than the context passed in, so an activity is never
        // held by this object.
        application = context.applicationContext as Application
    }

    private fun provideHttpCache(): Cache {
        val cacheDir = application.cacheDir
        // 10 * 1024 * 1024 = 10,485,760 bytes.
        val cacheSize = 10 * 1024 * 1024L
        return Cache(cacheDir, cacheSize)
    }

    internal fun provideLogInterceptor(): LoggingInterceptor {
        return LoggingInterceptor.Builder()
            .setLevel(Level.NONE)
            .log(Log.WARN)
            .request(Interceptor_request)
            .response(Interceptor_response)
            .build()
    }
    fun provideBaseHttpClientBuilder(): OkHttpClient.Builder {
        // callTimeout limits the whole call and readTimeout limits each read; both are 30 seconds.
        return OkHttpClient.Builder()
            .callTimeout(CALL_TIME_OUT, TimeUnit.SECONDS)
            .readTimeout(READ_TIME_OUT, TimeUnit.SECONDS)
            .cache(provideHttpCache())
    }

    val loggingInterceptor by lazy(mode) {
        provideLogInterceptor()
    }
    val offlineCacheInterceptor by lazy(mode) {
        provideOfflineCacheInterceptor()
    }
    val onlineCacheInterceptor by lazy(mode) {
        provideOnlineCacheInterceptor()
    }

    internal fun provideOfflineCacheInterceptor(): OfflineCacheInterceptor {
        // Offline cached responses are allowed for up to 24 hours, given as
        // MAX_OFFLINE_CACHE_DURATION with TimeUnit.HOURS.
        return OfflineCacheInterceptor.Builder()
            .setApplicationContext(application)
            .setMaxOfflineCacheDuration(MAX_OFFLINE_CACHE_DURATION)
            .setOfflineCacheTimeUnit(TimeUnit.HOURS)
            .build()
    }
    internal fun provideOnlineCacheInterceptor(): OnlineCacheInterceptor {
        return OnlineCacheInterceptor.Builder()
            .setMaxCacheTimeDuration(30 * 60)
            .build()
    }

    // **************************** moshi ******************************************

    /**
     * 初始创建 Moshi
     */

    fun provideMoshiConverter(): JsonConverterFactory {
        // Registers a Date adapter and a BigDecimal adapter, so fields of those types are parsed
        // with these adapters.
        val moshi = Moshi.Builder().apply {
            // date moshi 解析
            add(Date::class.java, DateJsonAdapter())
            // bigDecimal 自定义解析
            add(MoshiBigDecimalAdapter)
        }.build()
        return JsonConverterFactory.create(moshi)
    }

    /**
     * Built on the first read, then reused by every later caller.
     */
    val moshiConverter by lazy(mode) {
        provideMoshiConverter()
    }
}
