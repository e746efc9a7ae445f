/*
 * Declares two POST calls on the communication-preferences endpoint. One sends an update request
 * and the other sends a read request to the "/read" path, and both parse the same
 * LoyaltyUserPreferenceResponse.
 */
package com.solvotia.airindia.ui.features.loyalty.data.remote

import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyUserPreferenceResponse
import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyUserPreferenceUpdateRequest
import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyUserPreferencesRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface LoyaltyUserPreferenceService {

    @POST("ai-users/v1/communication/preferences")
    suspend fun updateLoyaltyUserPreference(
        @Body loyaltyUserPreferenceUpdateRequest: LoyaltyUserPreferenceUpdateRequest
    ): LoyaltyUserPreferenceResponse

    /**
     * The read uses POST with a body instead of GET, so the lookup fields travel in the request
     * body.
     */
    @POST("ai-users/v1/communication/preferences/read")
    suspend fun getLoyaltyUserPreference(
        @Body loyaltyUserPreferenceRequest: LoyaltyUserPreferencesRequest
    ): LoyaltyUserPreferenceResponse

}
