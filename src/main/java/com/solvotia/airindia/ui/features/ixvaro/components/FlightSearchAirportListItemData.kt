/*
 * Holds one airport entry for a flight search list, with the dates and lowest amount kept as
 * strings and currencySymbol defaulting to null.
 */
package com.solvotia.airindia.ui.features.ixvaro.components

data class FlightSearchAirportListItemData(
    val imageUrl: String,
    val cityName: String,
    val airportCode: String,
    val airportName: String,
    val fromDate: String,
    val toDate: String,
    val lowestAmount: String,
    val isFavourite: Boolean,
    val currency: String,
    val currencySymbol: String? = null
)
