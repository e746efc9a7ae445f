/*
 * Pairs a phone number with its country calling code, both required.
 */
package com.solvotia.airindia.ui.core.data.models

data class OtpPhoneInfo(
    val phoneNumber: String,
    val countryCallingCode: String
)
