package com.cs.bd.genderSwap.network.payload

/**
 * Device data sent to GoCloud as the "device" query parameter.
 */
data class GoCloudDevice(
    val pkg: String,
    val country: String,
    val versionCode: Int,
    val brand: String,
    val androidId: String,
    val platform: Int,
    val netType: String,
    val language: String
)
