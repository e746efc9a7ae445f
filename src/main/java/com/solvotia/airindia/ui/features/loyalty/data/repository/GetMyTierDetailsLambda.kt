/*
 * Bundles a tier-details request: the params fixed at construction go to the repository's
 * memberShipDetails.getMyTierDetails each time the object is invoked.
 */
package com.solvotia.airindia.ui.features.loyalty.data.repository

import com.solvotia.airindia.ui.features.loyalty.core.models.MyTiersData
import com.google.gson.JsonObject

internal class GetMyTierDetailsLambda(
    private val repository: LoyaltyLandingRepositoryImpl,
    private val params: JsonObject
) {

    suspend operator fun invoke(): MyTiersData =
        repository.memberShipDetails.getMyTierDetails(params)
}
