/*
 * Holds email-entry screen values in an immutable data class with a default for every field.
 */
package com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.state

/**
 * Submit starts disabled. The loading, warning and alert fields match those in the OTP state.
 */
data class UpdatePrimaryEmailUiState(
    val isLoading: Boolean = false,
    val emailError: Int? = null,
    val warningMessage: Int? = null,
    val email: String = "",
    val isSubmitEnabled: Boolean = false,
    val alertDialogUiState: AlertType? = null,
)
