/*
 * Carries loading, error and success flags, an optional UkClaimErrorTypes reason and the currently
 * selected SectorData.
 */
package com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.presentation.state

data class AccrualClaimPointUiState(
    val isError: Boolean = false,
    val isLoading: Boolean = false,
    val onClaimSuccess: Boolean = false,
    val onClaimErrorType: UkClaimErrorTypes? = null,
    var selectedSector: SectorData? = null,
)
