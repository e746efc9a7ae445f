/*
 * Flow collector that writes each emitted list of followed flights into the home view model's UI
 * state, replacing the previous list.
 */
package com.solvotia.airindia.ui.features.home.presentation.viewmodels

import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.FlightData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class FollowedFlightsCollector(private val model: HomeViewModel): FlowCollector<List<FlightData>> {
    override suspend fun emit(value: List<FlightData>) {
        model._uiState.update { uiState ->
            uiState.copy(
                followedFlights = value,
            )
        }
    }
}
