/*
 * Writes one log entry for each request and one for its response, and passes the call on
 * unchanged. The Builder's level decides how much each entry holds: the request or status line,
 * then the headers, then the body. The interceptor reads its level, priority and tags live from
 * the Builder it was built from. The response entry includes the time taken by the rest of the
 * chain.
 */
package com.cs.bd.network.interceptor.logging

import android.util.Log
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/**
 * 按 [Level] 打印请求和响应，请求用 requestTag，响应用 responseTag，优先级为 log(Int)（Log.WARN 等）。
 */
class LoggingInterceptor private constructor(private val builder: Builder) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val level = builder.level
        // NONE skips all formatting and timing.
        if (level == Level.NONE) {
            return chain.proceed(request)
        }
        val req = StringBuilder("--> ${request.method} ${request.url}")
        // Enum comparison uses declaration order, so both HEADERS and BODY print headers.
        if (level >= Level.HEADERS) appendHeaders(req, request.headers)
        if (level == Level.BODY) {
            request.body?.let { body ->
                val buffer = Buffer()
                // The body is written into a separate buffer and decoded as UTF-8 text.
                body.writeTo(buffer)
                req.append('\n').append(buffer.readUtf8())
            }
        }
        Log.println(builder.priority, builder.requestTag, req.toString())

        val start = System.nanoTime()
        val response = chain.proceed(request)
        // Integer division truncates: 1,999,999 ns logs as 1ms.
        val tookMs = (System.nanoTime() - start) / 1_000_000
        // The URL comes from the response's own request, which can differ from the one sent when
        // redirects were followed.
        val resp = StringBuilder("<-- ${response.code} ${response.message} ${response.request.url} (${tookMs}ms)")
        if (level >= Level.HEADERS) appendHeaders(resp, response.headers)
        // peekBody copies the whole body, since the limit is Long.MAX_VALUE, without consuming it,
        // so the caller can still read the response.
        if (level == Level.BODY) resp.append('\n').append(response.peekBody(Long.MAX_VALUE).string())
        Log.println(builder.priority, builder.responseTag, resp.toString())
        return response
    }

    private fun appendHeaders(out: StringBuilder, headers: Headers) {
        for (i in 0 until headers.size) {
            out.append('\n').append(headers.name(i)).append(": ").append(headers.value(i))
        }
    }

    class Builder {
        /**
         * Defaults: BASIC level, Log.INFO priority, and the same tag for both directions.
         */
        internal var level = Level.BASIC
        internal var priority = Log.INFO
        internal var requestTag = "LoggingI"
        internal var responseTag = "LoggingI"

        fun setLevel(level: Level) = apply { this.level = level }

        /**
         * Takes an android.util.Log priority constant such as Log.WARN.
         */
        fun log(priority: Int) = apply { this.priority = priority }

        fun request(tag: String) = apply { requestTag = tag }

        fun response(tag: String) = apply { responseTag = tag }

        fun build() = LoggingInterceptor(this)
    }
}
