/*
 * Holds a phone number entry's state: the number, its country code, an optional Int error, a
 * loading flag and an optional token.
 */
package com.solvotia.airindia.ui.features.authentication.presentation.state

/**
 * The defaults start with country code "+91" and an empty number.
 */
data class PhoneNumberState(
    var phoneNumberCountryCode: String = "+91",
    var phoneNumber: String = "",
    var phoneNumberError: Int? = null,
    var loading: Boolean = false,
    var phoneNumberToken: String? = null
)
