/*
 * Declares one Retrofit POST that sends a GoogleWalletRequest as the body and parses a
 * LoyaltyGoogleWalletApiResponse; as a suspend call, a non-2xx reply is thrown as an exception.
 */
package com.solvotia.airindia.ui.features.loyalty.data.remote

import com.solvotia.airindia.ui.features.loyalty.core.models.GoogleWalletRequest
import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyGoogleWalletApiResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface LoyaltyGoogleWalletApiService {
    @POST("flight-boarding/v1/loyalty-card")
    suspend fun getGoogleWalletUrl(@Body request: GoogleWalletRequest): LoyaltyGoogleWalletApiResponse


}
