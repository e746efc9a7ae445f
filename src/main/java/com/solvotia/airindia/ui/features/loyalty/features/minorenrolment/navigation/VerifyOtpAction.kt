/*
 * Verifies an entered OTP through the phone or the email flow, chosen by otpFeatureFlag in the
 * current UI state. The mobile flag gets a SubmitMinorAfterOtp callback. Any other flag sends the
 * code to email verification with an OnOtpVerified callback, which may start the phone step or
 * submit. The nextNavigation given on each call is threaded into both callbacks.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.navigation

import androidx.compose.runtime.State
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.ui.model.OtpFeature
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.state.OtpUIState
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.viewmodels.MinorOtpViewModel

class VerifyOtpAction(private val publicKey: String?, private val viewmodel: MinorOtpViewModel, private val phoneNumber: String?,
                      private val uiState: State<OtpUIState>, private val apiRequest: String?, private val countryCode: String?,
                      private val otpRequestFrom: String?, private val email: String?): (String, () -> Unit) -> Unit {
    override fun invoke(otp: String, nextNavigation: () -> Unit) {
        // A null public key makes the whole call a no-op.
        publicKey?.let {
            if(uiState.value.otpFeatureFlag == OtpFeature.OTP_MOBILE){
                viewmodel.verifyPhoneOtp(otp, it, SubmitMinorAfterOtp(apiRequest, viewmodel, it, nextNavigation))
            }
            else {
                viewmodel.verifyEmailOtp(otp, it, phoneNumber,
                    OnOtpVerified(
                        phoneNumber, countryCode, viewmodel,
                        it, apiRequest, otpRequestFrom, nextNavigation, email))
            }
        }
    }
}
