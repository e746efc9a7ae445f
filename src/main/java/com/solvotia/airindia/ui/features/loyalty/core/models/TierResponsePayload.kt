/*
 * Describes a route and its tier result: origin, destination, class type, journey type, carrier
 * code, tier level and points, each optional and read from the same-named JSON key.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName

data class TierResponsePayload(
    @SerializedName("origin")
    val origin: String? = null,
    @SerializedName("destination")
    val destination: String? = null,
    @SerializedName("classType")
    val classType: String? = null,
    @SerializedName("journeyType")
    val journeyType: String? = null,
    @SerializedName("carrierCode")
    val carrierCode: String? = null,
    @SerializedName("tierLevel")
    val tierLevel: String? = null,
    @SerializedName("points")
    val points: Points? = null
)
