/*
 * Adds an eligibility check to the loyalty repository by passing the JSON parameters unchanged to
 * memberShipDetails.
 */
package com.solvotia.airindia.ui.features.loyalty.data.repository

import com.solvotia.airindia.ui.features.loyalty.core.models.SauaEligibilityResponse
import com.google.gson.JsonObject

internal suspend fun LoyaltyLandingRepositoryImpl.checkEligibility(params: JsonObject): SauaEligibilityResponse {
    return memberShipDetails.checkEligibility(params)
}
