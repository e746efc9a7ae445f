/*
 * Holds one location's airport, city, state, country and time-zone strings, each nullable and null
 * by default.
 */
package com.solvotia.airindia.ui.core.models

data class LocationDetail(
    val type: String? = null,
    val airportName: String? = null,
    val cityCode: String? = null,
    val cityName: String? = null,
    val stateCode: String? = null,
    val countryCode: String? = null,
    val timeZone: String? = null
)
