/*
 * Handles a class-type result. On success it publishes the non-null class types to the UI state,
 * chooses economy when no class is booked yet, and then starts concession setup through
 * initConcession. Loading and error results change nothing.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation.viewmodels

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.bookflight.core.models.ClassType
import kotlinx.coroutines.flow.update

internal suspend fun BookFlightViewModel.handleClassTypesResource(classTypesResource: Resource<List<ClassType?>?>) {
    if (classTypesResource.status == Status.SUCCESS) {
        val uiState = _uiState.value

        //default to the economy class when no class type is selected yet
        val flightBookingDetails = uiState.flightBookingDetails
        // The booking details object from the current state is changed in place. The match ignores
        // case, so "Economy" qualifies. With no match the class stays null and nothing is marked
        // selected.
        if (flightBookingDetails.classType == null) {
            flightBookingDetails.classType =
                classTypesResource.data?.find { classType -> classType?.className?.lowercase() == "economy" }
            flightBookingDetails.classType?.selected = true
            _uiState.update { uiState ->
                uiState.copy(
                    classTypeList = classTypesResource.data?.filterNotNull(),
                    flightBookingDetails = flightBookingDetails
                )
            }
        } else {
            _uiState.update { uiState ->
                uiState.copy(
                    classTypeList = classTypesResource.data?.filterNotNull(),
                )
            }
        }
        // Runs in both branches, after the class list is in state.
        initConcession()
    }
}
