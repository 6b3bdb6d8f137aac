package com.cs.bd.genderSwap.network.response

import com.squareup.moshi.JsonClass

/**
 * Result of swap_gender: the swapped photo as Base64 and the gender it now shows.
 */
@JsonClass(generateAdapter = true)
data class GenderSwapResultDTO(
    val image: String,
    val gender: Int
)
