/*
 * Mutable check-in baggage summary: per-passenger entries plus combined weight and dimension
 * totals.
 */
package com.solvotia.airindia.ui.features.obrelia.core.models

data class CheckInBaggageData(
    var passengerData: List<PassengerData> = emptyList(),
    var passengerCount: String? = null,
    var combinedWeight: Weight? = null,
    var dimensionTotal: Dimensions? = null
)
