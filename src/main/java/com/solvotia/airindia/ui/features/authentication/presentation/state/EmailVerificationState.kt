/*
 * Holds email-verification screen state: the plain and signed email, a retry count starting at
 * five, a toast message, a loader flag and two AlertConfig values.
 */
package com.solvotia.airindia.ui.features.authentication.presentation.state

data class EmailVerificationState(
    val email: String = "",
    val signedEmail: String = "",
    var numberOfRetries: Int = 5,
    var toastMsg: Int? = null,
    var showLoader: Boolean = false,
    val alertConfig: AlertConfig? = null,
    var contactCustomerCartAlertConfig: AlertConfig? = null,
)
