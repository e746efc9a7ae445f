/*
 * Matches a candidate FlightBookingDetails whose selectedDates equal the captured ones under ==,
 * with null matching only null.
 */
package app.flight.bookingcompare

import com.solvotia.airindia.ui.features.bookflight.core.models.FlightBookingDetails

class SelectedDatesMatcher(val details: FlightBookingDetails) : Function1<Any, Boolean> {
    override fun invoke(other: Any): Boolean = details.selectedDates == (other as FlightBookingDetails).selectedDates
}
