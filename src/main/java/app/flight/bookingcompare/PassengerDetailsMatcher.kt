/*
 * Matches a candidate FlightBookingDetails when its passengerDetails equal the captured ones under
 * ==, so null matches only null.
 */
package app.flight.bookingcompare

import com.solvotia.airindia.ui.features.bookflight.core.models.FlightBookingDetails

class PassengerDetailsMatcher(val details: FlightBookingDetails) : Function1<Any, Boolean> {
    override fun invoke(other: Any): Boolean = details.passengerDetails == (other as FlightBookingDetails).passengerDetails
}
