/*
 * Models a booked flight leg and derives values from it. The extension getters and getDuration
 * prefer any updated value over the booked one, and toPnrTripItem wraps the leg as a one-leg trip
 * item. The check-in helpers return the stored UTC time only when it differs from the other times
 * and otherwise call the supplied fallback. Legs has two validity checks that require different
 * sets of non-empty fields.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.Leg
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.PnrTripItem

/**
 * Each of these four getters returns the updated value when it is non-null, else the booked one.
 * For example, a null updatedDepartureDateUTC gives departureDateUTC.
 */
val Legs.utcDepartureDate get() = updatedDepartureDateUTC ?: departureDateUTC

val Legs.localDepartureDate get() = updatedDepartureDate ?: departureDate

/**
 * An empty but non-null updated string still wins over the booked date.
 */
val Legs.localArrivalDate get() = updatedArrivalDate ?: arrivalDate

val Legs.utcArrivalDate get() = updatedArrivalDateUTC ?: arrivalDateUTC

/**
 * Uses only the booked dates, never the updated ones. The flight number gets the airline code and
 * a space as a prefix, so "AI" and "101" give "AI 101"; an empty airlineCode leaves the number
 * alone.
 */
fun Legs.toPnrTripItem(): PnrTripItem {
    return PnrTripItem(
        departure = this.departureCode,
        arrival = this.arrivalCode,
        legs = listOf(
            Leg(
                departure = this.departureCityName,
                arrival = this.arrivalCityName,
                flightNumber = if (this.airlineCode.isNullOrEmpty()) this.flightNumber else "${this.airlineCode} ${this.flightNumber}",
                arrivalDateUtc = this.arrivalDateUTC,
                departureDateUtc = this.departureDateUTC,
                arrivalDateLocal = this.arrivalDate,
                departureDateLocal = this.departureDate,
                departureCode = this.departureCode,
                arrivalCode = this.arrivalCode,
                cabinClass = this.bookingClass
            )
        ),
        isMultiBound = false
    )
}


/**
 * Returns an empty string when both durations are null.
 */
fun Legs.getDuration(): String{
    return this.updatedDuration ?: this.duration ?: ""
}

/**
 * A null closing time is returned as null unless the opening time is also null, because null
 * equals null and so the fallback runs.
 */
fun Legs.getCheckInClosingTimeUtc(fallBack: () -> String): String? {
    return if (this.departureDateUTC != this.checkInClosingTimeUtc && this.checkInClosingTimeUtc != this.checkInOpeningTimeUtc) this.checkInClosingTimeUtc else fallBack()
}

/**
 * A null opening time is returned as null unless the closing time is also null, which matches the
 * second branch.
 */
fun Legs.getCheckInOpeningTimeUtc(fallBack: () -> String): String? {
    return when(this.checkInOpeningTimeUtc) {
        this.departureDateUTC -> fallBack() // If openingTime[UTC] equals departureDateTime[UTC], use the fallback.
        this.checkInClosingTimeUtc -> fallBack() // If openingTime[UTC] equals closingTime[UTC], use the fallback.
        else -> this.checkInOpeningTimeUtc
    }
}

/**
 * Every property is a var, so instances can be changed in place after creation.
 */
data class Legs(
    var legId : Int = 0,
    var boundId: String,
    var myTripReference: String,
    var departureCode: String,
    var departureCityName: String? = null,
    var departureDate: String,
    var updatedDepartureDate: String? = null,
    var departureDateUTC: String,
    var updatedDepartureDateUTC:String? = null,
    var arrivalCode: String,
    var arrivalCityName: String? = null,
    var arrivalDate: String,
    var updatedArrivalDate: String? = null,
    var arrivalDateUTC: String,
    var updatedArrivalDateUTC:String? = null,
    var flightNumber : String,
    var airlineCode: String,
    var operatingFlightNumber: String? = null,
    var operatingAirlineCode: String? = null,
    var aircraftName: String? = null,
    var duration: String? = null,
    var updatedDuration: String? = null,
    var departureTerminal: String? = null,
    var arrivalTerminal: String? = null,
    var gate: String? = null,
    var boardingPassIds: List<String>? = null,
    var journeyElementIds: List<String>? = null,
    var retrievePnrPaxId: List<String>? = null,
    var bookingClass: String? = null,
    var departureAirportName: String? = null,
    var arrivalAirportName: String? = null,
    var retrievePnrFlightId: String? = null,
    var journeyId:String?= null,
    var statusCode: String,
    var flightStatus: String? = null,
    var checkInOpeningTimeUtc: String? = null,
    var checkInOpeningTimeLocal: String? = null,
    var checkInClosingTimeUtc: String? = null,
    var checkInClosingTimeLocal: String? = null
) {
    // Duration must be present and non-empty, so a leg that has only updatedDuration fails.
    // Terminals, gate and city names are not checked.
    fun isValid(): Boolean {
        return boundId.isNotEmpty() &&
                myTripReference.isNotEmpty() &&
                departureCode.isNotEmpty() &&
                departureDate.isNotEmpty() &&
                arrivalCode.isNotEmpty() &&
                arrivalDate.isNotEmpty() &&
                flightNumber.isNotEmpty() &&
                duration?.isNotEmpty() == true &&
                departureDateUTC.isNotEmpty() &&
                arrivalDateUTC.isNotEmpty() &&
                airlineCode.isNotEmpty() &&
                statusCode.isNotEmpty()
    }

    // Looser than isValid: boundId, airlineCode and statusCode may be empty.
    fun isValidForBoardingPass(): Boolean {
        return myTripReference.isNotEmpty() &&
                departureCode.isNotEmpty() &&
                departureDate.isNotEmpty() &&
                arrivalCode.isNotEmpty() &&
                arrivalDate.isNotEmpty() &&
                flightNumber.isNotEmpty() &&
                duration?.isNotEmpty() == true &&
                departureDateUTC.isNotEmpty() &&
                arrivalDateUTC.isNotEmpty()
    }
}
