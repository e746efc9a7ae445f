/*
 * Immutable state for an email and membership-id form, each field with an error flag and message,
 * plus a loader flag and page error.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.state

data class LinkMinorUIState(
    val errorMessage: String? = null,
    val email: String = "",
    val emailError: Boolean = false,
    val emailErrorMessage: String? = null,
    val memberShipIdError: Boolean = false,
    val memberShipIdErrorMessage: String? = null,
    val memberShipId: String = "",
    val showLoader: Boolean = false
)
