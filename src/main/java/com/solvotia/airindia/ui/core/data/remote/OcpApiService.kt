/*
 * Retrofit POST to get-token-key returning an OCPKeyResponse; the appName header is sent as mobile
 * unless overridden.
 */
package com.solvotia.airindia.ui.core.data.remote

import com.solvotia.airindia.ui.core.data.models.OCPKeyResponse
import retrofit2.http.Header
import retrofit2.http.POST

interface OcpApiService {
    @POST("get-token-key")
    suspend fun getOCPData(@Header("appName") appName: String = "mobile"): OCPKeyResponse
}
