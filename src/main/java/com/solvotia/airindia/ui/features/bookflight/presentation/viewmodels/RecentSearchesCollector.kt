/*
 * Stores each emitted recent-search list on the current UI state object. It sets a property rather
 * than calling update, so no new state value is emitted.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation.viewmodels

import com.solvotia.airindia.ui.features.bookflight.core.models.FlightBookingDetails
import kotlinx.coroutines.flow.FlowCollector

internal class RecentSearchesCollector(private val viewModel: BookFlightViewModel) :
    FlowCollector<MutableList<FlightBookingDetails>> {
    override suspend fun emit(value: MutableList<FlightBookingDetails>) {
        val uiState = viewModel._uiState.value
        uiState.recentFlightBookingSearches = value
    }
}
