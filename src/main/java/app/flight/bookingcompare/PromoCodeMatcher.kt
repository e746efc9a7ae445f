/*
 * Matches a candidate whose promoCode equals the captured one under ==; any other argument type
 * throws at the cast.
 */
package app.flight.bookingcompare

import com.solvotia.airindia.ui.features.bookflight.core.models.FlightBookingDetails

class PromoCodeMatcher(val details: FlightBookingDetails) : Function1<Any, Boolean> {
    override fun invoke(other: Any): Boolean = details.promoCode == (other as FlightBookingDetails).promoCode
}
