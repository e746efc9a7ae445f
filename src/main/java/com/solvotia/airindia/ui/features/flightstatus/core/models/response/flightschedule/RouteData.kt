/*
 * Route summary whose properties all default to null, so it can be built from any named subset.
 */
package com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightschedule

data class RouteData(
    val arrivalTimeStamp: String? = null,
    val departureTimeStamp: String? = null,
    val arrivalCode: String? = null,
    val departureCode: String? = null,
    val departureCity: String? = null,
    val arrivalCity: String? = null
)
