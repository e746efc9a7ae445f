/*
 * Passes an untyped flight to the book-flight callback after casting it to
 * FlightSearchAirportListItemData, and never reads the route.
 */
package com.solvotia.airindia.ui.features.ixvaro.presentation

import com.solvotia.airindia.ui.features.ixvaro.components.FlightSearchAirportListItemData

/**
 * If the flight is null or of another type, the cast throws.
 */
@Suppress("IgnoredParameter", "UnusedParameter")
internal fun MapUIScreenBookFlightCallback(
    buildBookFlightData: (FlightSearchAirportListItemData) -> Unit,
    route: MapSearchRoute,
    flight: Any?
) = buildBookFlightData(flight as FlightSearchAirportListItemData)
