/*
 * Starts sending an email OTP for the minor form. When invoked, it hands the view model a
 * SendEmailOtpCallback and the parent phone number. The callback is built from the captured
 * controller and the phone, form and email states.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.navigation

import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.state.CreateMinorAccountFormState
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.state.EmailState
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.state.PhoneNumberState
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.viewmodels.MinorViewModel

internal class SendEmailOtpAction(
    val `$viewmodel`: MinorViewModel,
    val `$navController`: NavController,
    val `$phoneNumberState`: State<PhoneNumberState>,
    val `$uiState`: State<CreateMinorAccountFormState>,
    val `$emailState`: State<EmailState>
) : Function0<Unit> {
    override fun invoke() {
        // The parent number is read from uiState at invoke time. The callback reads its own State
        // values only when it is later called with the request and public key.
        this.`$viewmodel`.sendEmailOtp(
            SendEmailOtpCallback(
                this.`$navController`,
                this.`$phoneNumberState`,
                this.`$uiState`,
                this.`$emailState`
            ), this.`$uiState`.value.parentPhoneNumber
        )
    }
}
