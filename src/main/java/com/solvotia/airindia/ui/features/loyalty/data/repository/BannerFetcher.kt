/*
 * Retrieves the loyalty landing banner data in one suspending call to the repository's API
 * service, with no parameters or caching.
 */
package com.solvotia.airindia.ui.features.loyalty.data.repository

import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyLandingBannerData

class BannerFetcher(
    private val repository: LoyaltyLandingRepositoryImpl
) {
    suspend fun fetch(): LoyaltyLandingBannerData =
        repository.loyaltyLandingApiService.getLoyaltyLandingBanner()
}
