/*
 * Takes each premium-tier Resource from a flow and, when its tier item list is non-empty, replaces
 * the stored membership rows through the repository's banner DAO. Nothing is passed downstream.
 */
package com.solvotia.airindia.ui.features.loyalty.data.repository

import kotlinx.coroutines.flow.FlowCollector

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.loyalty.core.models.PremiumTiersData

class LoyaltyLandingTierDetailsCollector(
    private val repository: LoyaltyLandingRepositoryImpl
) : FlowCollector<Resource<PremiumTiersData>> {

    override suspend fun emit(resource: Resource<PremiumTiersData>) {

        val list = resource.data?.data?.premiumtiersList?.items

        // A null or empty list leaves the stored rows as they are, so an error or loading emission
        // without data does not clear them.
        if (!list.isNullOrEmpty()) {
            repository.loyaltyLandingBannerDao.deleteAndCreateMembership(list)
        }
    }
}
