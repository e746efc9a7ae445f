/*
 * Holds one trip bound's departure and arrival data, keeping the received times beside mutable
 * updated times, duration and check-in window values.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

/**
 * The updated and check-in fields are vars, so they can be set after construction while the
 * originally received values stay unchanged.
 */
data class Bounds(
    val index: Int=0,
    val boundId: String,
    val myTripReference: String,
    val departureCode: String,
    val departureCityName: String? = null,
    val departureDateUtc: String,
    val localDepartureDate: String,
    var updatedLocalDepartureDate: String ? = null,
    var updatedDepartureDateUtc: String? = null,
    val arrivalCode: String,
    val arrivalCityName: String? = null,
    val arrivalDateUtc: String,
    val localArrivalDate: String,
    var updatedLocalArrivalDate: String ? = null,
    var updatedArrivalDateUtc: String? = null,
    val duration: Long? = null,
    var updatedDuration: Long? = null,
    var checkInOpeningTimeUtc: String? = null,
    var checkInClosingTimeUtc: String? = null
) {
    fun isValid(): Boolean {
        // Any empty identifier, code or UTC date makes the bound invalid; local dates, city names
        // and check-in times are not checked.
        return boundId.isNotEmpty() && myTripReference.isNotEmpty() && departureCode.isNotEmpty() &&
                departureDateUtc.isNotEmpty() && arrivalCode.isNotEmpty() && arrivalDateUtc.isNotEmpty()
    }

}
