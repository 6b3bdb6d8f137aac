/*
 * Gender code plus an optional face rectangle, read and written through Moshi.
 */
package com.cs.bd.genderSwap.network.payload

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GenderInfo(
    val gender: Int,
    val face_rect: FaceRect? = null
)
