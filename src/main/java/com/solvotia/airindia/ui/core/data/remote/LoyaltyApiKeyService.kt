/*
 * Retrofit suspend call that posts to the loyalty token-key endpoint, sending appName LOY by
 * default and returning an OCPKeyResponse.
 */
package com.solvotia.airindia.ui.core.data.remote

import retrofit2.http.Header
import retrofit2.http.POST
import com.solvotia.airindia.ui.core.data.models.OCPKeyResponse

interface LoyaltyApiKeyService {

    @POST("kv-token/get-loy-token-key")
    suspend fun getLoyaltyOCPData(
        @Header("appName") appName: String = "LOY"
    ): OCPKeyResponse
}
