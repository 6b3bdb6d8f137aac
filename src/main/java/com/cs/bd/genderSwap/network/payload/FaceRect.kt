package com.cs.bd.genderSwap.network.payload

import com.squareup.moshi.JsonClass

/**
 * Face rectangle in image pixels: top-left corner, then size. Its adapter is FaceRectJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class FaceRect(
    val x: Int,
    val y: Int,
    val width: Int,
    val height: Int
)
