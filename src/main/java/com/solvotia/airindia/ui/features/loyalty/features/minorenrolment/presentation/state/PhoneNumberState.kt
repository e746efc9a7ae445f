/*
 * Holds phone-number form input, defaulting to the +91 code, plus a derived validity flag.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.state

data class PhoneNumberState(
    var phoneNumberCountryCode: String = "+91",
    var phoneNumber: String = "",
    var phoneNumberError: Int? = null,
    var loading: Boolean = false,
    var phoneNumberToken: String? = null
) {
    /**
     * Whitespace-only input or any set error id makes this false.
     */
    val formIsValid: Boolean get() = !phoneNumber.isBlank() && (phoneNumberError == null)
}
