package com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus

import com.google.gson.annotations.SerializedName as JsonName

/**
 * flightNumber is the only property without a default, so every Flight must be built with one.
 * lastUpdatedLocalTime and destinationImage are the only properties without a JsonName. Equality
 * and hashCode cover every property, including the vars, so changing one alters the hash of a
 * Flight held in a set or map key.
 */
data class Flight(
    @JsonName("locationInfo")
    val locationInfo: LocationInfoItem? = null,
    @JsonName("arrivalTime")
    var arrivalTime: String? = null,
    @JsonName("boardingEndTime")
    var boardingEndTime: String? = null,
    @JsonName("boardingStartTime")
    var boardingStartTime: String? = null,
    @JsonName("carrierCode")
    var carrierCode: String? = null,
    @JsonName("departureTime")
    var departureTime: String? = null,
    @JsonName("updatedDepartureTime")
    var updatedDepartureTime: String? = null,
    @JsonName("destination")
    var destination: Destination? = null,
    @JsonName("flightDuration")
    var flightDuration: String? = null,
    @JsonName("flightNumber")
    var flightNumber: String,
    @JsonName("flightStatus")
    var flightStatus: String? = null,
    @JsonName("flightState")
    var flightState: String? = null,
    @JsonName("flightStateType")
    var flightStateType: String? = null,
    @JsonName("airCraftTypeName")
    var airCraftTypeName: String? = null,
    @JsonName("tailNumber")
    var tailNumber: String? = null,
    @JsonName("lastUpdatedTime")
    var lastUpdatedTime: String? = null,
    @JsonName("origin")
    var origin: Origin? = null,
    @JsonName("prevFlight")
    var prevFlight: PrevFlight? = null,
    @JsonName("time")
    var time: TimeX? = null,
    var lastUpdatedLocalTime: Long? = null,
    @JsonName("flightArrivalDuration")
    val flightArrivalDuration: Long? = null,
    @JsonName("pollingTime")
    val pollingTime: String? = null,
    @JsonName("remainingDuration")
    val remainingDuration: String? = null,
    var destinationImage: String? = null
)
