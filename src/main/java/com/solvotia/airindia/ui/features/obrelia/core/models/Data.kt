/*
 * Gson-mapped payload carrying an additional-baggage flag, a list of bounds, a country code and
 * passenger types.
 */
package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so keys absent from the JSON stay null.
 */
data class Data(
    @SerializedName("additionalBaggageAllowed")
    val additionalBaggageAllowed: Boolean? = null,
    @SerializedName("bounds")
    val bounds: List<Bound>? = null,
    @SerializedName("countryCode")
    val countryCode: String? = null,
    @SerializedName("passengerTypes")
    val passengerTypes: List<String>? = null,
)
