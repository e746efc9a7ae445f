/*
 * Gson-mapped arrival end of a journey: airport city and code, country name, and two arrival
 * timestamps.
 */
package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName

/**
 * Both arrival times stay raw strings, and nothing here parses them or handles time zones.
 */
data class Destination(
    @SerializedName("airportCity")
    val airportCity: String? = null,
    @SerializedName("airportCode")
    val airportCode: String? = null,
    @SerializedName("arrivalDateTime")
    val arrivalDateTime: String? = null,
    @SerializedName("arrivalLocalDateTime")
    val arrivalLocalDateTime: String? = null,
    @SerializedName("countryName")
    val countryName: String? = null,
)
