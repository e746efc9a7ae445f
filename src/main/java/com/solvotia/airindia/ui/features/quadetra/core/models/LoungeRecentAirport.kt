/*
 * Recent lounge airport entry; only airportCode is required, and the other fields default to null.
 */
package com.solvotia.airindia.ui.features.quadetra.core.models

data class LoungeRecentAirport(
    val currentDate: String? = null,
    val airportCode: String,
    val airportName: String? = null,
    val city: String? = null,
    val country: String? = null
)
