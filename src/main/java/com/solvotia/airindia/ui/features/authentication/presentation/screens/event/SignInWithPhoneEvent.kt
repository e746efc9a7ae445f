/*
 * Sign-in-by-phone screen actions form a sealed set, so a `when` over them can be exhaustive;
 * separate events track the number, country code, picker visibility, focus and alert dismissal.
 */
package com.solvotia.airindia.ui.features.authentication.presentation.screens.event

import android.content.Context

sealed class SignInWithPhoneEvent {
    data class OnPhoneNumberChanged(val phoneNumber: String) : SignInWithPhoneEvent()
    data class OnCountryCodeChanged(val countryCode: String) : SignInWithPhoneEvent()
    data class OnCountryPickerVisibilityChanged(val isVisible: Boolean) : SignInWithPhoneEvent()
    data class OnPhoneNumberErrorUpdate(val isFocused: Boolean) : SignInWithPhoneEvent()
    /**
     * Unlike the email login event, this one also carries an Android Context and a separate
     * callback for a multi-user success, besides the connectivity flag.
     */
    data class OnLoginClick(
        val context: Context,
        val isConnected: Boolean,
        val onSuccess: () -> Unit,
        val onFailureAlertClick: (String) -> Unit,
        val onMultiUserSuccess: () -> Unit
    ) : SignInWithPhoneEvent()

    data object ShowNetworkError : SignInWithPhoneEvent()
    data object OnAlertDismissed : SignInWithPhoneEvent()
}
