/*
 * Describes an arrival point with nullable fields defaulting to null. Gson maps the JSON key
 * dateTimeConsideringTimezone onto dateTimeWithTimezone.
 */
package com.solvotia.airindia.ui.core.models

import com.google.gson.annotations.SerializedName

data class Arrival(
    @SerializedName("dateTime")
    val dateTime: String? = null,
    @SerializedName("dateTimeConsideringTimezone")
    val dateTimeWithTimezone: String? = null,
    @SerializedName("location")
    val location: LocationDetails? = null,
    @SerializedName("locationCode")
    val locationCode: String? = null,
    @SerializedName("terminal")
    val terminal: String? = null
)
