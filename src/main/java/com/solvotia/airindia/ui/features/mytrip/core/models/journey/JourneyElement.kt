package com.solvotia.airindia.ui.features.mytrip.core.models.journey

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable and defaults to null, so a no-argument instance is valid. Callers must
 * null-check each status, id and eligibility before use.
 */
data class JourneyElement (

    @b_2("acceptanceEligibility")
    val acceptanceEligibility: AcceptanceEligibility? = null,

    @b_2("boardingPassPrintStatus")
    val boardingPassPrintStatus: String? = null,

    @b_2("boardingStatus")
    val boardingStatus: String? = null,

    @b_2("cabin")
    val cabin: String? = null,

    @b_2("checkInStatus")
    val checkInStatus: String? = null,

    @b_2("flightId")
    val flightId: String? = null,

    @b_2("id")
    val id: String? = null,

    @b_2("orderId")
    val orderId: String? = null,

    @b_2("travelerId")
    val travelerId: String? = null,

    @b_2("boardingPassEligibility")
    val boardingPassEligibility: BoardingPassEligibility? = null,

    @b_2("seat")
    val seat: Seat? = null,
)
