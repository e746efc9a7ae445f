/*
 * Holds contact-update screen values in an immutable data class. Every field has a default, most
 * of them null, so a call with no arguments gives a fully unset state.
 */
package com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.state

/**
 * Nullable flags keep null apart from false.
 */
data class UpdatePrimaryContactUiState(
    val isEmailUpdateEnabled: Boolean? = null,
    val isPhoneNumberUpdateEnabled: Boolean? = null,
    val otpApiStatus: OtpApiStatus? = null,
    val showUnsavedChangesDialog: Boolean = false,
    val isForEmail: Boolean? = null,
    val emailId: String? = null,
    val phoneNumber: String? = null,
    val countryCode: String? = null,
)
