/*
 * Gson-mapped traveler with a passenger type code, id, name and regulatory lists, and an optional
 * accompanying traveler id.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null.
 */
data class Travelers(
    @SerializedName("passengerTypeCode")
    val passengerTypeCode: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("names")
    val names: ArrayList<Names>? = null,
    @SerializedName("regulatoryDetails")
    val regulatoryDetails: ArrayList<RegulatoryDetails>? = null,
    @SerializedName("accompanyingTravelerId")
    val accompanyingTravelerId: String? = null
)
