/*
 * Cabin baggage per passenger plus dimension totals; the passenger list defaults to empty, not
 * null.
 */
package com.solvotia.airindia.ui.features.obrelia.core.models

data class CabinBaggageData(
    var passengerData: List<PassengerData> = emptyList(),
    var dimensionTotal: Dimensions? = null,
    var dimension: DimensionValues? = null
)
