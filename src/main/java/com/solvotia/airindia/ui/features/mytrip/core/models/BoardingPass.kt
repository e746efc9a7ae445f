/*
 * Carries one boarding pass's flight, route codes, city names, dates, passenger, seat, gate, QR
 * data and add-ons, with every value optional so a partial record still builds.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

import java.util.ArrayList

/**
 * Every property defaults to null, so any subset can be passed; dates and numbers stay strings
 * that readers must parse themselves.
 */
data class BoardingPass(
    val boardingPassId: String? = null,
    val myTripReference: String? = null,
    val flightNumber: String? = null,
    val boardingDate: String? = null,
    val departureCode: String? = null,
    val departureDate: String? = null,
    val arrivalCode: String? = null,
    val arrivalDate: String? = null,
    val name: String? = null,
    val classType: String? = null,
    val seat: String? = null,
    val terminal: String? = null,
    val gate: String? = null,
    val boardingNo: String? = null,
    val qrCode: String? = null,
    val qrCodeDownloadLink: String? = null,
    val eTicketNumber: String? = null,
    val frequentFlyer: String? = null,
    val addOns: ArrayList<String>? = null,
    val boardingPassString: String? = null,
    val imgUrl: String? = null,
    val departureCityName: String? = null,
    val arrivalCityName: String? = null,
    val hasPsaPreCheck: Boolean? = null,
    val isMissingPasses: Boolean? = null,
    val ffpNumber: String? = null
)
