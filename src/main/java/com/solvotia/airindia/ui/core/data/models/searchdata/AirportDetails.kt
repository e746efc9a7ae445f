/*
 * Airport search entry that passes its code, a "city, country" label and its name up to
 * SearchModel; getChild finds the airports that belong to a group.
 */
package com.solvotia.airindia.ui.core.data.models.searchdata

data class AirportDetails(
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
    val isPopular: Boolean? = null,
    var portraitImgUrl: String? = null,
    var landscapeImgUrl: String? = null,
    var isFavourite: Boolean = false,
    var isGroup: Boolean? = false,
    var groupCode: String? = null,
) : SearchModel(
    airportCode,
    "$airportCity, ${countryName}",
    airportName
) {
    var isNearest: Boolean? = false

    /**
     * Starts empty and sits outside the constructor, so copy(), equals and hashCode ignore it.
     */
    var childAirports: List<AirportDetails> = emptyList()
}


/**
 * Returns the airports whose groupCode equals parent; an unknown code gives an empty list.
 */
fun List<AirportDetails>.getChild(parent: String) : List<AirportDetails>
{
    return this.filter { it.groupCode == parent }
}
