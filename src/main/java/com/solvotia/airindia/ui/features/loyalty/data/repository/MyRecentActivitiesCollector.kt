/*
 * Caches recent-activity results: each emitted Resource whose payload has a non-empty data list is
 * written through the repository's DAO, and nothing is sent downstream.
 */
package com.solvotia.airindia.ui.features.loyalty.data.repository

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.loyalty.core.models.RecentActivitiesData
import kotlinx.coroutines.flow.FlowCollector

internal class MyRecentActivitiesCollector(
    private val repository: LoyaltyLandingRepositoryImpl
) : FlowCollector<Resource<RecentActivitiesData>> {

    override suspend fun emit(value: Resource<RecentActivitiesData>) {

        // Status is not checked, so a payload is stored even if it arrives in an error or loading
        // emission; a null or empty list skips the write.
        value.data?.responsePayload?.let { resp ->
            if (resp.data?.isNotEmpty() == true) {
                repository.loyaltyLandingBannerDao.insertMyActivityList(
                    resp
                )
            }
        }
    }
}
