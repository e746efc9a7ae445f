/*
 * Enumerates three rejection reasons, named in upper case unlike its sibling enums.
 */
package com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.presentation.state

enum class RejectedStatus {
    DUPLICATE, PARTNER_ISSUE, BLANK
}
