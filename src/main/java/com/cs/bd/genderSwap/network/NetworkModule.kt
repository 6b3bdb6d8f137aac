/*
 * Holds process-wide Retrofit clients for two backends, each built lazily from device data that
 * init captures. init must run before graphicsApi or goCloudApi is first read, because the lazy
 * builders read the lateinit device fields and would throw otherwise. Each builder stacks the same
 * interceptor order on a shared base OkHttp builder: headers, then fixed query parameters, then
 * signing, then logging. OkHttp runs application interceptors in the order added, so the signing
 * step sees the request with all query parameters already attached, and logging sees the final
 * signed request.
 */
package com.cs.bd.genderSwap.network

import android.content.Context
import com.cs.bd.common.app.AppConfig
import com.cs.bd.common.data.network.NetworkDeviceUtils
import com.cs.bd.flavors.configs.ConfigGoCloud
import com.cs.bd.flavors.configs.ConfigGraphics
import com.cs.bd.framework.ext.toJson
import com.cs.bd.framework.utils.DeviceInfoUtils
import com.cs.bd.framework.utils.NetworkUtils
import com.cs.bd.framework.utils.TimeUtils
import com.cs.bd.genderSwap.network.api.GoCloudApi
import com.cs.bd.genderSwap.network.api.GraphicsApi
import com.cs.bd.genderSwap.network.payload.GoCloudDevice
import com.cs.bd.genderSwap.network.payload.GraphicsDeviceInfo
import com.cs.bd.network.di.CommonNetworkModule
import com.cs.bd.network.interceptor.OfflineCacheInterceptor
import com.cs.bd.network.interceptor.OnlineCacheInterceptor
import com.cs.bd.network.internalServer.interceptor.ReqHeaderInterceptor
import com.cs.bd.network.internalServer.interceptor.ReqQueryParamInterceptor
import com.cs.bd.network.internalServer.interceptor.ReqSignatureInterceptor
import country.CountryUtils.getCountry
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import retrofit2.Retrofit

object NetworkModule{
    /**
     * Filled only by init; read when the lazy clients are built, so later changes to network type
     * or locale are not reflected in an already-built client.
     */
    private lateinit var graphicsDeviceInfo : GraphicsDeviceInfo
    private lateinit var goCloudDevice : GoCloudDevice
    private lateinit var offlineCacheInterceptor: OfflineCacheInterceptor
    private lateinit var onlineCacheInterceptor: OnlineCacheInterceptor


    /**
     * Built once, on first access, under a lock. Device data and the other query values are taken
     * at that moment and fixed into the client; the timestamp is taken anew for each request.
     */
    val graphicsApi : GraphicsApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        providerGraphicsApiService()
    }

    /**
     * If the builder throws, for example because init has not run, the lazy value is not stored
     * and the next access tries again.
     */
    val goCloudApi : GoCloudApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        providerGoCloudApiService()
    }



    /**
     * Call once with a Context before touching either API property; calling it again replaces the
     * fields but not clients already built.
     */
    fun init(context: Context){
        graphicsDeviceInfo = GraphicsDeviceInfo(
            appId = context.packageName,
            versionCode = AppConfig.getVersionCode(),
            platform = 1,
            deviceType = DeviceInfoUtils.getDeviceBrand(),
            netWork = NetworkUtils.getNetWorkTypeName(context),
            deviceId = DeviceInfoUtils.getAndroidID(context)
        )

        // Positional arguments, so their order must match the constructor of GoCloudDevice; the
        // language code is lowercased with the default locale.
        goCloudDevice = GoCloudDevice(
            context.packageName,
            getCountry(context),
            AppConfig.getVersionCode(),
            DeviceInfoUtils.getDeviceBrand(),
            DeviceInfoUtils.getAndroidID(context),
            1,
            NetworkUtils.getNetWorkTypeName(context),
            context.resources.configuration.locale.language.lowercase(Locale.getDefault())
        )

        offlineCacheInterceptor = OfflineCacheInterceptor.Builder()
            .setApplicationContext(context)
            .setMaxOfflineCacheDuration(CommonNetworkModule.MAX_OFFLINE_CACHE_DURATION)
            .setOfflineCacheTimeUnit(TimeUnit.HOURS)
            .build()

        onlineCacheInterceptor = OnlineCacheInterceptor.Builder()
            .setMaxCacheTimeDuration(1800)
            .build()
    }

    /**
     * Called only from the graphicsApi lazy initializer, so it runs at most once per successful
     * build.
     */
    private fun providerGraphicsApiService(): GraphicsApi {
        //HeaderInterceptor
        val  headerInterceptor  = ReqHeaderInterceptor().apply {
            addHead("Content-Type","application/json")
            addHead("X-Crypto","des")
        }
        val signatureInterceptor = ReqSignatureInterceptor().apply {
            readSignatureKey(ConfigGraphics.API_SECRET)
        }
        val queryParamInterceptor = ReqQueryParamInterceptor().apply {
            addQueryParam("api_key",ConfigGraphics.API_KEY)
            // The device JSON is encrypted with a config key and fixed into the client at build
            // time, unlike the plain device string sent to the other backend.
            addQueryParam("device",
                NetworkDeviceUtils.getEncryptDeviceString(ConfigGraphics.SECRET_KEY,graphicsDeviceInfo.toJson()))
            addQueryParam("timestamp") { TimeUtils.getCurrentTime().toString() }
        }
        //okhttp
        val okHttpClient =  CommonNetworkModule.provideBaseHttpClientBuilder()
            .addInterceptor(headerInterceptor)
            .addInterceptor(queryParamInterceptor)
            .addInterceptor( signatureInterceptor )
            .addInterceptor(CommonNetworkModule.loggingInterceptor)
            .build()

        //retrofit
        return Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(CommonNetworkModule.moshiConverter)
            .baseUrl(ConfigGraphics.BASE_URL)
            .build().create(GraphicsApi::class.java)
    }

    /**
     * Public and builds a fresh OkHttp and Retrofit stack on every call; goCloudApi caches a
     * single result.
     */
    fun providerGoCloudApiService(): GoCloudApi {

        //HeaderInterceptor
        val  headerInterceptor  = ReqHeaderInterceptor().apply {
            addHead("Content-Type","application/json")
        }
        val signatureInterceptor = ReqSignatureInterceptor().apply {
            readSignatureKey(ConfigGoCloud.API_SECRET)
        }
        val queryParamInterceptor = ReqQueryParamInterceptor().apply {
            addQueryParam("api_key", ConfigGoCloud.API_KEY)
            // Supplied as a lambda, so the value comes from the wall clock in milliseconds at
            // request time rather than at build time.
            addQueryParam("timestamp") { System.currentTimeMillis().toString() }
            addQueryParam("device", NetworkDeviceUtils.getDeviceString(goCloudDevice.toJson()))
        }
        //okhttp
        val okHttpClient =  CommonNetworkModule.provideBaseHttpClientBuilder()
            .addInterceptor(headerInterceptor)
            .addInterceptor(queryParamInterceptor)
            .addInterceptor( signatureInterceptor )
            .addInterceptor(CommonNetworkModule.loggingInterceptor)
            .build()

        //retrofit
        return Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(CommonNetworkModule.moshiConverter)
            .baseUrl(ConfigGoCloud.BASE_URL)
            .build().create(GoCloudApi::class.java)
    }

}
