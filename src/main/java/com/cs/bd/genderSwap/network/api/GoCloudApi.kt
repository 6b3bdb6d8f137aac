/*
 * Retrofit endpoint for the swap-gender backend call, served by the client NetworkModule builds
 * with its signing interceptors.
 */
package com.cs.bd.genderSwap.network.api

import com.cs.bd.genderSwap.network.payload.GenderSwapPayload
import com.cs.bd.genderSwap.network.response.GenderSwapResultDTO
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface GoCloudApi {

    /**
     * Returns the raw Response, so callers must check the status and a possibly null body
     * themselves.
     */
    @POST(value = "/api/v1/swap_gender")
    suspend fun genderSwap(@Body payload: GenderSwapPayload): Response<GenderSwapResultDTO>

}
