/*
 * Loads tiers and benefits from the repository's partner service and passes a null result straight
 * back to the caller.
 */
package com.solvotia.airindia.ui.features.loyalty.data.repository

import com.solvotia.airindia.ui.features.loyalty.core.models.TierBenefits

internal class TierBenefitsFetcher(
    private val repository: LoyaltyLandingRepositoryImpl
) {
    suspend operator fun invoke(): List<TierBenefits.TierBenefitsItem>? {
        return repository.partnerService.getTiersAndBenefits()
    }
}
