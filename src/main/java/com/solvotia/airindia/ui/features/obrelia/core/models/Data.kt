package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * All fields may be null, and a null bounds list differs from an empty one.
 */
data class Data(
    @b_2("additionalBaggageAllowed")
    val additionalBaggageAllowed: Boolean? = null,
    @b_2("bounds")
    val bounds: List<Bound>? = null,
    @b_2("countryCode")
    val countryCode: String? = null,
    @b_2("passengerTypes")
    val passengerTypes: List<String>? = null,
)
