/*
 * Describes one flight by carrier, flight number, departure date, origin and destination.
 */
package com.solvotia.airindia.ui.features.flightdisruptionstatement.core.models

import com.google.gson.annotations.SerializedName

/**
 * Each annotation fixes the JSON key, so renaming a property keeps the serialized names.
 */
data class RenriTixRequest(
    @field:SerializedName("carrierCode") val carrierCode: String,
    @field:SerializedName("flightNumber") val flightNumber: String,
    @field:SerializedName("departureDate") val departureDate: String,
    @field:SerializedName("origin") val origin: String,
    @field:SerializedName("destination") val destination: String
)
