/*
 * Callable wrapper that, when invoked in a coroutine, returns the partner offers list straight
 * from the repository's partnerService, without filtering.
 */
package com.solvotia.airindia.ui.features.loyalty.data.repository

import com.solvotia.airindia.ui.features.loyalty.core.models.PartnersOffersData

internal class GetPartnersDetailsLambda (
    private val repository: LoyaltyLandingRepositoryImpl
) {

    suspend operator fun invoke(): List<PartnersOffersData.PartnersadsDataItem> {
        return repository.partnerService.getPartnersOffers()
    }
}
