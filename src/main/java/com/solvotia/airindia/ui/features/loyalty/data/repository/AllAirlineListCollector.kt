/*
 * Writes each non-empty airline list it receives into the database, replacing the stored list, and
 * ignores all other resources.
 */
package com.solvotia.airindia.ui.features.loyalty.data.repository

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.loyalty.core.models.AirlineResponse
import kotlinx.coroutines.flow.FlowCollector

class AllAirlineListCollector(
    private val repository: LoyaltyLandingRepositoryImpl
) : FlowCollector<Resource<out List<AirlineResponse.AirlineResponseData>?>> {
    override suspend fun emit(value: Resource<out List<AirlineResponse.AirlineResponseData>?>) {
        val airlineList = value.data
        // A null or empty list, such as one from a failed or loading result, leaves the stored
        // list as it is.
        if (!airlineList.isNullOrEmpty()) {
            // Replace the stored airline list
            repository.loyaltyLandingBannerDao.deleteAndCreateAllAirlineList(airlineList)
        }
    }
}
