/*
 * Repository extension that returns the airline list straight from the airline list service, with
 * no caching.
 */
package com.solvotia.airindia.ui.features.loyalty.data.repository

import com.solvotia.airindia.ui.features.loyalty.core.models.AirlineResponse

suspend fun LoyaltyLandingRepositoryImpl.fetchAllAirlineList(): List<AirlineResponse.AirlineResponseData> {
    return airLineListService.getAirlineList()
}
