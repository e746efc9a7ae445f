/*
 * Mutable holder of optional flight, date, route and page values, each null unless set.
 */
package com.solvotia.airindia.ui.features.flightstatus.core.models

data class FlightStatusDeepLinkData(
    var flightNumber: String? = null,
    var scheduledDate: String? = null,
    var origin: String? = null,
    var destination: String? = null,
    var page: String? = null
)
