package com.solvotia.airindia.ui.features.flightstatus.core.models.request

import com.google.gson.annotations.SerializedName as JsonName

/**
 * carrierCode and flightNumber have no default and must be passed, even as null.
 */
data class Flight(
    @field:JsonName("carrierCode") var carrierCode: String?,
    @field:JsonName("departureDate") var departureDate: String? = null,
    @field:JsonName("arrivalDate") var arrivalDate: String? = null,
    @field:JsonName("flightNumber") var flightNumber: String?,
    @field:JsonName("origin") var origin: String? = null,
    @field:JsonName("destination") var destination: String? = null
)
