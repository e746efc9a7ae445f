/*
 * Acts as a terminal collector that persists country lists through the repository's country DAO,
 * so a country flow can be collected for caching alone.
 */
package com.solvotia.airindia.ui.features.loyalty.data.repository

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyCountry
import kotlinx.coroutines.flow.FlowCollector

class CountryCacheCollector<T>(
    private val repository: LoyaltyLandingRepositoryImpl
) : FlowCollector<Resource<List<LoyaltyCountry>?>> {

    // Stores non-empty country lists locally; nothing is forwarded
    override suspend fun emit(value: Resource<List<LoyaltyCountry>?>) {
        // Status is not checked; any Resource carrying data is stored.
        value.data?.let { countries ->
            if (countries.isNotEmpty()) {
                repository.loyaltyCountryDao.insertAll(countries)
            }
        }
    }
}
