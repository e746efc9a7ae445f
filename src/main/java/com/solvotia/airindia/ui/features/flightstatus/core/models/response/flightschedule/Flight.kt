/*
 * Gson model for one scheduled flight, holding its Origin and Destination airports plus carrier,
 * aircraft, duration, stops and operating days.
 */
package com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightschedule

import com.google.gson.annotations.SerializedName

/**
 * Duration and stops are nullable Ints, so an absent key yields null rather than zero, and
 * operating days stay raw strings.
 */
data class Flight(
    @SerializedName("airCraftOperatorName")
    val airCraftOperatorName: String?,
    @SerializedName("airCraftType")
    val airCraftType: String?,
    @SerializedName("airCraftTypeName")
    val airCraftTypeName: String?,
    @SerializedName("carrierCode")
    val carrierCode: String?,
    @SerializedName("destination")
    val destination: Destination?,
    @SerializedName("flightDuration")
    val flightDuration: Int?,
    @SerializedName("flightNumber")
    val flightNumber: String?,
    @SerializedName("operatingDays")
    val operatingDays: List<String>?,
    @SerializedName("origin")
    val origin: Origin?,
    @SerializedName("stops")
    val stops: Int?
)
