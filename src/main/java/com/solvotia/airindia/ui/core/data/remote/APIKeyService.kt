/*
 * Retrofit suspend call that posts to the token-key endpoint, sending appName DXP unless the
 * caller overrides it.
 */
package com.solvotia.airindia.ui.core.data.remote

import retrofit2.http.Header
import retrofit2.http.POST
import com.solvotia.airindia.ui.core.data.models.OCPKeyResponse

interface APIKeyService {
    @POST("kvtoken/token-key")
    suspend fun getAPIKey(
        @Header("appName") appName: String = "DXP"
    ): OCPKeyResponse
}
