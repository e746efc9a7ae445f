/*
 * Carries an airport's details for a map: code, name, city, coordinates, image URL, price as text
 * and trip dates.
 */
package com.solvotia.airindia.ui.features.ixvaro.data.model

data class MapAirportDetails(
    var airportName: String? = null,
    var airportCode: String? = null,
    var longitude: Double? = null,
    var latitude: Double? = null,
    var price: String? = null,
    var isFavourite: Boolean = false,
    var airportCity: String? = null,
    var imageUrl: String? = null,
    var departureDate: String? = null,
    var arrivalDate: String? = null,
    val currency: String? = null,
    val currencySymbol: String? = null
)
