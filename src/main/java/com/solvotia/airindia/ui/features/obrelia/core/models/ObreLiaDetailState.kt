/*
 * Mutable UI state holding the trip page index, bound data, PNR, loading flag, error type and
 * measurement unit; defaults give page 0, "Metric", nothing loading and no error.
 */
package com.solvotia.airindia.ui.features.obrelia.core.models

data class ObreLiaDetailState(
    var selectedTripPage: Int = 0,
    var hasInfant: Boolean = false,
    var boundData: List<BoundData> = emptyList(),
    var pnr: String = "",
    var obreLiaDataIsLoading: Boolean = false,
    var obreLiaDataErrorType: ObreLiaErrorTypes?= null,
    var selectedUnit: String = "Metric",
    var showMetricsBottomSheet: Boolean = false,
    var isLoyaltyPassengerIncluded: Boolean = false
)
