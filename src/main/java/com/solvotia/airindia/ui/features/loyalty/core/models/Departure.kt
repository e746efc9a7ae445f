package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are mutable and default to null; dateTime is kept unparsed as text.
 */
data class Departure(
    @b_2("iataCode")
    var iataCode: String? = null,

    @b_2("dateTime")
    var dateTime: String? = null
)
