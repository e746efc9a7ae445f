/*
 * Runs the booking-class upgrade request, sending the JSON params through the repository's
 * ID-token loyalty service and returning its parsed response.
 */
package com.solvotia.airindia.ui.features.loyalty.data.repository

import com.google.gson.JsonObject
import com.solvotia.airindia.ui.features.loyalty.core.models.SauaBookingResponse

private class UpgradeBookingClassCall(
    private val repository: LoyaltyLandingRepositoryImpl,
    private val params: JsonObject
) {
    suspend operator fun invoke(): SauaBookingResponse =
        repository.loyaltyWithIdTokenService.upgradeBookingClass(params)
}
