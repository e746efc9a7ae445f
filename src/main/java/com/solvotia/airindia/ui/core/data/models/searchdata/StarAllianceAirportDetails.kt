/*
 * Describes one airport as a search entry, passing its code, its "city, country" text and its name
 * up as the icon, header and description.
 */
package com.solvotia.airindia.ui.core.data.models.searchdata

data class StarAllianceAirportDetails(
    val airportCity: String? = null,
    val airportCode: String,
    val countryCode: String? = null,
    val countryName: String? = null,
    val airportName: String? = null,
    val createdAt: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val publishedAt: String? = null,
    val updatedAt: Double? = null,
    val isPopular:Boolean? = null,
    var portraitImgUrl: String? = null,
    var landscapeImgUrl: String? = null,
    var isFavourite: Boolean = false
) : SearchModel(airportCode, airportCity + ", " + countryName,airportName) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it.
     */
    var isNearest: Boolean? = false
}
