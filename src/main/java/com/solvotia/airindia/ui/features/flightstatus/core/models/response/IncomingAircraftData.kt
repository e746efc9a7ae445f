/*
 * Holds an incoming flight's route, timing, status and aircraft details; every field has a
 * default, so any subset can be set.
 */
package com.solvotia.airindia.ui.features.flightstatus.core.models.response

/**
 * Four fields are var and may be reassigned after construction, which changes equals and hashCode
 * results.
 */
data class IncomingAircraftData(
    val aircraftFlightNumber: String? = null,
    val incomingFlightFrom: String? = null,
    val incomingFlightFromCode: String? = null,
    val incomingFlightTo: String? = null,
    val incomingFlightToCode: String? = null,
    val flightDuration: String? = null,
    val flightStatus: String? = null,
    val expectedArrivalTitle: String? = null,
    val expectedTime: String? = null,
    var airCraftTypeName: String? = null,
    var flightState: String? = null,
    val arrivalTime: String? = null,
    val updatedArrivalTime: String? = null,
    val airCraftDetails: AirCraftDetails? = null,
    val flightArrivalDuration: Long? = null,
    var delayTime: String? = null,
    var hideFlightStatus: Boolean = false,
)
