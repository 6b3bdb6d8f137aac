/*
 * Computes an HMAC-SHA256 signature over the request as it reaches this interceptor and sends the
 * request on with the signature header set. The signed string joins the method, the encoded path,
 * the sorted decoded query and the UTF-8 body with newlines. The key is set through
 * readSignatureKey and read on every call.
 */
package com.cs.bd.network.internalServer.interceptor

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

/**
 * 用密钥对最终请求签名，结果放在 [HEADER_SIGNATURE]。
 * 签名串：METHOD \n path \n 按名字排序的 query（name=value，& 连接，未编码） \n body，
 * HmacSHA256 后转小写十六进制。要放在 header / query 拦截器之后，才能签到最终请求。
 */
class ReqSignatureInterceptor : Interceptor {
    private var signatureKey = ""

    fun readSignatureKey(key: String) {
        signatureKey = key
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return chain.proceed(
            request.newBuilder().header(HEADER_SIGNATURE, sign(signatureKey, signContent(request))).build()
        )
    }

    private fun signContent(request: Request): String {
        val url = request.url
        // Names are sorted and every value of a name is kept. For ?b=2&a=1&a=3 this gives
        // a=1&a=3&b=2. A parameter with no value, as in ?flag, becomes flag=.
        val query = url.queryParameterNames.sorted().flatMap { name ->
            url.queryParameterValues(name).map { "$name=${it ?: ""}" }
        }.joinToString("&")
        // Without a body this is empty, so the signed string then ends in a newline.
        val body = Buffer().also { request.body?.writeTo(it) }.readUtf8()
        return "${request.method}\n${url.encodedPath}\n$query\n$body"
    }

    private fun sign(key: String, content: String): String {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(key.toByteArray(), "HmacSHA256"))
        // Each byte prints as two lowercase hex digits (negative bytes as 80 to ff), giving 64
        // characters for the 32-byte MAC.
        return mac.doFinal(content.toByteArray()).joinToString("") { "%02x".format(it) }
    }

    companion object {
        const val HEADER_SIGNATURE = "X-Signature"
    }
}
