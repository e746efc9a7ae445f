package com.solvotia.airindia.ui.core.data.remote

import retrofit2.http.Header as i_2
import retrofit2.http.POST as o_2
import com.solvotia.airindia.ui.core.data.models.OCPKeyResponse

/**
 * Returns the OCP key response; appName defaults to "DXP".
 */
interface APIKeyService {
    @o_2("kvtoken/token-key")
    suspend fun getAPIKey(
        @i_2("appName") appName: String = "DXP"
    ): OCPKeyResponse
}
