/*
 * Keeps the second airport of the first pair in the booking's airport list in step with an
 * upstream flow of airport details held in BookFlightViewModel's UI state. A non-null emission
 * becomes that second airport. A null emission keeps the airport but blanks its landscape and
 * portrait image URLs. Each change goes through _uiState.update on copies, so the previous state
 * object is not mutated.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation.viewmodels

import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.features.bookflight.presentation.BookFlightUIState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class AirportImageCollector(
    private val scope: CoroutineScope,
    private val viewModel: BookFlightViewModel
) : FlowCollector<AirportDetails?> {
    override suspend fun emit(value: AirportDetails?) {
        if (value != null) {
            with(viewModel) {
                // Capture the current booking details
                var currentBookingDetails = _uiState.value.flightBookingDetails.copy()

                // Type explicitly to avoid inference issues
                val firstPair = currentBookingDetails.airportList?.firstOrNull()
                // Only the first pair survives: a list [(A, B), (B, C)] with a new value X becomes
                // [(A, X)], and a null or empty list becomes [(null, X)].
                val first: AirportDetails? = firstPair?.first
                // Set the new list
                currentBookingDetails.airportList = listOf(Pair(first, value))
                // Update state with the modified booking details
                _uiState.update { currentState: BookFlightUIState ->
                    currentState.copy(
                        flightBookingDetails = currentBookingDetails
                    )
                }
            }
        } else {
            with(viewModel) {
                // Clear image fields if value is null
                _uiState.update { currentState: BookFlightUIState ->
                    val currentBookingDetails = currentState.flightBookingDetails.copy()

                    val airportList = currentBookingDetails.airportList
                    val firstPair = airportList?.firstOrNull()
                    // The airport is copied before its URLs are nulled. If the list is null or
                    // empty, or has no second airport, nothing is replaced and the booking details
                    // are written back with the same list.
                    firstPair?.second?.copy()?.apply {
                        landscapeImgUrl = null
                        portraitImgUrl = null
                    }?.let { cleared ->
                        currentBookingDetails.airportList =
                            listOf(Pair(firstPair?.first, cleared)) + airportList.orEmpty().drop(1)
                    }

                    currentState.copy(
                        flightBookingDetails = currentBookingDetails,
                    )
                }
            }
        }
    }
}
