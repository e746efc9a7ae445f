package com.solvotia.airindia.ui.features.bookflight.presentation.viewmodels

import androidx.lifecycle.viewModelScope
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine

/**
 * Bridges a lookup run in viewModelScope back to the suspending caller. A null code resolves to
 * null without querying. The caller is always resumed: with the details, with null when the flow
 * ends empty, or with the failure or cancellation of the lookup.
 */
internal suspend fun BookFlightViewModel.getAirportDetailsSuspend(
    airportCode: String?
): AirportDetails? = suspendCoroutine { continuation ->
    // Started undispatched, so the block runs even when the scope is already cancelled.
    viewModelScope.launch(start = CoroutineStart.UNDISPATCHED) {
        continuation.resumeWith(runCatching {
            airportCode?.let { code ->
                val flow = appUseCaseProvider.findAirport(code)
                // Only the first emission is used.
                flow.firstOrNull()
            }
        })
    }
}
