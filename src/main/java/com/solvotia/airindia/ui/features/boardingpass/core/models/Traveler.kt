/*
 * Describes one traveler parsed by Gson; every field defaults to null, so id, gender or names may
 * be absent.
 */
package com.solvotia.airindia.ui.features.boardingpass.core.models

import com.google.gson.annotations.SerializedName

data class Traveler(
    @SerializedName("gender") val gender: String? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("passengerTypeCode") val passengerTypeCode: String? = null,
    @SerializedName("names") val names: List<Name>? = null
)
