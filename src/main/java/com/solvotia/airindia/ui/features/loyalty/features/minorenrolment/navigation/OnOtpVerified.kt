/*
 * Handles the Boolean result that verifyEmailOtp passes to its callback. A true result starts a
 * phone OTP and switches the page state to the mobile step. A false result submits the stored
 * request along the path that otpRequestFrom selects.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.navigation

import analytics.AnalyticsTracker
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.ui.model.OtpFeature
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.viewmodels.MinorOtpViewModel

class OnOtpVerified(private val phoneNumber: String?, private val countryCode: String?, private val viewmodel: MinorOtpViewModel, private val publicKey: String, private val apiRequest: String?, private val otpRequestFrom: String?, private val nextNavigation: () -> Unit, private val email: String?): (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        // This analytics event is logged on every call, whatever the Boolean value is.
        AnalyticsTracker.trackLinkClick("Create Minor", "Create Minor - Submit", "", null, true, null, null, null, null, "Loyalty",
            "Profile | Minors | Add Minor")
        if(isSuccess){
            // Nothing happens unless both the phone number and the country code are non-null.
            phoneNumber?.let {number ->
                countryCode?.let {code ->
                    viewmodel.sendPhoneOtp(
                        phoneNumber = number,
                        countryCallingCode = code,
                        publicKey = publicKey
                    )
                    viewmodel.updatePageState(OtpFeature.OTP_MOBILE)
                }
            }
        }
        else {
            apiRequest?.let {
                // Any other otpRequestFrom value, including null, leaves the false case doing
                // nothing beyond the analytics call.
                if(otpRequestFrom == "minor_enrollment"){
                    viewmodel.callSubmit(apiRequest, publicKey, nextNavigation)
                }
                else if(otpRequestFrom == "minor_linking"){
                    viewmodel.linkExistingMinor(email, apiRequest, publicKey, nextNavigation)
                }
            }
        }
    }
}
