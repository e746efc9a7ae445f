package com.solvotia.airindia.ui.features.loyalty.data.repository

import com.solvotia.airindia.ui.features.loyalty.core.models.EligibilityParam
import com.solvotia.airindia.ui.features.loyalty.core.models.SauaBookingResponse

/**
 * Always uses the id-token service. No flag selects another backend.
 */
private class UpgradeBookingClassCall(
    private val repository: LoyaltyLandingRepositoryImpl,
    private val params: EligibilityParam
) {
    suspend operator fun invoke(): SauaBookingResponse =
        repository.loyaltyWithIdTokenService.upgradeBookingClass(params)
}
