/*
 * Retrofit endpoint for the graphics backend, using the client and signed query parameters set up
 * in NetworkModule.
 */
package com.cs.bd.genderSwap.network.api

import com.cs.bd.genderSwap.network.response.GraphicsCommonResponse
import retrofit2.Response
import retrofit2.http.POST

interface GraphicsApi {
    /**
     * Sends no body; the request is carried only by the query parameters and headers the client
     * interceptors add.
     */
    @POST(value = "/api/public/v1/graphics/intelligent_art")
    suspend fun intelligentArt() : Response<GraphicsCommonResponse<String>>
}
