/*
 * Events for the minor-account linking flow. The validate events carry a focus flag, or for
 * ValidateMinor a connectivity flag and a navigation callback; the update events carry the raw
 * text that was entered.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.events

sealed class LinkMinorAccountEvent {

    data class ValidateMinor(
        val isConnected: Boolean,
        val nextNavigation: () -> Unit,
    ) : LinkMinorAccountEvent()

    data class ValidateMemberShipId(val hasFocus: Boolean) : LinkMinorAccountEvent()

    data class ValidateEmail(val hasFocus: Boolean) : LinkMinorAccountEvent()

    data class UpdateEmail(val email: String) : LinkMinorAccountEvent()

    data class UpdateMembershipId(val membershipId: String) : LinkMinorAccountEvent()

}
