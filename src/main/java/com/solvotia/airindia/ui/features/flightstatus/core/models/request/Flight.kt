/*
 * Gson-serialised flight key for a status lookup; carrier code and flight number must be passed,
 * while dates, origin and destination default to null.
 */
package com.solvotia.airindia.ui.features.flightstatus.core.models.request

import com.google.gson.annotations.SerializedName

data class Flight(
    @field:SerializedName("carrierCode") var carrierCode: String?,
    @field:SerializedName("departureDate") var departureDate: String? = null,
    @field:SerializedName("arrivalDate") var arrivalDate: String? = null,
    @field:SerializedName("flightNumber") var flightNumber: String?,
    @field:SerializedName("origin") var origin: String? = null,
    @field:SerializedName("destination") var destination: String? = null
)
