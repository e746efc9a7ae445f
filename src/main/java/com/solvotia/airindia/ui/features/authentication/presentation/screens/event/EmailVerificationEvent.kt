/*
 * Three singleton events that carry no data, each printed by its own name.
 */
package com.solvotia.airindia.ui.features.authentication.presentation.screens.event

sealed class EmailVerificationEvent {
    data object ResendEmail : EmailVerificationEvent()
    data object ShowNetworkError : EmailVerificationEvent()
    data object ClearToastMsg : EmailVerificationEvent()
}
