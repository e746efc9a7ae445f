/*
 * Wraps a recent-activities request whose parameters are fixed when the fetcher is built, so each
 * call repeats the same query on the repository's membership details service. Querying with other
 * parameters needs a new fetcher.
 */
package com.solvotia.airindia.ui.features.loyalty.data.repository

import com.solvotia.airindia.ui.features.loyalty.core.models.RecentActivitiesData

import com.google.gson.JsonObject

class RecentActivitiesFetcher(
    private val repository: LoyaltyLandingRepositoryImpl,
    private val params: JsonObject
) {
    /**
     * Passes the constructor's JsonObject unchanged to getRecentActivities on every
     * invocation.
     */
    suspend operator fun invoke(): RecentActivitiesData {
        return repository.memberShipDetails.getRecentActivities(params)
    }
}
