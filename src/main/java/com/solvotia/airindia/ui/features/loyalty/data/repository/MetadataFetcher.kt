/*
 * Fetches profile metadata from the loyalty landing API service and returns it as received.
 */
package com.solvotia.airindia.ui.features.loyalty.data.repository

import com.solvotia.airindia.ui.features.loyalty.core.models.ProfileMetadata

class MetadataFetcher(
    private val repository: LoyaltyLandingRepositoryImpl
) {
    suspend operator fun invoke(): ProfileMetadata {
        return repository.loyaltyLandingApiService.getProfileMetadata()
    }
}
