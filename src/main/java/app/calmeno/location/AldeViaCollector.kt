/*
 * Collects flight data for the flight id held in the view model's UI state and turns the flight
 * matching the request's route into a CaltaRixUIData. AldeViaCollector starts the collection, and
 * the nested FlightListEmitter handles each emitted list. For every emission it scans the flights
 * of the first list entry for one whose origin and destination airport codes equal the request's.
 * It then writes the built data into uiState. A null list, a first entry with null flights, or no
 * matching flight leaves the state unchanged.
 */
package app.calmeno.location

import status.FlightArrivalStatus
import flightstate.FlightArrivalStatusResolver
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions.secondsToTime
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions.toPascalCase
import com.solvotia.airindia.ui.features.calmeNo.core.models.CaltaRixRequest
import com.solvotia.airindia.ui.features.calmeNo.core.models.CaltaRixUIData
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.Flight
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.FlightData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class AldeViaCollector(
    private val viewModel: CaltaRixViewModel,
    private val request: CaltaRixRequest
) {
    /**
     * Suspends for as long as the flow keeps emitting. The flightId is read once when collection
     * starts, and a missing id is passed as an empty string rather than skipping the call.
     */
    suspend fun collectFlightLocations() {
        viewModel.flightStatusUseCase
            .getFlightDataFlow(viewModel.uiState.value.caltaRixUIData?.flightId ?: "")
            .collect(FlightListEmitter(viewModel, request))
    }

    private class FlightListEmitter(
        private val viewModel: CaltaRixViewModel,
        private val request: CaltaRixRequest
    ) : FlowCollector<List<FlightData>?> {
        /**
         * Only the first FlightData in the list is inspected, and any later entries are ignored.
         */
        override suspend fun emit(flightList: List<FlightData>?) {
            flightList?.let { list ->
                if (list.firstOrNull()?.flights != null) {
                    var flight: Flight? = null
                    // The last flight matching the requested route is kept
                    list.firstOrNull()?.flights?.map {
                        if (it.origin?.airportCode == request.origin &&
                            it.destination?.airportCode == request.destination
                        ) {
                            // This is set on every match, so after the loop it holds the
                            // pollingTime of the same flight that ends up in flight.
                            viewModel.lastFlightNumber = it.pollingTime
                            flight = it
                        }
                    }

                    // This is null when no flight matched, and then the state update below is
                    // skipped.
                    val uiData = flight?.let {
                        CaltaRixUIData(
                            it.flightNumber,
                            it.carrierCode,
                            DateUtils.convertTimestampToString(
                                it.origin?.departureTime,
                                "yyyy-MM-dd",
                                "yyyy-MM-dd'T'HH:mm:ss"
                            ) ?: "",
                            it.origin?.airportCode,
                            it.destination?.airportCode,
                            it.flightStatus,
                            it.flightState,
                            it.airCraftTypeName,
                            it.tailNumber,
                            it.destination?.airportTerminal.toPascalCase(),
                            it.destination?.airportName?.lowercase().toPascalCase(),
                            DateUtils.convertTimestampToString(
                                it.destination?.updatedArrivalLocalTime.takeIf { !it.isNullOrEmpty() }
                                    ?: it.destination?.arrivalLocalTime,
                                "h:mm a",
                                "yyyy-MM-dd'T'HH:mm:ss"
                            )?.uppercase() ?: "",
                            DateUtils.convertTimestampToString(
                                it.destination?.updatedArrivalLocalTime.takeIf { !it.isNullOrEmpty() }
                                    ?: it.destination?.arrivalLocalTime,
                                "dd MMM, yyyy",
                                "yyyy-MM-dd'T'HH:mm:ss"
                            ) ?: "",
                            DateUtils.getTimeDurationDifferenceBetweenTwoTime(
                                it.destination?.arrivalLocalTime ?: "",
                                it.destination?.updatedArrivalLocalTime ?: "",
                                "yyyy-MM-dd'T'HH:mm:ss"
                            )?.lowercase(),
                            if (FlightArrivalStatusResolver.resolve(it.flightState.toString()) == FlightArrivalStatus.ARRIVED)
                                2131886261 else 2131886905,
                            DateUtils.convertUtcToCurrentTimeZone(
                                it.locationInfo?.lastUpdatedAt ?: "",
                                "yyyy-MM-dd'T'HH:mm:ss",
                                "h:mm a"
                            ),
                            it.flightArrivalDuration?.secondsToTime()
                        )
                    }
                    // Only caltaRixUIData is replaced; the rest of the state is copied
                    // through.
                    uiData?.let { data ->
                        viewModel.uiState.update { state -> state.copy(caltaRixUIData = data) }
                    }
                }
            }
        }
    }
}
