/*
 * Loads the loyalty country list with one suspending call to the repository's API service and
 * returns it unchanged.
 */
package com.solvotia.airindia.ui.features.loyalty.data.repository

import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyCountry

class CountryFetcher(
    private val repository: LoyaltyLandingRepositoryImpl
) {
    suspend fun fetch(): List<LoyaltyCountry> =
        repository.loyaltyLandingApiService.getCountry()
}
