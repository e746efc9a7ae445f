/*
 * Holds flight query fields that Gson maps to and from JSON under the names given in each
 * SerializedName annotation.
 */
package com.solvotia.airindia.ui.features.calmeNo.core.models

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a request can set only some; default Gson leaves null fields
 * out of its JSON.
 */
data class CaltaRixRequest(
    @field:SerializedName("carrierCode") var carrierCode: String? = null,
    @field:SerializedName("departureDate") var departureDate: String? = null,
    @field:SerializedName("flightNumber") var flightNumber: String? = null,
    @field:SerializedName("origin") var origin: String? = null,
    @field:SerializedName("destination") var destination: String? = null,
    @field:SerializedName("locUpdatedAfter") var locUpdatedAfter: String? = null,
)
