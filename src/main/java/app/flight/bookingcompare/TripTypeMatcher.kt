/*
 * Matches a candidate whose tripType equals the captured value; an argument that is not
 * FlightBookingDetails throws.
 */
package app.flight.bookingcompare

import com.solvotia.airindia.ui.features.bookflight.core.models.FlightBookingDetails

class TripTypeMatcher(val details: FlightBookingDetails) : Function1<Any, Boolean> {
    override fun invoke(other: Any): Boolean = details.tripType == (other as FlightBookingDetails).tripType
}
