/*
 * Gson-mapped model holding two optional strings, a cabin baggage description and a check-in
 * baggage description; missing keys stay null.
 */
package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName

data class MobileBaggageAllowedItemsMultifield(
    @SerializedName("cabinBaggageDescription")
    val cabinBaggageDescription: String? = null,
    @SerializedName("checkInBaggageDescription")
    val checkInBaggageDescription: String? = null
)
