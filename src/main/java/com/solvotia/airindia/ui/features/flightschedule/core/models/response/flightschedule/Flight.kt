/*
 * Gson maps one flight entry of the schedule response into this class, with nested Origin and
 * Destination records for its two ends, and all fields are nullable because absent keys stay null.
 */
package com.solvotia.airindia.ui.features.flightschedule.core.models.response.flightschedule

import com.google.gson.annotations.SerializedName

/**
 * Only path is mutable, so it can be assigned after parsing, while the remaining fields keep the
 * values Gson read.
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
    @SerializedName("carrierName")
    val carrierName: String?,
    @SerializedName("destination")
    val destination: Destination?,
    @SerializedName("flightDuration")
    val flightDuration: Int?,
    @SerializedName("duration")
    val duration: Int?,
    @SerializedName("flightNumber")
    val flightNumber: String?,
    @SerializedName("operatingDays")
    val operatingDays: List<String>?,
    @SerializedName("origin")
    val origin: Origin?,
    @SerializedName("stops")
    val stops: Int?,
    @SerializedName("connectionTime")
    val connectionTime: Int?,
    @SerializedName("airCraftOperatorCode")
    val airCraftOperatorCode: String?,
    // Not part of the serialized response; set by the app
    var path: String?
)
