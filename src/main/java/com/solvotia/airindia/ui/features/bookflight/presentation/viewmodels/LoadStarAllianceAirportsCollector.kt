/*
 * Collects the Star Alliance airport lookup and mirrors its status in the UI state's isLoading
 * flag. Only a success passes its data, which may be null, on to
 * handleStarAllianceAirportResponse. An error just clears the flag, and any other status changes
 * nothing.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation.viewmodels

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.quadetra.core.models.LoungeAirport
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class LoadStarAllianceAirportsCollector(private val viewModel: BookFlightViewModel) :
    FlowCollector<Resource<LoungeAirport?>> {
    override suspend fun emit(value: Resource<LoungeAirport?>) {
        when (value.status) {
            Status.SUCCESS -> {
                // Loading is cleared before the response is handled.
                viewModel._uiState.update { uiState -> uiState.copy(isLoading = false) }
                viewModel.handleStarAllianceAirportResponse(value.data)
            }

            Status.LOADING -> {
                viewModel._uiState.update { uiState -> uiState.copy(isLoading = true) }
                return
            }

            Status.ERROR -> {
                viewModel._uiState.update { uiState -> uiState.copy(isLoading = false) }
                return
            }

            else -> Unit
        }
    }
}
