package com.solvotia.airindia.ui.features.mytrip.core.models

import com.solvotia.airindia.ui.core.models.Arrival
import com.solvotia.airindia.ui.core.models.Departure
import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable and defaults to null, so Flight() with no arguments is valid and readers
 * must null-check each one. Marketing and operating codes are kept separately, and duration stays
 * a raw string.
 */
data class Flight(
    @b_2("marketingAirlineCode")
    val marketingAirlineCode: String? = null,
    @b_2("operatingAirlineCode")
    val operatingAirlineCode: String? = null,
    @b_2("marketingFlightNumber")
    val marketingFlightNumber: String? = null,
    @b_2("operatingAirlineFlightNumber")
    val operatingAirlineFlightNumber: String? = null,

    @b_2("departure")
    val departure: Departure? = null,

    @b_2("arrival")
    val arrival: Arrival? = null,

    @b_2("aircraftCode")
    val aircraftCode: String? = null,
    @b_2("duration")
    val duration: String? = null,
    @b_2("secureFlightIndicator")
    val secureFlightIndicator: Boolean? = null,
    @b_2("flightStatus")
    val flightStatus: String? = null,
    @b_2("aircraftConfigurationVersion")
    val aircraftConfigurationVersion: String? = null,

    )
