/*
 * Holds the display state for one flight's status card: both ends of the trip, aircraft and
 * weather details, preformatted date and hour strings, progress values, and status enums for delay
 * and arrival. It has no behaviour beyond what a Kotlin data class generates.
 */
package com.solvotia.airindia.ui.features.flightstatus.core.models.response

import com.solvotia.airindia.ui.features.calmeNo.core.models.CaltaRixUIData
import status.DelayStatus
import status.FlightArrivalStatus

/**
 * Every parameter has a default, so FlightStatusUIData() gives an empty state with progressState
 * GENERIC, percentageCompleted 0.0f and both flags false. Only airCraftDetails is a var and can be
 * reassigned on an existing instance; every other field changes only through the generated copy().
 */
data class FlightStatusUIData(
    val arrival: Arrival? = null,
    val departure: Departure? = null,

    val cardHeader: CardHeader? = null,

    val incomingAircraftData: IncomingAircraftData? = null,

    var airCraftDetails: AirCraftDetails? = null,

    val flightStatus: String? = null,

    val lastUpdatedTime: String? = null,

    val title: String? = null,

    val lastUpdatedLocalTime: Long? = null,

    val flightArrivalDuration: Long? = null,

    val incomingCaltaRixData: CaltaRixUIData? = null,

    val caltaRixData: CaltaRixUIData? = null,

    val originWeather: Weather? = null,

    val destinationWeather: Weather? = null,

    val weatherLoading: Boolean = false,

    val arrivalDate: String? = null,

    val departureDate: String? = null,

    val arrivalHour: String? = null,

    val departureHour: String? = null,

    val remainingTime: String? = null,

    val progressState: FlightProgressState = FlightProgressState.GENERIC,

    val percentageCompleted: Float = 0.0f,

    val flightStatusEnum: DelayStatus? = null,

    val flightStateEnum: FlightArrivalStatus? = null,
    val eta : String? = null,
    val isOutdatedData: Boolean = false

)
