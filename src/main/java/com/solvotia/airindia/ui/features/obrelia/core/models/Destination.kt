package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Arrival times stay unparsed strings, and any field, airportCode included, may be null.
 */
data class Destination(
    @b_2("airportCity")
    val airportCity: String? = null,
    @b_2("airportCode")
    val airportCode: String? = null,
    @b_2("arrivalDateTime")
    val arrivalDateTime: String? = null,
    @b_2("arrivalLocalDateTime")
    val arrivalLocalDateTime: String? = null,
    @b_2("countryName")
    val countryName: String? = null,
)
