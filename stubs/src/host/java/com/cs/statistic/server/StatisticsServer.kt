// Stands in for the statistics SDK's upload server: it keeps every record it receives (104 events,
// 45/103 records, TA records) so a test or a run can read them. JDK HTTP server, loopback only.
package com.cs.statistic.server

import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList

class StatisticsServer private constructor(private val server: HttpServer, private val oldUrl: String?) : Closeable {

    /** One request as received: path after the base URL ("upload", "ta"), query and body. */
    class Upload(val path: String, val query: Map<String, String>, val body: String)

    private val received = CopyOnWriteArrayList<Upload>()

    val port: Int get() = server.address.port

    /** Everything received so far, in order. */
    val uploads: List<Upload> get() = received.toList()

    /** The bodies of the records uploaded under [logId] (104, 45, 103 ...). */
    fun records(logId: Int): List<String> =
        received.filter { it.path == "upload" && it.query["log_id"] == logId.toString() }.map { it.body }

    init {
        server.createContext("/") { exchange ->
            exchange.use {
                val body = it.requestBody.readNBytes(MAX_BODY).toString(Charsets.UTF_8)
                val query = it.requestURI.rawQuery.orEmpty().split('&').filter { p -> p.isNotEmpty() }
                    .associate { p -> p.substringBefore('=') to URLDecoder.decode(p.substringAfter('=', ""), "UTF-8") }
                val ok = it.requestMethod == "POST" && received.size < MAX_UPLOADS
                if (ok) received.add(Upload(it.requestURI.path.trimStart('/'), query, body))
                val answer = """{"received":${received.size}}""".toByteArray()
                it.sendResponseHeaders(if (ok) 200 else 400, answer.size.toLong())
                it.responseBody.write(answer)
            }
        }
        server.start()
    }

    /** Stops the server and points the app back where it pointed before. */
    override fun close() {
        server.stop(0)
        if (oldUrl == null) System.clearProperty(PROPERTY) else System.setProperty(PROPERTY, oldUrl)
    }

    companion object {
        private const val PROPERTY = "server.statistics"
        private const val MAX_BODY = 64 * 1024
        private const val MAX_UPLOADS = 10_000

        /**
         * Starts on loopback at [port] (0: a free one, ServerConfig.PORT_STATISTICS for a run) and sets
         * `server.statistics` so the app's uploads come here.
         */
        fun start(port: Int = 0): StatisticsServer {
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            val old = System.getProperty(PROPERTY)
            System.setProperty(PROPERTY, "http://127.0.0.1:${http.address.port}/")
            return StatisticsServer(http, old)
        }
    }
}
