package com.solvotia.airindia.ui.features.calmeNo.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to null, so callers may set only some of them.
 */
data class CaltaRixRequest(
    @field:b_2("carrierCode") var carrierCode: String? = null,
    @field:b_2("departureDate") var departureDate: String? = null,
    @field:b_2("flightNumber") var flightNumber: String? = null,
    @field:b_2("origin") var origin: String? = null,
    @field:b_2("destination") var destination: String? = null,
    @field:b_2("locUpdatedAfter") var locUpdatedAfter: String? = null,
)
