/*
 * Sends an encrypted OTP payload for validation and returns the service's parsed response.
 */
package com.solvotia.airindia.ui.features.loyalty.data.repository

import com.solvotia.airindia.ui.features.loyalty.core.models.EncryptedPayload
import com.solvotia.airindia.ui.features.loyalty.core.models.OtpValidationResponse

private class ValidateOtpCall(
    private val idTokenFlag: Boolean,
    private val repository: LoyaltyLandingRepositoryImpl,
    private val params: EncryptedPayload
) {
    /**
     * The flag is fixed at construction, so true always uses the ID-token loyalty service and
     * false always uses memberShipDetails.
     */
    suspend operator fun invoke(): OtpValidationResponse =
        if (idTokenFlag) repository.loyaltyWithIdTokenService.validateOtp(params) else
            repository.memberShipDetails.validateOtp(params)
}
