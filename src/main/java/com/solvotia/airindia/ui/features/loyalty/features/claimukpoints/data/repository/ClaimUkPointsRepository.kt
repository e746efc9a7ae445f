/*
 * Puts the two claim-points calls behind flows of Resource, so ClaimUkPointsUseCase depends on
 * this contract rather than on the Retrofit service.
 */
package com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.data.repository

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.core.models.ClaimPointsAccrual
import com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.core.models.ClaimPointsAccrualResponse
import com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.core.models.ClaimUKPointsRequest
import com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.core.models.ClaimUkPointsResponse
import kotlinx.coroutines.flow.Flow

interface ClaimUkPointsRepository {

    /**
     * Both methods are suspending and return a Flow, so callers must invoke them from a coroutine
     * and then collect the result.
     */
    suspend fun retrieveUKClaimDetails(claimUKPointsRequest: ClaimUKPointsRequest): Flow<Resource<ClaimUkPointsResponse>>

    suspend fun getClaimPointsAccrual(claimAccrualPointsRequest: ClaimPointsAccrual): Flow<Resource<ClaimPointsAccrualResponse>>
}
