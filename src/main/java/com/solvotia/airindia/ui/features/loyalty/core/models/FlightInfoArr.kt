/*
 * Holds a single optional IATA code, null unless a value is supplied.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

data class FlightInfoArr(
    val iataCode: String? = null
)
