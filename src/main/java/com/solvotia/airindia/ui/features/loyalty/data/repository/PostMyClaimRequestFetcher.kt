/*
 * Submits a claim by passing the supplied JSON parameters unchanged to the repository's membership
 * details service, and returns its possibly null result.
 */
package com.solvotia.airindia.ui.features.loyalty.data.repository

import com.solvotia.airindia.ui.features.loyalty.core.models.ClaimSubmitResult
import com.google.gson.JsonObject

internal class PostMyClaimRequestFetcher(
    private val repository: LoyaltyLandingRepositoryImpl,
    private val params: JsonObject
) {
    suspend operator fun invoke(): ClaimSubmitResult? {
        return repository.memberShipDetails.postClaimRequest(params)
    }
}
