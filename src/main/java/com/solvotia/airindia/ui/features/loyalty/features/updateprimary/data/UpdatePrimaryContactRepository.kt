/*
 * Declares the three operations for changing a primary contact: an eligibility check with no
 * input, then sending and validating an OTP, each taking an encrypted payload. Every operation
 * suspends and yields a Flow of Resource wrapping its own response type.
 */
package com.solvotia.airindia.ui.features.loyalty.features.updateprimary.data

import kotlinx.coroutines.flow.Flow

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.loyalty.core.models.EncryptedPayload
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.core.models.SendOtpResponse
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.core.models.UpdatePrimaryContactEligibilityResponse
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.core.models.ValidateOtpResponse

interface UpdatePrimaryContactRepository {
    suspend fun checkUpdatePrimaryContactEligibility(): Flow<Resource<UpdatePrimaryContactEligibilityResponse>>
    suspend fun sendOtpForUpdatePrimaryContact(encryptedPayload: EncryptedPayload): Flow<Resource<SendOtpResponse>>
    /**
     * Takes the same payload type as sending, so the caller decides what each request carries.
     */
    suspend fun validateOtpForUpdatePrimaryContact(encryptedPayload: EncryptedPayload): Flow<Resource<ValidateOtpResponse>>
}
