package com.cs.bd.genderSwap.network.response

import com.squareup.moshi.JsonClass

/**
 * Common envelope of the graphics service; code 0 means success.
 */
@JsonClass(generateAdapter = true)
data class GraphicsCommonResponse<T>(
    val code: Int,
    val message: String?,
    val data: T?
)
