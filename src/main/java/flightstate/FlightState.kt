package flightstate

import com.solvotia.airindia.ui.features.flightstatus.core.models.response.FlightProgressState
import status.DelayStatus
import status.FlightArrivalStatus
import status.flightStatusTypeOf

/** Which end of the journey the back end's state refers to (flightStateType). */
enum class FlightStateType {
    DEPARTURE,
    ARRIVAL,
    CANCELLED,
}

object FlightStateTypeParser {
    fun parse(value: String): FlightStateType? =
        when (value.trim().uppercase()) {
            "DEPARTURE", "DEPARTING" -> FlightStateType.DEPARTURE
            "ARRIVAL", "ARRIVING" -> FlightStateType.ARRIVAL
            "CANCELLED", "CANCELED" -> FlightStateType.CANCELLED
            else -> null
        }
}

object DelayStatusResolver {
    fun parse(value: String): DelayStatus? = flightStatusTypeOf(value)
}

/** Maps the back end's flightState text to FlightArrivalStatus; null when unknown. */
object FlightArrivalStatusResolver {
    fun resolve(value: String): FlightArrivalStatus? =
        when (val state = value.trim().uppercase().replace('_', ' ')) {
            "CANCELED", "CANCELLED" -> FlightArrivalStatus.CANCELLED
            "DELAY", "DELAYED" -> FlightArrivalStatus.DELAY
            "IN FLIGHT", "INFLIGHT", "IN AIR", "EN ROUTE", "AIRBORNE", "ACTIVE" -> FlightArrivalStatus.ACTIVE
            else -> FlightArrivalStatus.entries.firstOrNull { it.name == state }
        }

    fun parse(value: String): FlightArrivalStatus? = resolve(value)

    /** Delayed, or without live data as the flight-status cards judge it (state unknown, a departure or arrival time missing). */
    fun isDelayed(status: FlightArrivalStatus?, departureTime: String?, arrivalTime: String?): Boolean =
        status == FlightArrivalStatus.DELAY || FlightProgressCalculator.shouldShowNoRealTimeData(status, departureTime, arrivalTime)

    fun progressState(remainingDuration: Int?, status: FlightArrivalStatus?): FlightProgressState =
        FlightProgressCalculator.determineFlightProgressStatus(remainingDuration, status)
}

typealias FlightArrivalStatusParser = FlightArrivalStatusResolver

/** Which progress bar a flight card draws. */
object FlightProgressCalculator {
    fun determineFlightProgressStatus(remainingDuration: Int?, status: FlightArrivalStatus?): FlightProgressState =
        when (status) {
            FlightArrivalStatus.LANDED, FlightArrivalStatus.ARRIVED -> FlightProgressState.ARRIVED
            FlightArrivalStatus.ACTIVE, FlightArrivalStatus.TAXIING, FlightArrivalStatus.DEPARTED ->
                if (remainingDuration != null && remainingDuration > 0) FlightProgressState.IN_FLIGHT else FlightProgressState.GENERIC
            else -> FlightProgressState.GENERIC
        }

    fun calculate(remainingDuration: Int?, status: FlightArrivalStatus?): FlightProgressState =
        determineFlightProgressStatus(remainingDuration, status)

    /** No live data: the state is unknown, or an expected departure or arrival time is missing. */
    fun shouldShowNoRealTimeData(status: FlightArrivalStatus?, departureTime: String?, arrivalTime: String?): Boolean =
        status == null || departureTime.isNullOrBlank() || arrivalTime.isNullOrBlank()

    fun isDataMissing(status: FlightArrivalStatus?, departureTime: String?, arrivalTime: String?): Boolean =
        shouldShowNoRealTimeData(status, departureTime, arrivalTime)
}

fun resolveFlightArrivalStatus(value: String): FlightArrivalStatus? = FlightArrivalStatusResolver.resolve(value)
