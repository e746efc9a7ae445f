/*
 * Acts as a link-click callback that opens a fixed support page through onOpenUrl unless
 * signupType is MINOR_USER_SIGNUP_DENIED; a null signupType still opens it.
 */
package com.solvotia.airindia.ui.features.authentication.presentation.viewmodel

import app.validation.AuthErrorCode

class ContactSupportLinkHandler(
    private val signupType: AuthErrorCode?,
    private val onOpenUrl: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(link: String) {
        if (signupType != AuthErrorCode.MINOR_USER_SIGNUP_DENIED) {
            onOpenUrl("https://www.carrier.example/in/en/contact-us/customer-support-portal/loyalty-club.html?subcategory=Enrolment%20or%20login%20issues&postMessagesAPIVersion=2.0&embedded=true&lang=en-GB")
        }
    }
}
