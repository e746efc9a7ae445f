/*
 * Decides whether a candidate FlightBookingDetails has the same airport pairs as the captured
 * details. It compares the airportCode of each pair's first and second entries, position by
 * position.
 */
package app.flight.bookingcompare

import com.solvotia.airindia.ui.features.bookflight.core.models.FlightBookingDetails

class AirportListMatcher(val details: FlightBookingDetails) : Function1<Any, Boolean> {
    override fun invoke(other: Any): Boolean {
        val previousAirportList = details.airportList
        if (previousAirportList != null) {
            // A null candidate list becomes empty, so the zip is empty and the result is true.
            val updatedAirportList = (other as FlightBookingDetails).airportList ?: emptyList()
            // Only the common prefix of both lists is compared
            val zip = previousAirportList.zip(updatedAirportList)
            if (!zip.isEmpty()) {
                for ((previous, updated) in zip) {
                    if (previous.first?.airportCode != updated.first?.airportCode ||
                        previous.second?.airportCode != updated.second?.airportCode
                    ) {
                        return false
                    }
                }
            }
            return true
        }
        // With no stored list, only a candidate whose list is also null matches.
        return (other as FlightBookingDetails).airportList == null
    }
}
