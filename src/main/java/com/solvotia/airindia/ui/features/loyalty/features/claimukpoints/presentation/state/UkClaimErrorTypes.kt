/*
 * Enumerates seven claim failure outcomes that AccrualClaimPointUiState holds in onClaimErrorType.
 */
package com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.presentation.state

enum class UkClaimErrorTypes {
    AlreadyClaimed, Rejected, Forbidden, NoInternet, Duplicate, PartnerIssue, SomethingWentWrong
}
