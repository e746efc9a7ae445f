package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every field is nullable and defaults to null. The JSON key "tier" fills loyaltyTier, so renaming
 * the property leaves the key unchanged.
 */
data class Passenger(
    @field:JsonName("passengerId") val passengerId: String? = null,
    @field:JsonName("consumableBaggages") val consumableBaggages: ConsumableBaggages? = null,
    @field:JsonName("consumedBaggages") val consumedBaggages: ConsumedBaggages? = null,
    @field:JsonName("firstName") val firstName: String? = null,
    @field:JsonName("lastName") val lastName: String? = null,
    @field:JsonName("title") val title: String? = null,
    @field:JsonName("passengerType") val passengerType: String? = null,
    @field:JsonName("tier") val loyaltyTier: String? = null,
    @field:JsonName("ffpAllowance") val ffpAllowance: FfpAllowance? = null
)
