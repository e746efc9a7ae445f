/*
 * Holds one flight's number and its arrival and departure codes, all nullable and settable after
 * creation.
 */
package com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model

data class FlightListDetails(
    var flightNumber: String? = null,
    var arrivalCode: String? = null,
    var departureCode: String? = null
)
