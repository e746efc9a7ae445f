/*
 * Carries one flight leg's display details as required, immutable values, with its status held as
 * a StatusTypeEnum and two dining-menu flags.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

/**
 * No field has a default or a nullable type, so callers must supply every value.
 */
data class LegSpecificData(
    val departureCode: String,
    val arrivalCode: String,
    val departureCityName: String,
    val arrivalCityName: String,
    val departureDate: String,
    val departureDateUtc: String,
    val arrivalDateUtc: String,
    val arrivalDate: String,
    val noOfStop: String,
    val duration: String,
    val flightNumber: String,
    val departureTerminal: String,
    val departureAirportName: String,
    val arrivalAirportName: String,
    val arrivalTerminal: String,
    val classType: String,
    val legId: String,
    val operatingAirlineCode:String,
    val legStatus: StatusTypeEnum,
    val enableDiningMenu: Boolean,
    val isDiningMenuAvailable: Boolean,
)
