package com.cs.bd.genderSwap.network.payload

/**
 * Device data sent, encrypted, to the graphics service as the "device" query parameter.
 */
data class GraphicsDeviceInfo(
    val appId: String,
    val versionCode: Int,
    val platform: Int,
    val deviceType: String,
    val netWork: String,
    val deviceId: String
)
