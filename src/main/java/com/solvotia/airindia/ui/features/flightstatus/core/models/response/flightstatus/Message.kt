/*
 * Gson model of a flight-status message keyed by carrier, flight number and departure date.
 */
package com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus

import com.google.gson.annotations.SerializedName

/**
 * Unlike its siblings, no field has a default, so code that builds it directly must pass every
 * value.
 */
data class Message(
    @field:SerializedName("carrierCode")
    val carrierCode: String?,

    @field:SerializedName("code")
    val code: String?,

    @field:SerializedName("departureDate")
    val departureDate: String?,

    @field:SerializedName("flightNumber")
    val flightNumber: String?,

    @field:SerializedName("message")
    val message: String?,

    @field:SerializedName("values")
    val values: List<Value>?
)
