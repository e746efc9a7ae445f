package com.solvotia.airindia.ui.core.data.remote

import retrofit2.http.Header as i_2
import retrofit2.http.POST as o_2
import com.solvotia.airindia.ui.core.data.models.OCPKeyResponse

/**
 * Returns the same OCPKeyResponse type as APIKeyService, with appName defaulting to "LOY".
 */
interface LoyaltyApiKeyService {

    @o_2("kv-token/get-loy-token-key")
    suspend fun getLoyaltyOCPData(
        @i_2("appName") appName: String = "LOY"
    ): OCPKeyResponse
}
