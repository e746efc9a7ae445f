package com.solvotia.airindia.ui.features.bookflight.presentation.viewmodels

import androidx.lifecycle.viewModelScope
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Bridges a lookup run in viewModelScope back to the suspending caller. A null code resolves to
 * null without querying.
 */
internal suspend fun BookFlightViewModel.getAirportDetailsSuspend(
    airportCode: String?
): AirportDetails? = suspendCoroutine { continuation ->
    viewModelScope.launch {
        airportCode?.let { code ->
            val flow = appUseCaseProvider.findAirport(code)
            // Only the first emission is used.
            val details = flow.first()
            // Only hand the result back while the launching scope is still alive
            if (isActive) {
                continuation.resume(details)
            }
        } ?: continuation.resume(null)
    }
}
