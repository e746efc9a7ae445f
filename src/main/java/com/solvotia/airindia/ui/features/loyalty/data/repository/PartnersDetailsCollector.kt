/*
 * Stores partner offers: each emission carrying a non-empty list is handed to the DAO's
 * deleteAndCreatePartners, and nothing is forwarded.
 */
package com.solvotia.airindia.ui.features.loyalty.data.repository

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.loyalty.core.models.PartnersOffersData
import kotlinx.coroutines.flow.FlowCollector

internal class PartnersDetailsCollector(
    private val repository: LoyaltyLandingRepositoryImpl,
) : FlowCollector<Resource<List<PartnersOffersData.PartnersadsDataItem>>> {

    override suspend fun emit(value: Resource<List<PartnersOffersData.PartnersadsDataItem>>) {


        // Status is ignored, so data in any state is saved; a null or empty list leaves stored
        // partners untouched.
        value.data?.let { myTierData ->
            if (myTierData.isNotEmpty()) {
                repository.loyaltyLandingBannerDao.deleteAndCreatePartners(myTierData)
            }
        }

    }
}
