/*
 * Matches a candidate FlightBookingDetails by concession title, ignoring case; null on both sides
 * also counts as a match.
 */
package app.flight.bookingcompare

import com.solvotia.airindia.ui.features.bookflight.core.models.FlightBookingDetails

class ConcessionTitleMatcher(val details: FlightBookingDetails) : Function1<Any, Boolean> {
    override fun invoke(other: Any): Boolean = details.concessionDetails?.title.equals(
        (other as FlightBookingDetails).concessionDetails?.title,
        ignoreCase = true,
    )
}
