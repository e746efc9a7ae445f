/*
 * Immutable state for the phone-entry step, holding the number, country code, error and warning
 * values, and dialog flags.
 */
package com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.state

/**
 * Country code defaults to +91, and every other default leaves the input empty and submit
 * disabled.
 */
data class UpdatePrimaryPhoneUiState(
    val isLoading: Boolean = false,
    val phoneError:Int? = null,
    val warningMessage:Int?=null,
    val phone: String = "",
    val countryCode: String = "+91",
    val showCountryCodeDialogForPhone: Boolean = false,
    val isSubmitEnabled:Boolean=false,
    val alertDialogUiState: AlertType? = null,

    )
