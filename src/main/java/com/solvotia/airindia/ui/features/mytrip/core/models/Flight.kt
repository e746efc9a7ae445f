/*
 * Describes one flight segment as Gson reads it from JSON: marketing and operating airline codes
 * and flight numbers, departure and arrival, aircraft, duration and status.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

import com.solvotia.airindia.ui.core.models.Arrival
import com.solvotia.airindia.ui.core.models.Departure
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key absent from the JSON stays null and
 * callers must null-check. Each serialized name equals its property name, so renaming a property
 * keeps its JSON key.
 */
data class Flight(
    @SerializedName("marketingAirlineCode")
    val marketingAirlineCode: String? = null,
    @SerializedName("operatingAirlineCode")
    val operatingAirlineCode: String? = null,
    @SerializedName("marketingFlightNumber")
    val marketingFlightNumber: String? = null,
    @SerializedName("operatingAirlineFlightNumber")
    val operatingAirlineFlightNumber: String? = null,

    @SerializedName("departure")
    val departure: Departure? = null,

    @SerializedName("arrival")
    val arrival: Arrival? = null,

    @SerializedName("aircraftCode")
    val aircraftCode: String? = null,
    @SerializedName("duration")
    val duration: String? = null,
    @SerializedName("secureFlightIndicator")
    val secureFlightIndicator: Boolean? = null,
    @SerializedName("flightStatus")
    val flightStatus: String? = null,
    @SerializedName("aircraftConfigurationVersion")
    val aircraftConfigurationVersion: String? = null,

    )
