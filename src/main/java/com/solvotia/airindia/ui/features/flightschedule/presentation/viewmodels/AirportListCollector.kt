/*
 * Collects airport lists from a flow and stores each one in the view model's UI state.
 */
package com.solvotia.airindia.ui.features.flightschedule.presentation.viewmodels

import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class AirportListCollector(private val viewModel: FlightScheduleViewModel) :
    FlowCollector<List<AirportDetails>> {
    override suspend fun emit(airports: List<AirportDetails>) {
        // update copies the current state and replaces only airportList, so every other field of
        // the state is kept.
        viewModel._uiState.update { state -> state.copy(airportList = airports) }
    }
}
