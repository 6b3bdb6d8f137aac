/*
 * Tests two things that CommonNetworkModule and its logging package provide to OkHttp clients: the
 * offline and online cache interceptors, and the levels of LoggingInterceptor. Both tests use
 * counter(), a loopback HttpServer on a free port whose answers count up. Because of that, each
 * response body shows which request actually reached the server.
 */
package com.cs.bd.network

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import androidx.test.core.app.ApplicationProvider
import com.cs.bd.network.di.CommonNetworkModule
import com.cs.bd.network.interceptor.logging.Level
import com.cs.bd.network.interceptor.logging.LoggingInterceptor
import com.sun.net.httpserver.HttpServer
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class CommonNetworkModuleTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** A loopback server that answers each request with its running number. */
    private fun counter(): HttpServer {
        var hits = 0
        return HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { ex ->
                val body = "answer ${++hits}".toByteArray()
                ex.sendResponseHeaders(200, body.size.toLong())
                ex.responseBody.use { it.write(body) }
            }
            start()
        }
    }

    @Test
    fun offlineTheCachedAnswerIsServed() {
        // Runs the after-consent initialisation before the module's client builder and
        // interceptors are used.
        initAfterAgreed(app)
        val client = CommonNetworkModule.provideBaseHttpClientBuilder()
            .addInterceptor(CommonNetworkModule.offlineCacheInterceptor)
            .addNetworkInterceptor(CommonNetworkModule.onlineCacheInterceptor)
            .build()
        val server = counter()
        // no-cache makes every online call go to the network, so the two calls below get two
        // different answers.
        val request = Request.Builder().url("http://127.0.0.1:${server.address.port}/art").header("Cache-Control", "no-cache").build()
        fun call() = client.newCall(request).execute().use { it.body!!.string() }
        try {
            assertEquals("answer 1", call())
            assertEquals("answer 2", call())
        } finally {
            server.stop(0)
        }
        // 服务停了：有网络时 no-cache 请求要走网络而失败，无网络时取离线缓存
        assertTrue(runCatching { call() }.exceptionOrNull() is IOException)
        // The cache holds the last stored response, so offline the call gets "answer 2", not
        // "answer 1".
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        assertEquals("answer 2", call())
    }

    @Test
    fun loggingFollowsItsLevelAndLeavesTheBodyReadable() {
        val server = counter()
        fun call(level: Level): String {
            // Logs at WARN, under tag "req" for requests and tag "resp" for responses.
            val logging = LoggingInterceptor.Builder().setLevel(level).log(Log.WARN).request("req").response("resp").build()
            val client = OkHttpClient.Builder().addInterceptor(logging).build()
            val post = Request.Builder().url("http://127.0.0.1:${server.address.port}/x").post("{\"a\":1}".toRequestBody()).build()
            return client.newCall(post).execute().use { it.body!!.string() }
        }
        try {
            ShadowLog.clear()
            // Level.NONE must log nothing under either tag.
            assertEquals("answer 1", call(Level.NONE))
            assertTrue(ShadowLog.getLogs().none { it.tag == "req" || it.tag == "resp" })
            // Level.BODY logs one entry per tag, ending with the request and response bodies, and
            // the caller still reads the whole body "answer 2".
            assertEquals("answer 2", call(Level.BODY))
            assertTrue(ShadowLog.getLogsForTag("req").single().let { it.type == Log.WARN && it.msg.endsWith("{\"a\":1}") })
            assertTrue(ShadowLog.getLogsForTag("resp").single().msg.endsWith("answer 2"))
        } finally {
            server.stop(0)
        }
    }
}
