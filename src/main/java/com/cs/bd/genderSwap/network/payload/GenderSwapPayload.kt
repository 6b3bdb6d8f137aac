package com.cs.bd.genderSwap.network.payload

import com.squareup.moshi.JsonClass

/**
 * Body of swap_gender: the photo as Base64 (PNG or JPEG) and the face to swap.
 */
@JsonClass(generateAdapter = true)
data class GenderSwapPayload(
    val image: String,
    val gender_info: GenderInfo
)
