/*
 * Fetches the user's AB configuration over HTTP as a suspending call. request builds a GET query
 * from the experiment ids, the statistics user id, package, version code and channel. It creates
 * the connection on the caller's thread, then reads the response on a daemon thread and resumes
 * the coroutine with the body text or the error. Cancelling the coroutine disconnects the
 * connection.
 */
package com.cs.bd.business.abTest

import com.cs.bd.common.app.AppConfig
import com.cs.bd.flavors.configs.ServerConfig
import com.cs.statistic.StatisticsManager
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlin.concurrent.thread
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * AB配置服务：按实验id（逗号分隔）请求本用户的AB配置，返回服务端的配置文本
 */
object ABServiceManager {

    /** 取消时断开连接，所以调用方的超时能立即结束请求 */
    suspend fun request(abSids: String): String = suspendCancellableCoroutine { cont ->
        val app = AppConfig.getApplication()
        // The ids, user id and channel are URL-encoded, so ids 1,2 are sent as 1%2C2; package name
        // and version code are added as they are.
        val query = "sids=" + URLEncoder.encode(abSids, "UTF-8") +
            "&user_id=" + URLEncoder.encode(StatisticsManager.getUserId(app), "UTF-8") +
            "&pkg=" + app.packageName + "&version_code=" + AppConfig.getVersionCode() +
            "&channel=" + URLEncoder.encode(AppConfig.getChannel(), "UTF-8")
        val connection = URL(ServerConfig.baseUrl("abConfig", ServerConfig.PORT_AB_CONFIG) + "api/v1/ab?" + query)
            .openConnection() as HttpURLConnection
        // Registered before the thread starts, so a cancel at any point can abort a blocking read.
        cont.invokeOnCancellation { connection.disconnect() }
        thread(name = "ab-request", isDaemon = true) {
            try {
                // Reading responseCode performs the request on this worker thread, which keeps
                // network I/O off the caller's thread.
                val code = connection.responseCode
                // Any status other than 200 becomes an IOException and reaches the caller as the
                // failure.
                if (code != HttpURLConnection.HTTP_OK) throw IOException("AB config answered $code")
                cont.resume(connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) })
            } catch (e: Exception) {
                // After a cancel, the disconnect makes the read throw; this check keeps that error
                // from being passed to a cancelled continuation.
                if (cont.isActive) cont.resumeWithException(e)
            } finally {
                connection.disconnect()
            }
        }
    }
}
