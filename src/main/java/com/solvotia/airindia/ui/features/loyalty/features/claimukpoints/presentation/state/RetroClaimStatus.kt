/*
 * Gives each SectorData one of three claim states, held in its nullable status field.
 */
package com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.presentation.state

enum class RetroClaimStatus {
    Claimed, NotClaimed, Rejected
}
