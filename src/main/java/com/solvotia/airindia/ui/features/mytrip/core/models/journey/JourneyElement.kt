/*
 * Gson-mapped record for one journey element, linking a traveler, flight and order by id and
 * carrying check-in, boarding, acceptance and seat state.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models.journey

import com.google.gson.annotations.SerializedName

/**
 * All properties default to null, so keys absent from the JSON leave them null. Status fields stay
 * raw strings, so callers must compare the exact text themselves.
 */
data class JourneyElement (

    @SerializedName("acceptanceEligibility")
    val acceptanceEligibility: AcceptanceEligibility? = null,

    @SerializedName("boardingPassPrintStatus")
    val boardingPassPrintStatus: String? = null,

    @SerializedName("boardingStatus")
    val boardingStatus: String? = null,

    @SerializedName("cabin")
    val cabin: String? = null,

    @SerializedName("checkInStatus")
    val checkInStatus: String? = null,

    @SerializedName("flightId")
    val flightId: String? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("orderId")
    val orderId: String? = null,

    @SerializedName("travelerId")
    val travelerId: String? = null,

    @SerializedName("boardingPassEligibility")
    val boardingPassEligibility: BoardingPassEligibility? = null,

    @SerializedName("seat")
    val seat: Seat? = null,
)
