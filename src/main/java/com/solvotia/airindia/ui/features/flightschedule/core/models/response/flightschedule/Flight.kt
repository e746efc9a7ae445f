package com.solvotia.airindia.ui.features.flightschedule.core.models.response.flightschedule

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable, including the nested origin and destination. flightDuration and
 * duration are separate keys. path has no default, so every construction must pass it, even as
 * null.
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
    @b_2("carrierName")
    val carrierName: String?,
    @b_2("destination")
    val destination: Destination?,
    @b_2("flightDuration")
    val flightDuration: Int?,
    @b_2("duration")
    val duration: Int?,
    @b_2("flightNumber")
    val flightNumber: String?,
    @b_2("operatingDays")
    val operatingDays: List<String>?,
    @b_2("origin")
    val origin: Origin?,
    @b_2("stops")
    val stops: Int?,
    @b_2("connectionTime")
    val connectionTime: Int?,
    @b_2("airCraftOperatorCode")
    val airCraftOperatorCode: String?,
    // Not part of the serialized response; set by the app
    var path: String?
)
