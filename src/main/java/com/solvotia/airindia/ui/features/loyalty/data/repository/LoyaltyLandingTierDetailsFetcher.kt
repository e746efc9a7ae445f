/*
 * Fetches premium tier data from the repository's loyalty landing API service and returns the
 * response as received.
 */
package com.solvotia.airindia.ui.features.loyalty.data.repository

import com.solvotia.airindia.ui.features.loyalty.core.models.PremiumTiersData

class LoyaltyLandingTierDetailsFetcher(
    private val repository: LoyaltyLandingRepositoryImpl
) {
    suspend operator fun invoke(): PremiumTiersData {
        return repository.loyaltyLandingApiService.getPremiumTiers()
    }
}
