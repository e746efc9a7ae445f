package com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightschedule

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable; flightDuration and stops are Int?, so absent differs from zero, and
 * operatingDays stays a raw string list.
 */
data class Flight(
    @b_2("airCraftOperatorName")
    val airCraftOperatorName: String?,
    @b_2("airCraftType")
    val airCraftType: String?,
    @b_2("airCraftTypeName")
    val airCraftTypeName: String?,
    @b_2("carrierCode")
    val carrierCode: String?,
    @b_2("destination")
    val destination: Destination?,
    @b_2("flightDuration")
    val flightDuration: Int?,
    @b_2("flightNumber")
    val flightNumber: String?,
    @b_2("operatingDays")
    val operatingDays: List<String>?,
    @b_2("origin")
    val origin: Origin?,
    @b_2("stops")
    val stops: Int?
)
