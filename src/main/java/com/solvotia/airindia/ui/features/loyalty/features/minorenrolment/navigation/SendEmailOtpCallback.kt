/*
 * When called with a request string and a public key, navigates to the minor OTP destination. The
 * phone, parent and email values are read from the captured State holders at call time, not when
 * the callback was built.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.navigation

import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.state.CreateMinorAccountFormState
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.state.EmailState
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.state.PhoneNumberState

internal class SendEmailOtpCallback(
    val `$navController`: NavController,
    val `$phoneNumberState`: State<PhoneNumberState>,
    val `$uiState`: State<CreateMinorAccountFormState>,
    val `$emailState`: State<EmailState>
) : Function2<String, String, Unit> {
    override fun invoke(request: String, publicKey: String) {
        val phoneNumber: String = this.`$phoneNumberState`.value.phoneNumber
        val phoneNumberCountryCode: String = this.`$phoneNumberState`.value.phoneNumberCountryCode
        val parentPhoneNumber: String? = this.`$uiState`.value.parentPhoneNumber
        val parentCountryCode: String? = this.`$uiState`.value.parentCountryCode
        // The minor's number is only passed on when it differs from the parent's
        val sameAsParent: Boolean = phoneNumber == parentPhoneNumber && phoneNumberCountryCode == parentCountryCode
        // Example: a minor number 12345 with code 91 and a parent number 12345 with code 91 send
        // both values as null. A null parent number never equals the non-null minor number, so the
        // minor's values are sent. Email, request and publicKey are forwarded unchanged.
        this.`$navController`.navigateToMinorOtp(
            if (sameAsParent) null else phoneNumber,
            if (sameAsParent) null else phoneNumberCountryCode,
            this.`$emailState`.value.email,
            request,
            publicKey
        )
    }
}
