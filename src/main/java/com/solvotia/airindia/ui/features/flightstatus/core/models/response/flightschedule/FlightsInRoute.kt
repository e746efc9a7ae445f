/*
 * Route flight model without Gson key annotations, where every field defaults to null so callers
 * can set any subset.
 */
package com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightschedule

data class FlightsInRoute(
    val flightNumber: String? = null,

    val departureCode: String? = null,

    val arrivalCode: String? = null,

    val departureCity: String? = null,

    val arrivalCity: String? = null,

    val departureTimeStamp: String? = null,

    val arrivalTimeStamp: String? = null,
)
