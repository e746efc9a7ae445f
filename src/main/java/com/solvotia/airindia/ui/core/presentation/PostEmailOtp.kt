/*
 * Sends an encrypted payload through the loyalty email OTP call and hands each emitted Resource to
 * EmailOtpCollector, which writes it into UI state.
 */
package com.solvotia.airindia.ui.core.presentation

import com.solvotia.airindia.ui.features.loyalty.core.models.EncryptedPayload
import com.google.gson.JsonObject

private suspend fun CoreViewModel.postEmailOtp(bodyParams: EncryptedPayload?) {
    val otpBody = JsonObject().apply {
        addProperty("iv",bodyParams?.iv)
        addProperty("key",bodyParams?.key)
        addProperty("payload",bodyParams?.payload)
    }
    loyaltyUseCaseProvider.postEmailOTP(bodyParams ?: EncryptedPayload("", "", ""))
        .collect(EmailOtpCollector(this))

}
