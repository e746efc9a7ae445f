/*
 * Holds the disruption home screen's input: flight number, departure date as a Long, two airports
 * and display flags.
 */
package com.solvotia.airindia.ui.features.flightdisruptionstatement.presentation.uistate

import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails

/**
 * Every property is var, so an instance can be changed in place as well as through copy().
 */
data class DisruptionHomeUi(
    var flightNumber: String = "",
    var departureDate: Long? = null,
    var fromAirport: AirportDetails? = null,
    var toAirport: AirportDetails? = null,
    var sameAirportError: Boolean = false,
    var isCardExpanded: Boolean = false,
    var isFirstLoad: Boolean = false
)
