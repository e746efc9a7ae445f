/*
 * Holds one passenger's record as read from JSON by Gson. Nested objects carry the passenger's
 * consumable baggage, consumed baggage and frequent-flyer allowance next to name, type and tier.
 */
package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a key missing from the JSON leaves its field
 * null. The JSON key tier fills loyaltyTier.
 */
data class Passenger(
    @field:SerializedName("passengerId") val passengerId: String? = null,
    @field:SerializedName("consumableBaggages") val consumableBaggages: ConsumableBaggages? = null,
    @field:SerializedName("consumedBaggages") val consumedBaggages: ConsumedBaggages? = null,
    @field:SerializedName("firstName") val firstName: String? = null,
    @field:SerializedName("lastName") val lastName: String? = null,
    @field:SerializedName("title") val title: String? = null,
    @field:SerializedName("passengerType") val passengerType: String? = null,
    @field:SerializedName("tier") val loyaltyTier: String? = null,
    @field:SerializedName("ffpAllowance") val ffpAllowance: FfpAllowance? = null
)
