/*
 * Runs requests through HttpRequestTask against an in-process HTTP server on a loopback port and
 * checks the body or error code that reaches the callback. Each run blocks on a latch that the
 * callback releases, for up to 20 seconds. The server records every path it receives in hits.
 * Tests read hits to see which URIs were tried and in what order, always under hits' monitor
 * because handler threads add to it.
 */
package app.http.task

import adhttp.ResponseParser
import ads.cache.HttpResponseBody
import androidx.test.core.app.ApplicationProvider
import callbacks.RequestCallback
import com.sun.net.httpserver.HttpServer
import network.NetworkRequest
import org.apache.http.util.EntityUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HttpRequestTaskTest {
    private val hits = mutableListOf<String>()
    // "/fail" answers 500, "/missing" 404; anything else echoes the method, path and body
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 4).apply {
        createContext("/") { ex ->
            synchronized(hits) { hits.add(ex.requestURI.path) }
            val status = when (ex.requestURI.path) { "/fail" -> 500; "/missing" -> 404; else -> 200 }
            val out = "${ex.requestMethod} ${ex.requestURI.path} ${String(ex.requestBody.readAllBytes())}".toByteArray()
            // The content length is taken from the echo size, so the response always has a fixed
            // length.
            ex.sendResponseHeaders(status, out.size.toLong())
            ex.responseBody.use { it.write(out) }
        }
        start()
    }
    /**
     * Uses the port actually bound, since 0 was requested.
     */
    private val base = "http://127.0.0.1:${server.address.port}"

    @After
    fun stop() = server.stop(0)

    /** Runs [request] and returns the body it got, or "error <code>". */
    private fun run(request: NetworkRequest): String {
        val done = CountDownLatch(1)
        // Written on the task's thread and read after await returns; the latch's countDown and
        // await order the write before the read.
        var outcome = ""
        HttpRequestTask(request, object : RequestCallback {
            override fun onStart(request: NetworkRequest) {}
            override fun onSuccess(request: NetworkRequest, response: HttpResponseBody?) {
                outcome = String(response!!.data); done.countDown()
            }
            override fun onError(request: NetworkRequest, errorCode: Int) {
                outcome = "error $errorCode"; done.countDown()
            }
        }, ApplicationProvider.getApplicationContext()).start()
        // If the wait times out, outcome stays empty and the caller's assertion fails.
        done.await(20, TimeUnit.SECONDS)
        return outcome
    }

    /**
     * Relative paths get the base prefix. Full URLs pass through unchanged, which lets a test aim
     * at another port or at https.
     */
    private fun request(vararg paths: String, method: Int = 0, body: String? = null) =
        NetworkRequest(paths.map { URI(if (it.startsWith("http")) it else base + it) },
            ResponseParser { HttpResponseBody(EntityUtils.toByteArray(it.entity)) }).also {
            // In these tests, method 0 is used as GET and 1 as POST.
            it.method = method
            it.body = body?.toByteArray()
        }

    @Test
    fun getAndPostReturnTheServersBody() {
        // The echo ends with a space because the GET body is empty.
        assertEquals("GET /a ", run(request("/a")))
        assertEquals("POST /b hello", run(request("/b", method = 1, body = "hello")))
        // -1 stays a GET while no body is set
        assertEquals("GET /c ", run(request("/c", method = -1)))
    }

    @Test
    fun eachErrorReportsItsCode() {
        // With no URI at all, the task reports error 6.
        assertEquals("error 6", run(request()))
        assertEquals("error 404", run(request("/missing")))
        // Binds a free port and closes it when use ends, leaving a port that refuses connections;
        // this yields error 1.
        val closed = java.net.ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        assertEquals("error 1", run(request("http://127.0.0.1:$closed/x")))
    }

    @Test
    fun aSecureUriIsNotSentAsPlainHttp() {
        // the loopback server speaks plain HTTP only, so a TLS request must fail without reaching it
        assertTrue(run(request("https://127.0.0.1:${server.address.port}/s")).startsWith("error"))
        assertEquals(emptyList<String>(), synchronized(hits) { hits.toList() })
    }

    @Test
    fun retriesTheFirstUriThenFallsBackToTheNext() {
        // retries = 1 allows one extra attempt on /fail, so /fail is hit twice before /ok is
        // tried.
        val req = request("/fail", "/ok").also { it.retries = 1 }
        assertEquals("GET /ok ", run(req))
        assertEquals(listOf("/fail", "/fail", "/ok"), synchronized(hits) { hits.toList() })
    }
}
