package com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every property is a nullable var defaulting to null, so an instance can be built with no
 * arguments and any value left unset stays null. All times are plain strings, and nothing here
 * parses or checks their format.
 */
data class PrevFlight(
    @b_2("carrierCode")
    var carrierCode: String? = null,
    @b_2("destination")
    var destination: Destination? = null,
    @b_2("flightDuration")
    var flightDuration: String? = null,
    @b_2("flightArrivalDuration")
    var flightArrivalDuration: String? = null,
    @b_2("flightNumber")
    var flightNumber: String? = null,
    @b_2("flightStatus")
    var flightStatus: String? = null,
    @b_2("flightState")
    var flightState: String? = null,
    @b_2("flightStateType")
    var flightStateType: String? = null,
    @b_2("departureTime")
    var departureTime: String? = null,
    @b_2("updatedDepartureLocalTime")
    var updatedDepartureLocalTime: String? = null,
    @b_2("updatedArrivalLocalTime")
    var updatedArrivalLocalTime: String? = null,
    @b_2("arrivalLocalTime")
    var arrivalLocalTime: String? = null,
    @b_2("departureLocalTime")
    var departureLocalTime: String? = null,
    @b_2("origin")
    var origin: Origin? = null,
    @b_2("time")
    var time: Time? = null,
    @b_2("lastUpdatedTime")
    var lastUpdatedTime: String? = null,
    @b_2("tailNumber")
    var tailNumber: String? = null,
    @b_2("airCraftTypeName")
    var airCraftTypeName: String? = null
)
