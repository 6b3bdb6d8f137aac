package com.cs.bd.network.internalServer.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * 给每个请求的 url 加上固定的 query 参数。
 */
class ReqQueryParamInterceptor : Interceptor {
    private val params = LinkedHashMap<String, String>()

    fun addQueryParam(name: String, value: String) {
        params[name] = value
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.newBuilder()
        params.forEach { (name, value) -> url.setQueryParameter(name, value) }
        return chain.proceed(request.newBuilder().url(url.build()).build())
    }
}
