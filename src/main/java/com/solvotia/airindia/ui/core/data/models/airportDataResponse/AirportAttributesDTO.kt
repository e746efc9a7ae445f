package com.solvotia.airindia.ui.core.data.models.airportDataResponse

import com.google.gson.annotations.SerializedName as b_2

/**
 * Each field is nullable. The quoted key "group" differs from its property name isGroup, so
 * renaming the property leaves the key unchanged.
 */
data class AirportAttributesDTO(
    @b_2("airportCity") val airportCity: String?,
    @b_2("airportCode") val airportCode: String?,
    @b_2("airportName") val airportName: String?,
    @b_2("countryCode") val countryCode: String?,
    @b_2("countryName") val countryName: String?,
    @b_2("createdAt") val createdAt: String?,
    @b_2("latitude") val latitude: Double?,
    @b_2("longitude") val longitude: Double?,
    @b_2("publishedAt") val publishedAt: String?,
    @b_2("updatedAt") val updatedAt: String?,
    @b_2("isPopular") val isPopular: Boolean?,
    @b_2("group") val isGroup: Boolean?,
    @b_2("groupCode") val groupCode: String?
)
