package com.solvotia.airindia.ui.features.authentication.core.models

import com.solvotia.airindia.R

/**
 * Class Name: SignInFailureType
 *
 * @param titleResId The string resource ID for the title of the failure type.
 * @param messageResId The string resource ID for the message of the failure type.
 * @param rightButtonResId The string resource ID for the right button of the failure type.
 * @param leftButtonResId The string resource ID for the left button of the failure type.
 * @param navigationUrl The navigation URL associated with the failure type.
 *
 * Description: This sealed class represents different types of sign-in failures.
 */
sealed class SignInFailureType(
    val titleResId: Int,
    val messageResId: Int,
    val rightButtonResId: Int = R.string.visit_help_center,
    val leftButtonResId: Int? = R.string.okay,
    val navigationUrl: String? = "https://www.bratano.com/in/en/contact-us/customer-support-portal/maharaja-club.html?subcategory=Enrolment%20or%20login%20issues&postMessagesAPIVersion=2.0&embedded=true&lang=en-GB"
) {

    /**
     * Types passing only a title and message keep the default buttons and help-center link.
     */
    data object Merged :
        SignInFailureType(
            titleResId = R.string.redirect_to_maharaja,
            messageResId = R.string.if_you_have_already_registered_redirect_to_maharaja
        )

    data object Blocked :
        SignInFailureType(
            titleResId = R.string.uh_oh,
            messageResId = R.string.a_blocked_message_for_live_chat
        )

    data object Suspended :
        SignInFailureType(
            titleResId = R.string.oops_login_aborted,
            messageResId = R.string.suspended_error_message
        )

    data object Closed :
        SignInFailureType(
            titleResId = R.string.sign_in_failed,
            messageResId = R.string.closed_error_message
        )

    /**
     * The only type with no left button and no link; its right button offers a login retry
     * instead.
     */
    data object ProfileFetchFailed :
        SignInFailureType(
            titleResId = R.string.profile_fetch_failed_title,
            messageResId = R.string.profile_fetch_failed_message,
            rightButtonResId = R.string.retry_login,
            leftButtonResId = null,
            navigationUrl = null
        )

    data object MinorNotLinked :
        SignInFailureType(
            titleResId = R.string.not_yet_linked_to_maharaja_account,
            messageResId = R.string.register_for_maharaja_message,
        )

    companion object {
        /**
         * Returns null for any unrecognized description, so callers must handle an unknown
         * failure.
         */
        fun fromString(exceptionDescription: String): SignInFailureType? {
            // uppercase() ignores the device locale, so "merged" and "Merged" both map to Merged.
            return when (exceptionDescription.uppercase()) {
                "MERGED" -> Merged
                "BLOCKED" -> Blocked
                "SUSPENDED" -> Suspended
                "CLOSED" -> Closed
                "PROFILE_FETCH_FAILED" -> ProfileFetchFailed
                "MINOR_NOT_LINKED" -> MinorNotLinked
                else -> null
            }
        }
    }

}
