/*
 * Carries an optional IATA code, bound by Gson to the "iataCode" key.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName

data class Arrival(
    @SerializedName("iataCode")
    var iataCode: String? = null
)
