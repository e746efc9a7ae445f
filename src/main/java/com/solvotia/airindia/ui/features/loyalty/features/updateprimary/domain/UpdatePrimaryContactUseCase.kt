/*
 * Passes update-primary-contact requests straight through to the repository: an eligibility check,
 * plus sending and validating an OTP with an encrypted payload. Each method returns the
 * repository's Flow of Resource unchanged, with no mapping, caching or error handling added here.
 */
package com.solvotia.airindia.ui.features.loyalty.features.updateprimary.domain

import kotlinx.coroutines.flow.Flow

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.loyalty.core.models.EncryptedPayload
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.core.models.SendOtpResponse
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.core.models.UpdatePrimaryContactEligibilityResponse
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.core.models.ValidateOtpResponse
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.data.UpdatePrimaryContactRepository

class UpdatePrimaryContactUseCase (
    private val
    updatePrimaryContactRepository: UpdatePrimaryContactRepository
): UpdatePrimaryContactUseCaseProvider {
    override suspend fun checkUpdatePrimaryContactEligibility(): Flow<Resource<UpdatePrimaryContactEligibilityResponse>> {
        return updatePrimaryContactRepository.checkUpdatePrimaryContactEligibility()
    }

    /**
     * Not declared in the provider interface, so a caller holding only
     * UpdatePrimaryContactUseCaseProvider cannot reach this call or the validate call.
     */
    suspend fun sendOtpForUpdatePrimaryContact(encryptedPayload: EncryptedPayload): Flow<Resource<SendOtpResponse>> {
        return updatePrimaryContactRepository.sendOtpForUpdatePrimaryContact(encryptedPayload)
    }

    /**
     * The payload is forwarded as given; no encryption happens in this class.
     */
    suspend fun validateOtpForUpdatePrimaryContact(encryptedPayload: EncryptedPayload): Flow<Resource<ValidateOtpResponse>>  {
        return updatePrimaryContactRepository.validateOtpForUpdatePrimaryContact(encryptedPayload)
    }
}
