/*
 * Carries the flight number, origin, destination and date used to ask for a flight menu.
 */
package com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model

data class FlightMenuRequest(
    val flightNumber: String? = null,
    val origin: String? = null,
    val destination: String? = null,
    val flightDate: String? = null,

    @Transient
    val cabinClass: String? = null,
)
