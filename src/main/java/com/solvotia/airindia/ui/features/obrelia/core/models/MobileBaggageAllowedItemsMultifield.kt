package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both descriptions default to null, and either one may be missing on its own.
 */
data class MobileBaggageAllowedItemsMultifield(
    @b_2("cabinBaggageDescription")
    val cabinBaggageDescription: String? = null,
    @b_2("checkInBaggageDescription")
    val checkInBaggageDescription: String? = null
)
