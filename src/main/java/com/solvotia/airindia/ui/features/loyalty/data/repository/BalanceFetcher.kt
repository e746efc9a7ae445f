/*
 * Fetches the member balance in one suspending call, passing the JSON params given at construction
 * to the repository's membership-details service unchanged.
 */
package com.solvotia.airindia.ui.features.loyalty.data.repository

import com.solvotia.airindia.ui.features.loyalty.core.models.BalanceData
import com.google.gson.JsonObject

class BalanceFetcher(
    private val repository: LoyaltyLandingRepositoryImpl,
    private val params: JsonObject
) {
    suspend fun fetch(): BalanceData =
        repository.memberShipDetails.getBalance(params)
}
