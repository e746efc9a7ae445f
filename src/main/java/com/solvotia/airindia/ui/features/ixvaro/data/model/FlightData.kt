/*
 * Pairs an optional Destination with departure and return dates and a Price.
 */
package com.solvotia.airindia.ui.features.ixvaro.data.model

data class FlightData(
    val destination: Destination? = null,
    val departureDate: String? = null,
    val returnDate: String? = null,
    val price: Price? = null
)
