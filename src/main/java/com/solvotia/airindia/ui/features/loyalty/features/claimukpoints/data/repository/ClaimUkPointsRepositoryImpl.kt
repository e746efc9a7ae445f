/*
 * Implements ClaimUkPointsRepository by passing each request unchanged to the matching
 * LoyaltyClaimUKPointsService call. It hands that call as a lambda to networkBoundResource, whose
 * output becomes the returned Flow of Resource.
 */
package com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.data.repository

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.networkBoundResource
import com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.core.models.ClaimPointsAccrual
import com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.core.models.ClaimPointsAccrualResponse
import com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.core.models.ClaimUKPointsRequest
import com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.core.models.ClaimUkPointsResponse
import com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.data.remote.LoyaltyClaimUKPointsService
import kotlinx.coroutines.flow.Flow

/**
 * Holds no state besides the service, so one instance can serve repeated requests.
 */
class ClaimUkPointsRepositoryImpl(
    private val loyaltyClaimUKPointsService: LoyaltyClaimUKPointsService
) : ClaimUkPointsRepository {

    override suspend fun retrieveUKClaimDetails(claimUKPointsRequest: ClaimUKPointsRequest): Flow<Resource<ClaimUkPointsResponse>> =
        networkBoundResource {
            // The lambda captures the request object, so the same body is sent whenever
            // networkBoundResource invokes it.
            loyaltyClaimUKPointsService.retrieveDetails(claimUKPointsRequest)
        }

    override suspend fun getClaimPointsAccrual(claimAccrualPointsRequest: ClaimPointsAccrual): Flow<Resource<ClaimPointsAccrualResponse>> =
        networkBoundResource {
            loyaltyClaimUKPointsService.getClaimPointsAccrual(claimAccrualPointsRequest)
        }
}
