/*
 * Lists four OTP API statuses; the contact state's otpApiStatus holds one of them.
 */
package com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.state

enum class OtpApiStatus {
    NO_NETWORK,
    LIMIT_EXCEEDED,
    GENERIC_ERROR,
    ABLE_TO_SEND_OTP,
}
