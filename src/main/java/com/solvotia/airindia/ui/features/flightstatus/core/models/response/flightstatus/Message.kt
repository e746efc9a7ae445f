package com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus

import com.google.gson.annotations.SerializedName as JsonName

/**
 * No defaults here: every argument must be passed, though each may be null.
 */
data class Message(
    @field:JsonName("carrierCode")
    val carrierCode: String?,

    @field:JsonName("code")
    val code: String?,

    @field:JsonName("departureDate")
    val departureDate: String?,

    @field:JsonName("flightNumber")
    val flightNumber: String?,

    @field:JsonName("message")
    val message: String?,

    @field:JsonName("values")
    val values: List<Value>?
)
