/*
 * Holds the choices of one flight search: trip type, airport pairs, date pairs, an Int triple of
 * passengers, concession, class, promo code and payment choice, all mutable. The overridden equals
 * and hashCode leave out id and updatedTime, so two instances that differ only in those compare
 * equal and hash alike.
 */
package com.solvotia.airindia.ui.features.bookflight.core.models

import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.helper.enums.TripType

data class FlightBookingDetails(
    var id: Int = 0,
    var tripType: TripType = TripType.ROUND_TRIP,
    var airportList: List<Pair<AirportDetails?, AirportDetails?>>? = null,
    var selectedDates: List<Pair<Long?, Long?>> = listOf(Pair(null, null)),
    var passengerDetails: Triple<Int, Int, Int> = Triple(1, 0, 0),
    var concessionDetails: ConcessionDetails? = null,
    var classType: ClassType? = null,
    var promoCode: String? = null,
    var payBy: String? = null,
    var updatedTime : Long? = null
) {
    /**
     * Uses a javaClass match rather than is; when other is null its javaClass is null, so the
     * check returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FlightBookingDetails

        if (tripType != other.tripType) return false
        if (airportList != other.airportList) return false
        if (selectedDates != other.selectedDates) return false
        if (passengerDetails != other.passengerDetails) return false
        if (classType != other.classType) return false
        if (concessionDetails != other.concessionDetails)
            return false
        if (promoCode != other.promoCode)
            return false
        if (payBy != other.payBy)
            return false

        return true
    }

    /**
     * Combines the same eight fields that equals compares, leaving out id and updatedTime, so
     * equal objects get equal hashes; a null field adds 0.
     */
    override fun hashCode(): Int {
        var result = tripType.hashCode()
        result = 31 * result + (airportList?.hashCode() ?: 0)
        result = 31 * result + selectedDates.hashCode()
        result = 31 * result + passengerDetails.hashCode()
        result = 31 * result + (concessionDetails?.hashCode() ?: 0)
        result = 31 * result + (classType?.hashCode() ?: 0)
        result = 31 * result + (promoCode?.hashCode() ?: 0)
        result = 31 * result + (payBy?.hashCode() ?: 0)

        return result
    }
}
