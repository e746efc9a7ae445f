/*
 * Pairs nullable origin and destination airport codes with two boolean flags.
 */
package com.solvotia.airindia.ui.core.models

data class GetOriginBasedDestination(
    val originAirportCode: String?,
    val destinationAirportCode: String?,
    val isFromClicked: Boolean,
    val getOnlyDomesticFlights: Boolean? = false
)
