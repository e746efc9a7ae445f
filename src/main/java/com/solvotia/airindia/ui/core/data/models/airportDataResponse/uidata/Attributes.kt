/*
 * Describes one airport from the ResponsePayload list, with its city, code, name, country,
 * coordinates and popular or group flags. Every field is nullable, so any value can arrive absent.
 */
package com.solvotia.airindia.ui.core.data.models.airportDataResponse.uidata

/**
 * There are no SerializedName annotations, so JSON keys must match the property names exactly.
 */
data class Attributes(
    val airportCity: String?,
    val airportCode: String?,
    val airportName: String?,
    val countryCode: String?,
    val countryName: String?,
    val latitude: Double?,
    val longitude: Double?,
    val isPopular: Boolean?,
    val isGroup: Boolean?,
    val groupCode: String?

){
    override fun toString(): String {
        return "Attributes(airportCity=$airportCity, airportCode=$airportCode, airportName=$airportName, countryCode=$countryCode, countryName=$countryName, latitude=$latitude, longitude=$longitude, isPopular=$isPopular, isGroup=$isGroup, groupCode=$groupCode)"
    }
}
