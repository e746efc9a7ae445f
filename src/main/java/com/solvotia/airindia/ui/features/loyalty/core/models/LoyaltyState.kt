/*
 * Holds a state record that Gson maps from JSON; only id is non-null, and the country and name
 * keys feed renamed properties.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName

data class LoyaltyState(
    @SerializedName("id") val id: String,
    @SerializedName("country") val countryCode: String? = null,
    @SerializedName("stateCode") val stateCode: String? = null,
    @SerializedName("name") val stateName: String? = null
)
