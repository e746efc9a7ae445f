/*
 * Carries a previous flight's details as Gson reads them from JSON, each property bound to the
 * JSON key of the same name. Times, durations and status values stay raw strings and are not
 * parsed here. Origin, destination and time arrive as nested objects.
 */
package com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so Kotlin generates a no-argument constructor
 * and any key missing from the JSON stays null. Because the properties are var, they can still be
 * changed after parsing.
 */
data class PrevFlight(
    @SerializedName("carrierCode")
    var carrierCode: String? = null,
    @SerializedName("destination")
    var destination: Destination? = null,
    @SerializedName("flightDuration")
    var flightDuration: String? = null,
    @SerializedName("flightArrivalDuration")
    var flightArrivalDuration: String? = null,
    @SerializedName("flightNumber")
    var flightNumber: String? = null,
    @SerializedName("flightStatus")
    var flightStatus: String? = null,
    @SerializedName("flightState")
    var flightState: String? = null,
    @SerializedName("flightStateType")
    var flightStateType: String? = null,
    @SerializedName("departureTime")
    var departureTime: String? = null,
    @SerializedName("updatedDepartureLocalTime")
    var updatedDepartureLocalTime: String? = null,
    @SerializedName("updatedArrivalLocalTime")
    var updatedArrivalLocalTime: String? = null,
    @SerializedName("arrivalLocalTime")
    var arrivalLocalTime: String? = null,
    @SerializedName("departureLocalTime")
    var departureLocalTime: String? = null,
    @SerializedName("origin")
    var origin: Origin? = null,
    @SerializedName("time")
    var time: Time? = null,
    @SerializedName("lastUpdatedTime")
    var lastUpdatedTime: String? = null,
    @SerializedName("tailNumber")
    var tailNumber: String? = null,
    @SerializedName("airCraftTypeName")
    var airCraftTypeName: String? = null
)
