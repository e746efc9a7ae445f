/*
 * Ignores its String argument and requests an email OTP with a third argument of true, where
 * sendEmailOtpIfValid passes false. It does nothing if the email or the key is null or blank.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.navigation

import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.viewmodels.MinorOtpViewModel

class SendEmailOtpOnResend(private val email: String?, private val publicKey: String?, private val viewmodel: MinorOtpViewModel): (String) -> Unit {
    override fun invoke(it: String) {
        if (!email.isNullOrBlank() && !publicKey.isNullOrBlank()) {
            viewmodel.sendEmailOtp(email, publicKey, true)
        }
    }
}
