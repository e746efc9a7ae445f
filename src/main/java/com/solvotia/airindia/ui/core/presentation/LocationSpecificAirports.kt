/*
 * Rebuilds the overall airport list in UI state from the location setting: with location off it
 * clears nearest flags and sorts by city, otherwise it replaces the list with nearby airports
 * found from the last known location.
 */
package com.solvotia.airindia.ui.core.presentation

import com.google.android.gms.location.FusedLocationProviderClient
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.tasks.await

internal suspend fun CoreViewModel.loadLocationSpecificAirports(
    isLocationEnabled: Boolean,
    locationClient: FusedLocationProviderClient,
) {
    if (!isLocationEnabled) {
        // Flags are cleared in place on the objects the state already holds, before the sorted
        // copy is stored.
        _uiState.value.overAllAirportList?.forEach { it?.isNearest = false }
        val sortedAirports = _uiState.value.overAllAirportList?.sortedBy { s -> s?.airportCity }
        _uiState.update {
            it.copy(
                overAllAirportList = sortedAirports,
                locationEnabled = false
            )
        }
        return
    }

    currentLocation = locationClient.lastLocation.await()
    // With no last known location only an error is set; the list and locationEnabled keep their
    // old values.
    if (currentLocation == null) {
        _uiState.update {
            it.copy(error = "Failed to retrieve location information. Please try again.")
        }
        return
    }

    val nearByAirports = appUseCaseProvider.filterNearbyAirports(
        airports = _uiState.value.overAllAirportList,
        currentLocation = currentLocation!!
    )?.filterNotNull()
    _uiState.update {
        it.copy(
            overAllAirportList = nearByAirports,
            locationEnabled = true
        )
    }
}
