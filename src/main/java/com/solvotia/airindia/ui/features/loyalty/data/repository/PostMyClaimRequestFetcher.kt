package com.solvotia.airindia.ui.features.loyalty.data.repository

import com.solvotia.airindia.ui.features.loyalty.core.models.ClaimSubmitResult
import com.google.gson.JsonObject as q_2

internal class PostMyClaimRequestFetcher(
    private val repository: LoyaltyLandingRepositoryImpl,
    private val params: q_2
) {
    /**
     * Sends params unchanged to postClaimRequest and passes a null result through.
     */
    suspend operator fun invoke(): ClaimSubmitResult? {
        return repository.memberShipDetails.postClaimRequest(params)
    }
}
