/*
 * Holds an optional IATA code and date-time string, each null unless supplied.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

data class FlightInfoDept(
    val iataCode: String? = null,
    val dateTime: String? = null
)
