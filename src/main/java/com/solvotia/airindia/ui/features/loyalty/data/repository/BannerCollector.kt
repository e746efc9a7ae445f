/*
 * Turns a banner response into its item list for a downstream collector, caching non-empty lists
 * through the repository DAO before emitting success.
 */
package com.solvotia.airindia.ui.features.loyalty.data.repository

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyLandingBannerData
import kotlinx.coroutines.flow.FlowCollector

class BannerCollector<T>(
    private val collector: FlowCollector<Resource<MutableList<LoyaltyLandingBannerData.Data.FlyingreturnsList.LoyaltyLandingBanner>?>>,
    private val repository: LoyaltyLandingRepositoryImpl
) : FlowCollector<Resource<LoyaltyLandingBannerData>> {

    override suspend fun emit(value: Resource<LoyaltyLandingBannerData>) {
        // A null anywhere in this chain or an empty list emits "No Data"; status is not checked,
        // so loading values also end as errors.
        value.data?.data?.flyingreturnsList?.items?.let { items ->
            if (items.isNotEmpty()) {
                repository.loyaltyLandingBannerDao
                    .deleteAndCreateLoyaltyBanner(items)
                collector.emit(Resource.success(items.toMutableList()))
            } else {
                collector.emit(Resource.error("No Data", null))
            }
        } ?: collector.emit(Resource.error("No Data", null))
    }
}
