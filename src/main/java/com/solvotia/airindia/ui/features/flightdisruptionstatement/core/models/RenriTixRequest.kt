package com.solvotia.airindia.ui.features.flightdisruptionstatement.core.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Each field carries its JSON key explicitly, so renaming a property keeps the sent key; all five
 * values are required and non-null.
 */
data class RenriTixRequest(
    @field:JsonName("carrierCode") val carrierCode: String,
    @field:JsonName("flightNumber") val flightNumber: String,
    @field:JsonName("departureDate") val departureDate: String,
    @field:JsonName("origin") val origin: String,
    @field:JsonName("destination") val destination: String
)
