/*
 * Gson model of a departure's IATA code and date-time, both mutable, unparsed Strings defaulting
 * to null.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName

data class Departure(
    @SerializedName("iataCode")
    var iataCode: String? = null,

    @SerializedName("dateTime")
    var dateTime: String? = null
)
