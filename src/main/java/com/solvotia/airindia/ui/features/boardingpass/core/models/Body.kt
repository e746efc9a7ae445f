/*
 * Holds a boarding pass body's times, gate and operating airline code, with times kept as unparsed
 * strings.
 */
package com.solvotia.airindia.ui.features.boardingpass.core.models

data class Body(
    val arrivalDateTime: String?,
    val baggageDropClosingTime: String?,
    val boardingTime: String?,
    val departureDateTime: String?,
    val gate: String?,
    val operatingAirlineCode: String?
)
