package com.solvotia.airindia.ui.features.home.presentation

import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.Flight
import java.util.Comparator

/**
 * Orders flights by the local departure time of their origin.
 */
internal class FlightOriginComparator : Comparator<Flight> {
    override fun compare(o1: Flight, o2: Flight): Int {
        // compareValues puts a null origin or departure time before any non-null value.
        return compareValues(
            o1.origin?.departureLocalTime,
            o2.origin?.departureLocalTime
        )
    }
}
