/*
 * Fetches the loyalty state list straight from the repository's API service and returns it without
 * mapping.
 */
package com.solvotia.airindia.ui.features.loyalty.data.repository

import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyState

internal class GetStateFromApiFetcher(
    private val repository: LoyaltyLandingRepositoryImpl
) {
    suspend operator fun invoke(): List<LoyaltyState> {
        return repository.loyaltyLandingApiService.getState()
    }
}
