/*
 * Lists the two channels, email or mobile, that an OTP can target.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.ui.model

enum class OtpFeature {
    OTP_EMAIL, OTP_MOBILE
}
