/*
 * Groups one trip's booking, flight, leg, airport, weather and status values in a single data
 * class. Four nested holders each wrap the inputs that one follow-up feature needs: flight status,
 * boarding pass, baggage tracking or check-in.
 */
package com.solvotia.airindia.ui.features.home.core.models

import androidx.annotation.Keep
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrBoundDBData
import com.solvotia.airindia.ui.features.flightstatus.core.models.FlightStatusDeepLinkData
import com.solvotia.airindia.ui.features.home.data.local.MandapaBoundStatus
import com.solvotia.airindia.ui.features.home.domain.model.BaggageClaimBeltNumber
import com.solvotia.airindia.ui.features.home.domain.model.MandapaCardAirportCodes
import com.solvotia.airindia.ui.features.mytrip.core.models.Legs
import com.solvotia.airindia.ui.features.mytrip.core.models.TripsData
import com.solvotia.airindia.ui.features.mytrip.core.models.WeatherData

/**
 * Every property defaults to null except baggageClaimBeltNumberInfo, which has no default and must
 * always be passed, even as null. The feature holders and tripData are val, so replacing them
 * needs copy(). The var fields can change in place, and that changes equals and hashCode.
 */
data class MyTripMandapaCardData(
    var referenceNo: String? = null,
    var lastName: String? = null,
    var departureCode: String? = null,
    var arrivalCode: String? = null,
    var img: String? = null,
    var airportCodes : Set<MandapaCardAirportCodes>? = null,
    var flightNumber: String? = null,
    var operatingAirlineCode: String? = null,
    var marketingAirlineCode: String? = null,
    var departureDate: String? = null,
    var arrivalDate: String? = null,
    var departureTime: String? = null,
    var departureTimeUTC: String? = null,
    var arrivalTime: String? = null,
    var arrivalCityName: String? = null,
    var activeLeg: Legs? = null,
    var legsList: List<Legs>? = null,
    val tripData: TripsData? = null,
    var terminalCode: String? = null,
    var gateCode: String? = null,
    var seatNumber: String? = null,
    var weather: WeatherData? = null,
    var flightStatus: String? = null,
    var contextualText: MandapaBoundStatus? = null,
    val flightStatusData: MandapaFlightStatusData? = null,
    val boardingPassData: MandapaBoardingPassData? = null,
    val baggageTrackerData: MandapaBaggageTrackerData? = null,
    val checkInData: MandapaCheckInData? = null,
    val baggageClaimBeltNumberInfo: BaggageClaimBeltNumber?
) {
    @Keep
    data class MandapaFlightStatusData(
        val data: FlightStatusDeepLinkData

    )
    /**
     * A boarding pass needs only the single leg.
     */
    @Keep
    data class MandapaBoardingPassData( val leg: Legs)

    /**
     * These fields are non-null, unlike the outer class's nullable referenceNo and lastName. A
     * caller must resolve both, plus the bound, before building this holder.
     */
    data class MandapaBaggageTrackerData(
        val referenceNo: String,
        val lastName: String,
        val bound: BaggageTrackerPnrBoundDBData
    )
    /**
     * Check-in needs only the booking reference and last name.
     */
    @Keep
    data class MandapaCheckInData(
        val referenceNo: String,
        val lastName: String
    )

}
