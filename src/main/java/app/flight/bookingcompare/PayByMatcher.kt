/*
 * Matches a candidate whose payBy equals the captured value; a non-FlightBookingDetails argument
 * throws at the cast.
 */
package app.flight.bookingcompare

import com.solvotia.airindia.ui.features.bookflight.core.models.FlightBookingDetails

class PayByMatcher(val details: FlightBookingDetails) : Function1<Any, Boolean> {
    override fun invoke(other: Any): Boolean = details.payBy == (other as FlightBookingDetails).payBy
}
