/*
 * Robolectric tests of the two APIs that NetworkModule builds, goCloudApi and graphicsApi, against
 * local loopback servers. Before each test, a device id is set and CommonNetworkModule and then
 * NetworkModule are initialised. Ports come from system properties that hold each client's base
 * URL, so every server in the run binds the port its client was built for. The tests cover the
 * gender swap result and a rejected signature, a per-request timestamp, and the device data the
 * graphics stub answers with.
 */
package com.cs.bd.genderSwap.network

import android.app.Application
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.cs.bd.flavors.configs.ConfigGoCloud
import com.cs.bd.genderSwap.network.payload.FaceRect
import com.cs.bd.genderSwap.network.payload.GenderInfo
import com.cs.bd.genderSwap.network.payload.GenderSwapPayload
import com.cs.bd.network.di.CommonNetworkModule
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.util.Base64
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.GoCloudServer
import server.GraphicsServer

@RunWith(RobolectricTestRunner::class)
class NetworkModuleTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun init() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f1c2d3e4a5b6c7d")
        CommonNetworkModule.init(app)
        NetworkModule.init(app)
    }

    /** The clients keep the base URL they were built with, so every start reuses the first port. */
    private fun port(property: String): Int = System.getProperty(property)?.toHttpUrl()?.port
        ?: ServerSocket(0).use { it.localPort }.also { System.setProperty(property, "http://127.0.0.1:$it/") }

    @Test
    fun genderSwapReturnsTheSwappedFaceAndAWrongSignatureAsErrorResponse() = runBlocking {
        val image = BufferedImage(4, 2, BufferedImage.TYPE_INT_ARGB)
        for (x in 0 until 4) for (y in 0 until 2) image.setRGB(x, y, 0xFFFF0000.toInt())
        val png = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        // The face rect (0, 0, 2, 2) covers the left half of the 4x2 image, so after the swap
        // pixel (1, 1) inside it must be blue and pixel (2, 1) outside it must still be red.
        val payload = GenderSwapPayload(Base64.getEncoder().encodeToString(png), GenderInfo(0, FaceRect(0, 0, 2, 2)))

        GoCloudServer.start(port(GoCloudServer.PROPERTY)).use {
            // body()!! fails the test with a null pointer if the call did not succeed.
            val result = NetworkModule.goCloudApi.genderSwap(payload).body()!!
            val out = ImageIO.read(Base64.getDecoder().decode(result.image).inputStream())
            assertEquals(1, result.gender)
            assertEquals(0xFF0000FF.toInt(), out.getRGB(1, 1))
            assertEquals(0xFFFF0000.toInt(), out.getRGB(2, 1))
        }
        // A server with the same key but another secret rejects the client's signature with 403
        // and a "bad signature" body.
        GoCloudServer.start(port(GoCloudServer.PROPERTY), ConfigGoCloud.API_KEY, "another-secret").use {
            val response = NetworkModule.goCloudApi.genderSwap(payload)
            assertEquals(403, response.code())
            assertTrue(response.errorBody()!!.string().contains("bad signature"))
        }
    }

    @Test
    fun eachRequestIsStampedWhenItIsMade() = runBlocking {
        val stamps = mutableListOf<Long>()
        // Both servers only record the timestamp query parameter of each request and answer 500,
        // so the calls fail but their stamps are kept.
        val servers = listOf(GraphicsServer.PROPERTY, GoCloudServer.PROPERTY).map { property ->
            HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port(property)), 0).apply {
                createContext("/") { ex ->
                    synchronized(stamps) { stamps += ex.requestURI.query.split('&').first { it.startsWith("timestamp=") }.substring(10).toLong() }
                    ex.sendResponseHeaders(500, -1)
                    ex.close()
                }
                start()
            }
        }
        try {
            // Each round makes a graphics call and then a gocloud call, and each handler records
            // its stamp before answering, so stamps holds graphics1, gocloud1, graphics2,
            // gocloud2; the sleep keeps the two rounds apart in time.
            repeat(2) {
                NetworkModule.graphicsApi.intelligentArt()
                NetworkModule.goCloudApi.genderSwap(GenderSwapPayload("", GenderInfo(0, FaceRect(0, 0, 0, 0))))
                Thread.sleep(20)
            }
        } finally {
            // The servers are stopped in finally, so the fixed ports are free for later tests.
            servers.forEach { it.stop(0) }
        }
        // both clients send the time of each request, not the time they were built
        assertTrue(stamps.toString(), stamps[2] > stamps[0] && stamps[3] > stamps[1])
    }

    @Test
    fun intelligentArtIsAnsweredForTheEncryptedDevice() = runBlocking {
        GraphicsServer.start(port(GraphicsServer.PROPERTY)).use {
            val body = NetworkModule.graphicsApi.intelligentArt().body()!!
            assertEquals(0, body.code)
            // The stub answers with the device data it received, so the app id and device id must
            // match the package name and the ANDROID_ID set in init.
            val device = JSONObject(body.data!!)
            assertEquals(app.packageName, device.getString("appId"))
            assertEquals("5f1c2d3e4a5b6c7d", device.getString("deviceId"))
        }
    }
}
