/*
 * Sets query parameters on every request URL, from fixed strings or from functions called anew for
 * each request.
 */
package com.cs.bd.network.internalServer.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * 给每个请求的 url 加上 query 参数：固定的值，或每个请求时重新取的值（如时间戳）。
 */
class ReqQueryParamInterceptor : Interceptor {
    /**
     * Each name maps to a supplier, so fixed and per-request values are handled alike.
     */
    private val params = LinkedHashMap<String, () -> String>()

    fun addQueryParam(name: String, value: String) {
        // A fixed value is wrapped in a lambda that always returns it.
        params[name] = { value }
    }

    fun addQueryParam(name: String, value: () -> String) {
        params[name] = value
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.newBuilder()
        // setQueryParameter replaces every existing value of that name, and each supplier is
        // invoked once per request.
        params.forEach { (name, value) -> url.setQueryParameter(name, value()) }
        return chain.proceed(request.newBuilder().url(url.build()).build())
    }
}
