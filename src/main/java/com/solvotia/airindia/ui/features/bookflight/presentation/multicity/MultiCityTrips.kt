package com.solvotia.airindia.ui.features.bookflight.presentation.multicity

import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.core.helper.enums.TripType
import com.solvotia.airindia.ui.features.bookflight.core.models.ClassType
import com.solvotia.airindia.ui.features.bookflight.core.models.FlightBookingDetails

/**
 * A new trip departs from the previous trip's arrival, one day after its date. A missing previous
 * date counts as 0.
 */
fun getNextTrip(
    lastKey: Int,
    multiFlightDetails: MutableMap<Int, Triple<AirportDetails?, AirportDetails?, Long?>>
): Triple<AirportDetails?, AirportDetails?, Long?> {
    return Triple(
        multiFlightDetails[lastKey]?.second,
        null,
        DateUtils.addDaysToCalendarDate(multiFlightDetails[lastKey]?.third ?: 0L, 1),
    )
}

fun setSecondDepartureAirport(
    multiFlightDetails: MutableMap<Int, Triple<AirportDetails?, AirportDetails?, Long?>>

) {
    val secondTripIndex = 2
    if (multiFlightDetails[secondTripIndex]?.first == null) {
        multiFlightDetails[secondTripIndex] = Triple(
            multiFlightDetails[1]?.second,
            multiFlightDetails[secondTripIndex]?.second,
            multiFlightDetails[secondTripIndex]?.third,
        )
    }
}

fun buildFlightBookingDetails(
    multiFlightDetails: MutableMap<Int, Triple<AirportDetails?, AirportDetails?, Long?>>,
    passengers: Triple<Int, Int, Int>,
    selectedClass: ClassType?
) :FlightBookingDetails{
    val airportList = mutableListOf<Pair<AirportDetails?, AirportDetails?>>()
    // Multi-city trips carry only a departure date, so the second value is always null.
    val selectedDates = mutableListOf<Pair<Long?, Nothing?>>()
    // List order follows map iteration order, one airport pair and one date per trip.
    multiFlightDetails.forEach { (_, triple) ->
        airportList.add(Pair(triple.first, triple.second))
        selectedDates.add(Pair(triple.third, null))
    }

    return FlightBookingDetails(
        tripType = TripType.MULTI_CITY,
        selectedDates = selectedDates,
        airportList = airportList,
        passengerDetails = Triple(passengers.first, passengers.second, passengers.third),
        classType = selectedClass
    )
}

/**
 * Search needs trips 1 and 2 to each have two distinct airports. Dates and any trips beyond 2 are
 * not checked.
 */
fun isSearchButtonEnabled(multiFlightDetails: MutableMap<Int, Triple<AirportDetails?, AirportDetails?, Long?>>): Boolean {
    val firstFlight = multiFlightDetails[1]
    val secondFlight = multiFlightDetails[2]

    return firstFlight != null && firstFlight.first != null && firstFlight.second != null
            && firstFlight.second != firstFlight.first && (secondFlight?.let {
        (it.first != null && it.second != null && it.second != it.first)
    } ?: false)
}

/**
 * Adding a trip needs every existing trip to have two distinct airports. The map must also hold
 * fewer than 6 trips, which caps the total at 6.
 */
fun getAddFlightButtonEnabled(
    multiFlightDetails: MutableMap<Int, Triple<AirportDetails?, AirportDetails?, Long?>>
) = (multiFlightDetails.all {
    it.value.first != null && it.value.second != null &&
            (it.value.second != it.value.first)
} && (multiFlightDetails.size < 6))
