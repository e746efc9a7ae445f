/*
 * Collects popular destination fare results and stores the response in the home UI state only on
 * success. Loading and error emissions change nothing, so the last successful response stays in
 * place.
 */
package com.solvotia.airindia.ui.features.home.presentation.viewmodels

import com.solvotia.airindia.ui.core.data.models.populardestinationfare.response.PopularDestinationFareResponse
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class PopularDestinationFareCollector(
    private val viewModel: HomeViewModel
) : FlowCollector<Resource<PopularDestinationFareResponse>> {
    override suspend fun emit(value: Resource<PopularDestinationFareResponse>) {
        when (value.status) {
            Status.SUCCESS -> {
                // A success whose data is null is stored as null and replaces any earlier
                // response.
                viewModel._uiState.update { it.copy(popularDestinationFareResponse = value.data) }
            }

            else -> {
            }
        }
    }
}
