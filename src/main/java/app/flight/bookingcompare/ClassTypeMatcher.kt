/*
 * Matches a candidate FlightBookingDetails by cabin class name, ignoring case; two null names also
 * count as equal.
 */
package app.flight.bookingcompare

import com.solvotia.airindia.ui.features.bookflight.core.models.FlightBookingDetails

class ClassTypeMatcher(val details: FlightBookingDetails) : Function1<Any, Boolean> {
    override fun invoke(other: Any): Boolean = details.classType?.className.equals(
        (other as FlightBookingDetails).classType?.className,
        ignoreCase = true,
    )
}
