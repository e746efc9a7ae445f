/*
 * Immutable value for one flight route lookup: carrier, flight numbers, route, dates kept as plain
 * strings, and a menu-code list for each cabin class.
 */
package com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model

/**
 * Every field except id defaults to null, and id defaults to 0, so a caller can supply any subset
 * of values.
 */
data class FlightRouteSearch(
    val id: Int = 0,
    val businessClassMenuCode: List<String>? = null,
    val carrierCode: String? = null,
    val destination: String? = null,
    val economyClassMenuCode: List<String>? = null,
    val endDate: String? = null,
    val firstClassMenuCode: List<String>? = null,
    val flightNumber: String? = null,
    val flightDepartureDate: String? = null,
    val flightNumberFromApi: String? = null,
    val origin: String? = null,
    val premiumEconomyClassMenuCode: List<String>? = null,
    val startDate: String? = null
)
