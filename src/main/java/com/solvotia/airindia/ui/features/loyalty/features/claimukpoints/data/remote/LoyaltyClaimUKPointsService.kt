/*
 * Retrofit endpoint definitions for claiming points: each suspending method POSTs its request
 * model as the body and returns the decoded response, and ClaimUkPointsRepositoryImpl wraps both
 * calls into flows.
 */
package com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.data.remote

import com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.core.models.ClaimPointsAccrual
import com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.core.models.ClaimPointsAccrualResponse
import com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.core.models.ClaimUKPointsRequest
import com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.core.models.ClaimUkPointsResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface LoyaltyClaimUKPointsService {

    /**
     * The path is relative to the Retrofit base URL, and a non-2xx reply throws instead of
     * returning a response.
     */
    @POST("loyalty-core/v4/membership/claim-points/retrieve")
    suspend fun retrieveDetails(@Body claimUKPointsRequest: ClaimUKPointsRequest): ClaimUkPointsResponse

    @POST("loyalty-core/v4/membership/claim-points/accrual")
    suspend fun getClaimPointsAccrual(@Body claimUKPointsRequest: ClaimPointsAccrual): ClaimPointsAccrualResponse

}
