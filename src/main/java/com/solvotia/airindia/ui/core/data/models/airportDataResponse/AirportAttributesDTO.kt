/*
 * Mirrors one airport record's JSON attributes for Gson; every field is nullable, so a key missing
 * from the payload leaves its field null.
 */
package com.solvotia.airindia.ui.core.data.models.airportDataResponse

import com.google.gson.annotations.SerializedName

/**
 * The JSON key group maps to the Kotlin property isGroup; every other property name matches its
 * key exactly.
 */
data class AirportAttributesDTO(
    @SerializedName("airportCity") val airportCity: String?,
    @SerializedName("airportCode") val airportCode: String?,
    @SerializedName("airportName") val airportName: String?,
    @SerializedName("countryCode") val countryCode: String?,
    @SerializedName("countryName") val countryName: String?,
    @SerializedName("createdAt") val createdAt: String?,
    @SerializedName("latitude") val latitude: Double?,
    @SerializedName("longitude") val longitude: Double?,
    @SerializedName("publishedAt") val publishedAt: String?,
    @SerializedName("updatedAt") val updatedAt: String?,
    @SerializedName("isPopular") val isPopular: Boolean?,
    @SerializedName("group") val isGroup: Boolean?,
    @SerializedName("groupCode") val groupCode: String?
)
