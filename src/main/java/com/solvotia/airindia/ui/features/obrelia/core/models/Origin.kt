package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName

/**
 * Every field is an optional string that defaults to null. Both departure times stay as raw
 * strings, one plain and one local, and neither is parsed here.
 */
data class Origin(
    /**
     * Object Name: Airport city for origin airport
     Data Type: String
     */
    @SerializedName("airportCity")
    val airportCity: String? = null,
    /**
     * Object Name: code of airport
     Data Type: String
     */
    @SerializedName("airportCode")
    val airportCode: String? = null,
    /**
     * Object Name: Country Name of airport
     Data Type: String
     */
    @SerializedName("countryName")
    val countryName: String? = null,
    /**
     * Object Name: departure Date Time
     Data Type: String
     */
    @SerializedName("departureDateTime")
    val departureDateTime: String? = null,
    /**
     * Object Name: departure Date Time(Local)
     Data Type: String
     */
    @SerializedName("departureLocalDateTime")
    val departureLocalDateTime: String? = null
)
