/*
 * Refreshes a fetched trip and chains the follow-up requests that bring it up to date.
 * TripRefreshCollector takes the fetch result and, for a usable trip, picks the legs departing
 * near now. Those legs go to the flight status flow, where FlightStatusCollector merges live
 * times, gates and terminals into the legs and bounds. With no such legs, the journey-details
 * continuation is collected directly by CheckInCollector. Both paths end in a handler that stores
 * the trip, requests boarding passes for journeys with a checked-in leg, starts a baggage request
 * and reports through onSuccess or onError. The TripsData instance is mutated in place by the
 * first stages rather than copied.
 */
package app.mytrip.usecase

import app.util.TripStatus
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.boardingpass.core.models.BoardingPassRequest
import com.solvotia.airindia.ui.features.boardingpass.core.models.BoardingPassResponse
import com.solvotia.airindia.ui.features.flightstatus.core.models.request.Flight
import com.solvotia.airindia.ui.features.flightstatus.core.models.request.FlightStatusRequest
import com.solvotia.airindia.ui.features.mytrip.core.models.TripsData
import com.solvotia.airindia.ui.features.mytrip.core.models.departureDateUtc as rescheduledDepartureDateUtc
import com.solvotia.airindia.ui.features.mytrip.core.models.utcArrivalDate
import com.solvotia.airindia.ui.features.mytrip.core.models.utcDepartureDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Collects a trip-data flow. The optional callbacks are handed unchanged to every nested
 * collector, so each stage reports to the same caller. When a fetch fails, errorMessage takes
 * precedence over defaultErrorMessage. referenceId is only forwarded to the baggage request.
 */
class TripRefreshCollector(
    private val onError: ((String) -> Unit)?,
    private val errorMessage: String?,
    private val defaultErrorMessage: String?,
    private val useCase: MyTripUseCase,
    private val onSuccess: ((TripsData) -> Unit)?,
    private val referenceId: String?
) : FlowCollector<Resource<TripsData>> {

    /**
     * Every emitted resource runs the whole refresh chain, so a flow that emits several values
     * triggers it once per value.
     */
    override suspend fun emit(value: Resource<TripsData>) = handleResource(value)

    private suspend fun handleResource(resource: Resource<TripsData>) {
        // A failed fetch reports errorMessage, else defaultErrorMessage, else an empty string, and
        // stops before any follow-up request.
        if (resource.status != Status.SUCCESS) {
            onError?.invoke(errorMessage ?: defaultErrorMessage.orEmpty())
            return
        }

        // A successful resource without data ends silently, and neither callback is invoked.
        val tripsData = resource.data ?: return

        // Trip data whose own status is not SUCCESS goes back through onSuccess untouched. It
        // skips the flight status, journey-details and boarding pass steps and the menu load.
        if (tripsData.status != TripStatus.SUCCESS) {
            onSuccess?.invoke(tripsData)
            return
        }

        // The modification time is stamped before any lookup, so it stays set even if a later step
        // fails.
        tripsData.myTripData?.lastModifiedTime =
            DateUtils.getCurrentDateTime("yyyyMMddHHmmss", false)

        val currentDate = DateUtils.getCurrentDateTime("yyyyMMddHHmmss", true)
        val oneDayBefore = DateUtils.subtractOrAddDaysFromDate(currentDate, -2, "yyyyMMddHHmmss")
        val oneDayAfter = DateUtils.subtractOrAddDaysFromDate(currentDate, 2, "yyyyMMddHHmmss")

        val firstLegDate = tripsData.boundsList?.firstOrNull()?.rescheduledDepartureDateUtc

        // Only legs departing within two days of now are looked up in flight status
        val activeLegs = tripsData.legsList?.filter { leg ->

            DateUtils.subtractOrAddDaysFromDate(
                leg.departureDateUTC,
                -2, "yyyyMMddHHmmss"
            ).compareTo(DateUtils.getCurrentDateTime("yyyyMMddHHmmss", true)) < 0
                    && DateUtils.subtractOrAddDaysFromDate(
                leg.departureDateUTC,
                2, "yyyyMMddHHmmss"
            ).compareTo(DateUtils.getCurrentDateTime("yyyyMMddHHmmss", true)) > 0
        }?.map {
            // A leg is kept when its departure minus two days is before now and its departure plus
            // two days is after now. The test compares yyyyMMddHHmmss strings, whose fixed width
            // makes text order match time order. A leg 36 hours away passes, because its
            // minus-two-days point was 12 hours ago; a leg 3 days away fails. Each kept leg
            // becomes a query with its departureDate reformatted to yyyy-MM-dd and a null third
            // argument.
            Flight(
                it.airlineCode,
                DateUtils.convertTimestampToString(
                    it.departureDate,
                    "yyyy-MM-dd", "yyyyMMddHHmmss"
                ),
                null,
                it.flightNumber,
                it.departureCode,
                it.arrivalCode
            )
        }

        // Null or empty means no leg is inside the window, so the flight status call is skipped
        // and the journey-details continuation goes straight to CheckInCollector.
        if (activeLegs.isNullOrEmpty()) {
            flow { JourneyDetailsUpdateContinuation(useCase, tripsData)(this) }.collect(
                CheckInCollector(
                    tripsData = tripsData,
                    applicationContext = useCase,
                    errorMessage = errorMessage,
                    referenceId = referenceId,
                    onSuccess = onSuccess,
                    onError = onError
                )
            )
        } else {
            // collect suspends until the flight status flow and every nested collector finish, so
            // the menu load below runs only afterwards. The flight status collector is cast to
            // FlowCollector<Any> before RefreshResultStatusFilter wraps it.
            useCase.flightStatusUseCaseProvider.getFlightStatusFlow(FlightStatusRequest(activeLegs))
                .collect(
                    RefreshResultStatusFilter(
                        @Suppress("UNCHECKED_CAST") (FlightStatusCollector(
                            tripsData = tripsData,
                            applicationContext = useCase,
                            errorMessage = errorMessage,
                            referenceId = referenceId,
                            onSuccess = onSuccess,
                            onError = onError
                        ) as FlowCollector<Any>)
                    )
                )
        }

        // Runs after either branch returns, on trip data that includes any changes the flight
        // status step made to its legs and bounds.
        useCase.loadFlightMenus(tripsData)
    }

    /**
     * Handles flight status responses for the active legs.
     */
    private class FlightStatusCollector(
        private val tripsData: TripsData,
        private val applicationContext: MyTripUseCase,
        private val errorMessage: String?,
        private val referenceId: String?,
        private val onSuccess: ((TripsData) -> Unit)?,
        private val onError: ((String) -> Unit)?
    ) : FlowCollector<Resource<List<com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.Flight>>> {

        /**
         * The journey-details continuation runs after every emission handled here, whatever the
         * flight status result was.
         */
        override suspend fun emit(value: Resource<List<com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.Flight>>) {
            handleFlightStatus(value)
        }

        private suspend fun handleFlightStatus(
            resource: Resource<List<com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.Flight>>
        ) {
            // ✅ Only update flight & bounds data if SUCCESS
            if (resource.status == Status.SUCCESS) {
                // Departure and arrival sides are matched by separate lookups. Each is keyed on
                // the flight number, the airport on that side and that side's UTC day. find
                // updates only the first matching leg, and a flight with no match changes nothing.
                resource.data?.forEach { flight ->

                    // --- Departure part ---
                    tripsData.legsList
                        ?.find {
                            // Both timestamps are cut to yyyyMMdd, so only the day has to agree,
                            // not the time. A null origin compares its airport as an empty string,
                            // which matches only a leg whose departureCode is empty.
                            it.flightNumber == flight.flightNumber &&
                                    it.departureCode == (flight.origin?.airportCode ?: "") &&
                                    DateUtils.convertTimestampToString(
                                        flight.origin?.departureTime,
                                        "yyyyMMdd",
                                        "yyyy-MM-dd'T'HH:mm:ss'Z'"
                                    ) ==
                                    DateUtils.convertTimestampToString(
                                        it.departureDateUTC,
                                        "yyyyMMdd",
                                        "yyyyMMddHHmmss"
                                    )
                        }
                        ?.apply {
                            // Updated times arrive as ISO text, local without the Z suffix and UTC
                            // with it, and both are stored as yyyyMMddHHmmss. A missing value
                            // leaves the earlier update on the leg in place.
                            flight.origin?.updatedDepartureLocalTime?.let {
                                updatedDepartureDate = DateUtils.convertTimestampToString(
                                    it, "yyyyMMddHHmmss", "yyyy-MM-dd'T'HH:mm:ss"
                                )
                            }
                            flight.origin?.updatedDepartureTime?.let {
                                updatedDepartureDateUTC = DateUtils.convertTimestampToString(
                                    it, "yyyyMMddHHmmss", "yyyy-MM-dd'T'HH:mm:ss'Z'"
                                )
                            }

                            // Blank or N/A values for gate, terminal and state are ignored, so
                            // values already on the leg survive.
                            flight.origin?.gate?.let {
                                if (it.isNotBlank() && it != "N/A") gate = it
                            }
                            flight.origin?.airportTerminal?.let {
                                if (it.isNotBlank() && it != "N/A") departureTerminal = it
                            }
                            flight.flightState?.let {
                                if (it.isNotBlank() && it != "N/A") flightStatus = it
                            }
                        }

                    // --- Arrival part ---
                    tripsData.legsList
                        ?.find {
                            // Mirrors the departure match, using the destination airport against
                            // arrivalCode and the arrival UTC day.
                            it.flightNumber == flight.flightNumber &&
                                    it.arrivalCode == (flight.destination?.airportCode ?: "") &&
                                    DateUtils.convertTimestampToString(
                                        flight.destination?.arrivalTime,
                                        "yyyyMMdd",
                                        "yyyy-MM-dd'T'HH:mm:ss'Z'"
                                    ) ==
                                    DateUtils.convertTimestampToString(
                                        it.arrivalDateUTC,
                                        "yyyyMMdd",
                                        "yyyyMMddHHmmss"
                                    )
                        }
                        ?.apply {
                            // Same conversions as the departure side, written to the arrival
                            // fields.
                            flight.destination?.updatedArrivalLocalTime?.let {
                                updatedArrivalDate = DateUtils.convertTimestampToString(
                                    it, "yyyyMMddHHmmss", "yyyy-MM-dd'T'HH:mm:ss"
                                )
                            }
                            flight.destination?.updatedArrivalTime?.let {
                                updatedArrivalDateUTC = DateUtils.convertTimestampToString(
                                    it, "yyyyMMddHHmmss", "yyyy-MM-dd'T'HH:mm:ss'Z'"
                                )
                            }

                            flight.destination?.airportTerminal?.let {
                                if (it.isNotBlank() && it != "N/A") arrivalTerminal = it
                            }

                            // The flight state is written by both lookups, so when both match, the
                            // arrival side's value is the one kept.
                            flight.flightState?.let {
                                if (it.isNotBlank() && it != "N/A") flightStatus = it
                            }
                        }
                }

                // --- duration calculation for each leg ---
                tripsData.legsList?.forEach { leg ->
                    leg.updatedDuration =
                        if (leg.updatedDepartureDateUTC.isNullOrEmpty() && leg.updatedArrivalDateUTC.isNullOrEmpty()) null
                        else DateUtils.getTimeDifferenceInSeconds(
                            "yyyyMMddHHmmss",
                            leg.utcDepartureDate,
                            leg.utcArrivalDate
                        ).toString()
                }

                // --- update bounds with first leg departure and last leg arrival ---
                tripsData.boundsList?.forEach { bound ->
                    val legs = tripsData.legsList?.filter { it.boundId == bound.boundId }
                    // legs keeps legsList order, so a bound's first and last legs are the ones
                    // listed first and last for it. With a single leg both are the same leg. A
                    // bound with no legs gets null for every field below.
                    val lastLeg = legs?.lastOrNull()
                    val firstLeg = legs?.firstOrNull()

                    // Bound fields copy the leg values as they stand, so a null on the leg
                    // overwrites the bound's previous value with null.
                    bound.updatedLocalArrivalDate = lastLeg?.updatedArrivalDate
                    bound.updatedLocalDepartureDate = firstLeg?.updatedDepartureDate
                    bound.updatedArrivalDateUtc = lastLeg?.updatedArrivalDateUTC
                    bound.updatedDepartureDateUtc = firstLeg?.updatedDepartureDateUTC

                    // Stays null only when neither the first departure nor the last arrival has an
                    // updated UTC time; otherwise the seconds between the first leg's
                    // utcDepartureDate and the last leg's utcArrivalDate are used. Each leg's
                    // updatedDuration follows the same rule just above, stored as a string.
                    bound.updatedDuration =
                        if (firstLeg?.updatedDepartureDateUTC.isNullOrEmpty() && lastLeg?.updatedArrivalDateUTC.isNullOrEmpty()) null
                        else DateUtils.getTimeDifferenceInSeconds(
                            "yyyyMMddHHmmss",
                            firstLeg?.utcDepartureDate,
                            lastLeg?.utcArrivalDate
                        )
                }
            }

            // Runs even when the flight status result was not SUCCESS, so the chain continues with
            // the legs unchanged.
            flow { JourneyDetailsUpdateContinuation(applicationContext, tripsData)(this) }.collect(
                BoardingPassCollector(
                    tripsData = tripsData,
                    context = applicationContext,
                    errorMessage = errorMessage,
                    referenceId = referenceId,
                    onSuccess = onSuccess,
                    onError = onError
                )
            )
        }

        /**
         * Handles boarding pass step inside FlightStatusCollector flow.
         */
        private class BoardingPassCollector(
            private val tripsData: TripsData,
            private val context: MyTripUseCase,
            private val errorMessage: String?,
            private val referenceId: String?,
            private val onSuccess: ((TripsData) -> Unit)?,
            private val onError: ((String) -> Unit)?
        ) : FlowCollector<Resource<TripsData>> {

            override suspend fun emit(value: Resource<TripsData>) {
                handleBoardingPass(value)
            }

            private suspend fun handleBoardingPass(resource: Resource<TripsData>) {
                // On success the refreshed copy is stored before boarding passes are fetched. A
                // success without data invokes no callback.
                if (resource.status == Status.SUCCESS) {
                    resource.data?.let { updatedData ->
                        context.refreshTripData(updatedData)

                        //check and call boarding pass for checked in pax
                        updatedData.legsList?.map { it.journeyId }?.toSet()?.forEach { journey ->
                            val journeyLegList =
                                updatedData.legsList?.filter { it.journeyId == journey }
                            // The check-in table comes from the trip data this collector was built
                            // with, while the journey legs come from updatedData.
                            val checkInTable = tripsData.checkInTable
                            // toSet keeps one entry per journeyId in first-seen order, so each
                            // journey is tested once. For example, legs with journeys A, A, B give
                            // two checks, A then B.
                            if (!journeyLegList.isNullOrEmpty() &&
                                MyTripUseCase.Companion.isAnyLegCheckedIn(
                                    legs = journeyLegList,
                                    checkIns = checkInTable
                                )
                            ) {
                                // The boarding pass flow is collected to completion before the
                                // baggage request for this journey starts.
                                val boardingPassRequest = BoardingPassRequest(journey)
                                context.apiClient.requestBoardingPass(boardingPassRequest)
                                    .collect(BoardingPassPayloadCollector(updatedData, context))

                                // The baggage request runs in a new scope on the IO dispatcher and
                                // is not awaited. onSuccess can therefore fire before it finishes,
                                // and cancelling the caller does not cancel it.
                                CoroutineScope(Dispatchers.IO).launch(
                                    block = BaggageInformationRequest(context, errorMessage, referenceId)
                                )
                            }
                        }
                        // onSuccess receives the trip data this collector was built with, not
                        // updatedData, and only after every checked-in journey's boarding pass
                        // flow has been collected.
                        onSuccess?.invoke(tripsData)
                    }
                } else {
                    // ✅ Handle custom case
                    if (resource.message == "Time constraint not met to call journey api") {
                        // Treat this as a valid success scenario
                        context.refreshTripData(tripsData)
                        onSuccess?.invoke(tripsData)
                    } else {
                        // Any other failure looks up a status for the PNR, using an empty string
                        // when the PNR is null. A stored status sends the PNR itself, not an error
                        // message, to onError; otherwise the trip is stored and treated as a
                        // success.
                        val pnr = tripsData.pnr ?: ""
                        val tripStatus = context.tripRepository.getTripStatus(pnr)
                        if (tripStatus != null) {
                            onError?.invoke(tripsData.pnr ?: "")
                        } else {
                            context.refreshTripData(tripsData)
                            onSuccess?.invoke(tripsData)
                        }
                    }
                }
            }

            // --- Stores the boarding passes of each response ---
            private class BoardingPassPayloadCollector(
                private val tripsData: TripsData,
                private val context: MyTripUseCase
            ) : FlowCollector<Resource<BoardingPassResponse>> {

                /**
                 * Each emission is forwarded whatever its status, and a response without data
                 * passes a null payload.
                 */
                override suspend fun emit(value: Resource<BoardingPassResponse>) {
                    val payload = value.data?.responsePayload
                    context.processBoardingPasses(payload, tripsData)
                }
            }
        }
    }

    /**
     * Handles the refreshed trip data when no flight status lookup is needed.
     */
    private class CheckInCollector(
        private val tripsData: TripsData,
        private val applicationContext: MyTripUseCase,
        private val errorMessage: String?,
        private val referenceId: String?,
        private val onSuccess: ((TripsData) -> Unit)?,
        private val onError: ((String) -> Unit)?
    ) : FlowCollector<Resource<TripsData>> {

        override suspend fun emit(value: Resource<TripsData>) {
            handleCheckIn(value)
        }

        private suspend fun handleCheckIn(resource: Resource<TripsData>) {
            // Follows the same outcome rules as BoardingPassCollector's handler, with
            // CheckInPayloadCollector storing the boarding passes. It is reached only when no leg
            // needed a flight status lookup, so the legs carry no updates from this refresh.
            if (resource.status == Status.SUCCESS) {
                resource.data?.let { updatedData ->
                    applicationContext.refreshTripData(updatedData)

                    //check and call boarding pass for checked in pax
                    updatedData.legsList?.map { it.journeyId }?.toSet()?.forEach { journey ->
                        val journeyLegList = updatedData.legsList?.filter { it.journeyId == journey }
                        // As in the flight status path, check-in state is read from the original
                        // tripsData, not from updatedData.
                        val checkInTable = tripsData.checkInTable
                        if (!journeyLegList.isNullOrEmpty() &&
                            MyTripUseCase.Companion.isAnyLegCheckedIn(
                                legs = journeyLegList,
                                checkIns = checkInTable
                            )
                        ) {
                            val boardingPassRequest = BoardingPassRequest(journey)
                            applicationContext.apiClient.requestBoardingPass(boardingPassRequest)
                                .collect(CheckInPayloadCollector(updatedData, applicationContext))

                            // Started in its own IO scope and not awaited, so onSuccess below does
                            // not wait for it.
                            CoroutineScope(Dispatchers.IO).launch(
                                block = BaggageInformationRequest(applicationContext, errorMessage, referenceId)
                            )
                        }
                    }
                    onSuccess?.invoke(tripsData)
                }
            } else {
                // ✅ Handle custom case
                if (resource.message == "Time constraint not met to call journey api") {
                    // Treat this as a valid success scenario
                    applicationContext.refreshTripData(tripsData)
                    onSuccess?.invoke(tripsData)
                } else {
                    // A null PNR is looked up as an empty string; a stored status reports the PNR
                    // through onError, otherwise the trip is stored and reported as a success.
                    val pnr = tripsData.pnr ?: ""
                    val tripStatus = applicationContext.tripRepository.getTripStatus(pnr)
                    if (tripStatus != null) {
                        onError?.invoke(tripsData.pnr ?: "")
                    } else {
                        applicationContext.refreshTripData(tripsData)
                        onSuccess?.invoke(tripsData)
                    }
                }
            }
        }

        /**
         * Collects boarding pass payload after check-in.
         */
        private class CheckInPayloadCollector(
            private val tripsData: TripsData,
            private val applicationContext: MyTripUseCase
        ) : FlowCollector<Resource<BoardingPassResponse>> {

            /**
             * Like BoardingPassPayloadCollector, it forwards each payload, a null one included,
             * regardless of the response status.
             */
            override suspend fun emit(value: Resource<BoardingPassResponse>) {
                val payload = value.data?.responsePayload
                applicationContext.processBoardingPasses(payload, tripsData)
            }
        }
    }

}
