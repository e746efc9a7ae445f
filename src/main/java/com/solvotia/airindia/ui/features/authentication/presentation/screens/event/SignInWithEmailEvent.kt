/*
 * Sign-in-by-email screen actions form a sealed set, so a `when` over them can be exhaustive;
 * login bundles the connectivity flag with success and failure callbacks.
 */
package com.solvotia.airindia.ui.features.authentication.presentation.screens.event

sealed class SignInWithEmailEvent {
    data class OnEmailChange(val email: String) : SignInWithEmailEvent()
    /**
     * Carries the field's focus state rather than an error value.
     */
    data class OnEmailErrorUpdate(val isFocused: Boolean) : SignInWithEmailEvent()
    data class OnLoginClick(
        val isConnected: Boolean,
        val onSuccess: () -> Unit,
        val onFailureAlertClick: (String) -> Unit,
    ) : SignInWithEmailEvent()
    data object ShowNetworkError : SignInWithEmailEvent()
    data object OnAlertDismissed : SignInWithEmailEvent()
}
