/*
 * Collects tier-benefit resources from an upstream flow and passes each usable data list to the
 * banner DAO's deleteAndCreateTierBenefits.
 */
package com.solvotia.airindia.ui.features.loyalty.data.repository

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.loyalty.core.models.TierBenefits
import kotlinx.coroutines.flow.FlowCollector

internal class TierBenefitsCollector(
    private val repository: LoyaltyLandingRepositoryImpl
) : FlowCollector<Resource<List<TierBenefits.TierBenefitsItem>>> {

    override suspend fun emit(
        resource: Resource<List<TierBenefits.TierBenefitsItem>>
    ) {
        val apiTitlesList = resource.data
        // Null or empty data is ignored, so the DAO is not called for that emission and stored
        // rows are not touched here.
        if (!apiTitlesList.isNullOrEmpty()) {
            repository.loyaltyLandingBannerDao.deleteAndCreateTierBenefits(apiTitlesList)
        }
    }
}
