/*
 * Handles a failed trip addition. The message it receives is ignored, and the UI state stops
 * loading and shows a fixed error text.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation.viewmodels

import kotlinx.coroutines.flow.update

internal class BookFlightViewModelAddTripDetailsToDB13(
    private val viewModel: BookFlightViewModel
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        viewModel._uiState.update {
            it.copy(
                isLoading = false,
                error = "Failed to add trip. Please add it manually from My Trips"
            )
        }

    }

}
