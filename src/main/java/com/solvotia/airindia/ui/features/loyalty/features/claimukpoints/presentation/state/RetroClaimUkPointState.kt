/*
 * Bundles ticket number, tier, created date and sectors with loading and error flags; all defaults
 * together give an empty, non-loading, error-free state.
 */
package com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.presentation.state

data class RetroClaimUkPointState(
    val ticketNumber: String? = null,
    val tier: String? = null,
    val createdDate: String? = null,
    val sectorData: List<SectorData> = emptyList<SectorData>(),
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val ukClaimPointErrorType: RetrieveErrorType? = null
)
