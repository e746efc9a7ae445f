/*
 * Describes a destination airport by code, city, name and coordinates, with every field nullable.
 */
package com.solvotia.airindia.ui.features.ixvaro.data.model

data class Destination(
    val airportCode: String? = null,
    val airportCity: String? = null,
    val airportName: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null
)
