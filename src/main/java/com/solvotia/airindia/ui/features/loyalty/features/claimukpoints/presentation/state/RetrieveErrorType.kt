/*
 * Enumerates eight failure causes that RetroClaimUkPointState stores in its nullable
 * ukClaimPointErrorType field.
 */
package com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.presentation.state

enum class RetrieveErrorType {
    InvalidCreatedDate, UnexpectedInvalidAccount, AccountIsInvalid, OldTicketInvalid, TicketInvalid, InvalidName, NetworkError, TicketNotPresent
}
