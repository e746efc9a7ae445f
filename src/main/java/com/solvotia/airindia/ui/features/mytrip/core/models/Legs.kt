package com.solvotia.airindia.ui.features.mytrip.core.models

import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.Leg
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.PnrTripItem

/**
 * A rescheduled time takes precedence over the scheduled one. The three getters below follow the
 * same rule.
 */
val Legs.utcDepartureDate get() = updatedDepartureDateUTC ?: departureDateUTC

val Legs.localDepartureDate get() = updatedDepartureDate ?: departureDate

val Legs.localArrivalDate get() = updatedArrivalDate ?: arrivalDate

val Legs.utcArrivalDate get() = updatedArrivalDateUTC ?: arrivalDateUTC

fun Legs.toPnrTripItem(): PnrTripItem {
    return PnrTripItem(
        origin = this.departureCode,
        destination = this.arrivalCode,
        legs = listOf(
            Leg(
                origin = this.departureCityName,
                destination = this.arrivalCityName,
                flightNumber = if (this.airlineCode.isNullOrEmpty()) this.flightNumber else "${this.airlineCode} ${this.flightNumber}",
                arrivalDateTime = this.arrivalDateUTC,
                departureDateTime = this.departureDateUTC,
                arrivalDateTimeAirport = this.arrivalDate,
                departureDateTimeAirport = this.departureDate,
                departureCode = this.departureCode,
                destinationCode = this.arrivalCode,
                isOtherAirlne = this.airlineCode != "AI",
                cabinCode = this.bookingClass
            )
        ),
        false
    )
}


fun Legs.getDuration(): String{
    // Returns an empty string when neither duration is set.
    return this.updatedDuration ?: this.duration ?: ""
}

fun Legs.getCheckInClosingTimeUtc(fallBack: () -> String): String? {
    // The closing time is used only when it differs from both departure and opening time.
    // Otherwise, the fallback is used.
    return if (this.departureDateUTC != this.checkInClosingTimeUtc && this.checkInClosingTimeUtc != this.checkInOpeningTimeUtc) this.checkInClosingTimeUtc else fallBack()
}

fun Legs.getCheckInOpeningTimeUtc(fallBack: () -> String): String? {
    return when(this.checkInOpeningTimeUtc) {
        this.departureDateUTC -> fallBack() // If openingTime[UTC] equals departureDateTime[UTC], use the fallback.
        this.checkInClosingTimeUtc -> fallBack() // If openingTime[UTC] equals closingTime[UTC], use the fallback.
        else -> this.checkInOpeningTimeUtc
    }
}
