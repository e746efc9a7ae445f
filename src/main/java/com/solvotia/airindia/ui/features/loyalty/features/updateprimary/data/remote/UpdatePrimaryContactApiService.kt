/*
 * Maps the primary-contact operations onto Retrofit POST endpoints, one per operation, each
 * returning its deserialized response body directly from a suspend call. The eligibility check
 * uses a v4 path, while both OTP calls use v5 contact-verification paths.
 */
package com.solvotia.airindia.ui.features.loyalty.features.updateprimary.data.remote

import retrofit2.http.Body
import retrofit2.http.POST

import com.solvotia.airindia.ui.features.loyalty.core.models.EncryptedPayload
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.core.models.SendOtpResponse
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.core.models.UpdatePrimaryContactEligibilityResponse
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.core.models.ValidateOtpResponse

import com.google.gson.JsonObject

interface UpdatePrimaryContactApiService {

    // The eligibility check posts an empty JSON object by default
    @POST("customer-account/v4/contact-verification-eligibility")
    suspend fun checkUpdatePrimaryContactEligibility(
        @Body jsonObject: JsonObject = JsonObject()
    ): UpdatePrimaryContactEligibilityResponse

    /**
     * Retrofit serializes the encrypted payload as the request body, and a non-2xx reply makes the
     * suspend call throw instead of returning.
     */
    @POST("customer-account/v5/contact-verification/send-otp")
    suspend fun sendOtpForUpdatePrimaryContact(@Body encryptedPayload: EncryptedPayload): SendOtpResponse

    /**
     * Same body type and error behaviour as send-otp, on the validate-otp path.
     */
    @POST("customer-account/v5/contact-verification/validate-otp")
    suspend fun validateOtpForUpdatePrimaryContact(@Body encryptedPayload: EncryptedPayload): ValidateOtpResponse
}
