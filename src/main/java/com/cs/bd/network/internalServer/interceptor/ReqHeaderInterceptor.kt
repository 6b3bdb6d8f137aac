/*
 * Adds a fixed set of headers to every request passing through.
 */
package com.cs.bd.network.internalServer.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * 给每个请求加上固定的 header（同名覆盖）。
 */
class ReqHeaderInterceptor : Interceptor {
    /**
     * Insertion-ordered. Calling addHead again with the same name replaces the value.
     */
    private val heads = LinkedHashMap<String, String>()

    fun addHead(name: String, value: String) {
        heads[name] = value
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        // header() replaces any value of that name already on the request.
        heads.forEach { (name, value) -> builder.header(name, value) }
        return chain.proceed(builder.build())
    }
}
