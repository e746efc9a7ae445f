/*
 * Carries the departure side of a flight, with each property tied by Gson's SerializedName
 * annotation to the JSON key it is read from and written to.
 */
package com.solvotia.airindia.ui.core.models

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so keys absent from the payload stay null.
 */
data class Departure(
    @SerializedName("dateTime") val dateTime: String? = null,
    @SerializedName("dateTimeConsideringTimezone") val dateTimeConsideringTimezone: String? = null,
    @SerializedName("estimatedDateTimeConsideringTimezone") val estimatedDateTimeConsideringTimezone: String? = null,
    @SerializedName("location") val location: LocationDetails? = null,
    @SerializedName("locationCode") val locationCode: String? = null,
    @SerializedName("terminal") val terminal: String? = null
)
