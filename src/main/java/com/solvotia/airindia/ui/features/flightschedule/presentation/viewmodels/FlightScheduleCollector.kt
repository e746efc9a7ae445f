/*
 * Turns a stream of flight schedule resources into FlightScheduleViewModel UI state. On success,
 * it drops null entries. It fills in each flight's missing origin and destination cities and
 * replaces airport names using the view model's lookups. It then stores that one list as both the
 * original and the displayed schedules, and resets sort, filter and scroll. Errors and loading
 * clear the schedules, and errors also set a localized message. Every change goes through
 * updateState, which applies a copy transform to the view model's _uiState with update.
 */
package com.solvotia.airindia.ui.features.flightschedule.presentation.viewmodels

import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.flightschedule.core.models.response.flightschedule.Data
import com.solvotia.airindia.ui.features.flightschedule.core.models.response.flightschedule.Flight
import com.solvotia.airindia.ui.features.flightschedule.core.models.response.flightschedule.FlightSchedules
import com.solvotia.airindia.ui.features.flightschedule.presentation.FlightScheduleUIState

import sorting.SortDirection
import sorting.SortOption

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/** Collects flight schedule results for FlightScheduleViewModel and fills in missing airport cities and names. */
private class FlightScheduleCollector(
    private val viewModel: FlightScheduleViewModel,
    private val scope: kotlinx.coroutines.CoroutineScope,
) : FlowCollector<Resource<FlightSchedules>> {

    override suspend fun emit(resource: Resource<FlightSchedules>) {
        when (resource.status) {
            Status.SUCCESS -> {
                // A null payload or null data list leaves both schedule fields null rather than
                // empty.
                val raw = resource.data?.data
                val schedules = raw?.let { buildSchedules(it) }
                // Enrichment finishes before this update, so this path never publishes half-filled
                // airport fields.
                updateState {
                    copy(
                        originalFlightSchedules = schedules,
                        flightSchedules = schedules,
                        isLoading = false,
                        error = null,
                        selectedService = SortOption.RECOMMENDED to SortDirection.NOTHING,
                        selectedFilter = null,
                        scrollPosition = 0,
                    )
                }
            }

            // Unlike success, this keeps the previous sort selection while clearing schedules,
            // filter and scroll.
            Status.ERROR -> {
                updateState {
                    copy(
                        isLoading = false,
                        error = viewModel.application.getString(R.string.flight_schedule_failed),
                        originalFlightSchedules = null,
                        flightSchedules = null,
                        selectedFilter = null,
                        scrollPosition = 0,
                    )
                }
            }

            // Loading clears the lists but leaves filter, sort and scroll unchanged.
            Status.LOADING -> updateState {
                copy(
                    isLoading = true,
                    error = null,
                    originalFlightSchedules = null,
                    flightSchedules = null,
                )
            }
        }
    }

    private fun updateState(transform: FlightScheduleUIState.() -> FlightScheduleUIState) =
        viewModel._uiState.update { transform(it) }

    /**
     * Each block is awaited immediately, so lookups run one after another, not in parallel.
     */
    private suspend fun lookup(block: suspend () -> String?): String? = scope.async { block() }.await()

    /**
     * Flights are changed in place, and the returned list holds the same Data objects with nulls
     * removed.
     */
    private suspend fun buildSchedules(dataList: List<Data?>): List<Data> = dataList.filterNotNull().also { filtered ->
        filtered.forEach { data ->
            data.flights?.forEach { flight -> processFlight(flight) }
        }
    }

    private suspend fun processFlight(flight: Flight?) {
        flight ?: return
        val originCode = flight.origin?.airportCode
        val destCode = flight.destination?.airportCode

        // An existing city is kept. The lookup result, even null, replaces only a null or empty
        // city.
        if (flight.origin?.airportCity.isNullOrEmpty() && !originCode.isNullOrEmpty()) {
            flight.origin?.airportCity = lookup { viewModel.lookupAirportCity(originCode) }
        }
        if (flight.destination?.airportCity.isNullOrEmpty() && !destCode.isNullOrEmpty()) {
            flight.destination?.airportCity = lookup { viewModel.lookupAirportCity(destCode) }
        }
        // Names are replaced whenever a non-empty name comes back, and left alone otherwise.
        if (!originCode.isNullOrEmpty()) {
            lookup { viewModel.lookupAirportName(originCode) }
                ?.takeIf { it.isNotEmpty() }
                ?.also { flight.origin?.airportName = it }
        }
        if (!destCode.isNullOrEmpty()) {
            lookup { viewModel.lookupAirportName(destCode) }
                ?.takeIf { it.isNotEmpty() }
                ?.also { flight.destination?.airportName = it }
        }
    }
}
