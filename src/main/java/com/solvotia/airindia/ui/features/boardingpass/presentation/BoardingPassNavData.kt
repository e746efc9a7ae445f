/*
 * Holds optional flight, airport, date, journey, boarding pass and leg details passed to external
 * boarding pass navigation, with every field defaulting to null.
 */
package com.solvotia.airindia.ui.features.boardingpass.presentation

import com.solvotia.airindia.ui.features.mytrip.core.models.Legs

data class BoardingPassNavData(
    val flightNumber: String? = null,
    val departureAirportCode: String? =  null,
    val departureDate: String? =  null,
    val destinationAirportCode: String? =  null,
    val journeyIds: List<String>? = null,
    val boardingPassIds: List<String>? = null,
    val leg: Legs? = null
)
