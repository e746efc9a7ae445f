/*
 * Bundles a list of trip items with multiple-leg and all-disabled flags plus a mutable error
 * message; the multiple-leg flag defaults to true.
 */
package com.solvotia.airindia.ui.features.flightstatus.core.models.response.upcomingtrips

import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.PnrTripItem

data class FlightStatusLegsQuadruple(
    val tripItemsList: List<PnrTripItem>? = emptyList(),
    val isMultipleLegsPresent: Boolean = true,
    val isAllLegDisabled: Boolean = false,
    var errorMessage: String? = null,
)
