/*
 * Holds a flight entry's id, cabin, booking class, status code and fare family code, all nullable
 * strings read by Gson.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName

/**
 * Absent keys leave their fields null.
 */
data class Flights(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("cabin")
    val cabin: String? = null,
    @SerializedName("bookingClass")
    val bookingClass: String? = null,
    @SerializedName("statusCode")
    val statusCode: String? = null,
    @SerializedName("fareFamilyCode")
    val fareFamilyCode: String? = null,

)
