/*
 * Holds email sign-in screen state, defaulting to an idle, empty form with no error, no alert and
 * sign-in disabled.
 */
package com.solvotia.airindia.ui.features.authentication.presentation.state

data class SignInWithEmailUIState(
    var isLoading: Boolean = false,
    var email: String = "",
    var emailError: Boolean = false,
    var alertConfig: AlertConfig? = null,
    var enableSignInButton : Boolean = false

    )
