/*
 * Holds phone sign-in screen state, defaulting to an idle, empty number with a +91 country code,
 * the country code dialog closed and sign-in disabled.
 */
package com.solvotia.airindia.ui.features.authentication.presentation.state

/**
 * loginError is a nullable Boolean, so its null default is a third value apart from true and
 * false.
 */
data class SignInWithPhoneUIState(
    var isLoading: Boolean = false,
    var phoneNumber: String = "",
    var phoneNumberError: Boolean = false,
    var showCountryCodeDialogForPhone: Boolean = false,
    var countryCodeForPhone: String = "+91",
    var isSignInButtonEnabled: Boolean = false,
    var alertConfig: AlertConfig? = null,
    var enableSignInButton: Boolean = false,
    var loginError: Boolean? = null

)
