/*
 * Requests an email OTP with a third argument of false, but only when the email and the public key
 * are both non-null and non-blank; otherwise it does nothing.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.navigation

import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.viewmodels.MinorOtpViewModel

fun sendEmailOtpIfValid(
    email: String?,
    publicKey: String?,
    viewmodel: MinorOtpViewModel
) {
    if (!email.isNullOrBlank() && !publicKey.isNullOrBlank()) {
        viewmodel.sendEmailOtp(email, publicKey, false)
    }
}
