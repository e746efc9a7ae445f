/*
 * Requests membership details from the repository's membership details service and returns the
 * response unchanged, for a collector to map and store.
 */
package com.solvotia.airindia.ui.features.loyalty.data.repository

import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails

import org.json.JSONObject

class MembershipDetailsFetcher(
    private val repository: LoyaltyLandingRepositoryImpl
) {
    suspend operator fun invoke(): MembershipDetails {
        val json = JSONObject().apply {
            put("", "")
        }
        return repository.memberShipDetails.getMembershipDetails()
    }
}
