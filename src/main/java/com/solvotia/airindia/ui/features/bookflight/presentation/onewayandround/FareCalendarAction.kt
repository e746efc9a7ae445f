/*
 * Opens the fare calendar, and first starts a fare lookup when a lookup function was supplied. The
 * lookup goes through invokeInstanceSearchFareForCalendar with the UI state, the current default
 * duration value and the trip type.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation.onewayandround


import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.solvotia.airindia.ui.core.helper.enums.TripType
import com.solvotia.airindia.ui.features.bookflight.presentation.BookFlightUIState

import org.threeten.bp.LocalDate

internal class FareCalendarAction(
    private val searchInstanceFareForCalendar: ((LocalDate?, LocalDate?, Int?, Int, Int, TripType) -> Unit)?,
    private val uiState: BookFlightUIState,
    private val tripType: TripType,
    private val defaultDuration: MutableIntState,
    private val showCalendar: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        // With a null lookup the fetch is skipped, but the calendar still opens below.
        searchInstanceFareForCalendar?.let {
            invokeInstanceSearchFareForCalendar(
                uiState,
                it,
                defaultDuration.intValue,
                tripType
            )
        }
        showCalendar.value = true
    }
}
