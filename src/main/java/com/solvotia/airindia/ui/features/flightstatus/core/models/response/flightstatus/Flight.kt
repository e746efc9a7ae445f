package com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus

import com.google.gson.annotations.SerializedName

/**
 * flightNumber is the only property without a default, so every Flight must be built with one.
 * lastUpdatedLocalTime and destinationImage are the only properties without a SerializedName. Equality
 * and hashCode cover every property, including the vars, so changing one alters the hash of a
 * Flight held in a set or map key.
 */
data class Flight(
    @SerializedName("locationInfo")
    val locationInfo: LocationInfoItem? = null,
    @SerializedName("arrivalTime")
    var arrivalTime: String? = null,
    @SerializedName("boardingEndTime")
    var boardingEndTime: String? = null,
    @SerializedName("boardingStartTime")
    var boardingStartTime: String? = null,
    @SerializedName("carrierCode")
    var carrierCode: String? = null,
    @SerializedName("departureTime")
    var departureTime: String? = null,
    @SerializedName("updatedDepartureTime")
    var updatedDepartureTime: String? = null,
    @SerializedName("destination")
    var destination: Destination? = null,
    @SerializedName("flightDuration")
    var flightDuration: String? = null,
    @SerializedName("flightNumber")
    var flightNumber: String,
    @SerializedName("flightStatus")
    var flightStatus: String? = null,
    @SerializedName("flightState")
    var flightState: String? = null,
    @SerializedName("flightStateType")
    var flightStateType: String? = null,
    @SerializedName("airCraftTypeName")
    var airCraftTypeName: String? = null,
    @SerializedName("tailNumber")
    var tailNumber: String? = null,
    @SerializedName("lastUpdatedTime")
    var lastUpdatedTime: String? = null,
    @SerializedName("origin")
    var origin: Origin? = null,
    @SerializedName("prevFlight")
    var prevFlight: PrevFlight? = null,
    @SerializedName("time")
    var time: TimeX? = null,
    var lastUpdatedLocalTime: Long? = null,
    @SerializedName("flightArrivalDuration")
    val flightArrivalDuration: Long? = null,
    @SerializedName("pollingTime")
    val pollingTime: String? = null,
    @SerializedName("remainingDuration")
    val remainingDuration: String? = null,
    var destinationImage: String? = null
)
