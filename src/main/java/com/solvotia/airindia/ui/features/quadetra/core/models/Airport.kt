/*
 * Airport record with nullable fields; only airportName is mutable and can be reassigned after
 * construction.
 */
package com.solvotia.airindia.ui.features.quadetra.core.models

data class Airport(
    val id: Int? = null,
    val airportCode: String? = null,
    var airportName: String? = null,
    val airportCity: String? = null,
    val countryCode: String? = null,
    val countryName: String? = null
)
