/*
 * Domain entry point for claiming points: each method forwards its request to
 * ClaimUkPointsRepository and returns the repository's flow as is, with no mapping or validation,
 * so callers collect Resource values from here.
 */
package com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.domain

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.core.models.ClaimPointsAccrual
import com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.core.models.ClaimPointsAccrualResponse
import com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.core.models.ClaimUKPointsRequest
import com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.core.models.ClaimUkPointsResponse
import com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.data.repository.ClaimUkPointsRepository
import kotlinx.coroutines.flow.Flow

/**
 * The repository arrives through the constructor, so a fake ClaimUkPointsRepository can be passed
 * in its place.
 */
class ClaimUkPointsUseCase(
    private val claimUkPointsRepository: ClaimUkPointsRepository
) {
    suspend fun getClaimPointsAccrual(claimUKPointsRequest: ClaimPointsAccrual): Flow<Resource<ClaimPointsAccrualResponse>> {
        return claimUkPointsRepository.getClaimPointsAccrual(claimUKPointsRequest)
    }

    suspend fun retrieveUKClaimDetails(claimUKPointsRequest: ClaimUKPointsRequest): Flow<Resource<ClaimUkPointsResponse>> {
        return claimUkPointsRepository.retrieveUKClaimDetails(claimUKPointsRequest)
    }
}
