/*
 * Email form state with an Int error, a loading flag and an optional token.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.state

data class EmailState(
    var email: String = "",
    var emailError: Int? = null,
    var loading: Boolean = false,
    var emailToken: String? = null
) {
    /**
     * A blank or whitespace-only email, or any set error, makes this false.
     */
    val formIsValid: Boolean
        get() {
            return email.isNotBlank() && emailError == null
        }
}
