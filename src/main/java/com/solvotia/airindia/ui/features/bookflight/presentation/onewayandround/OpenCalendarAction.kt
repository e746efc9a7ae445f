/*
 * Opens the calendar, after first starting a calendar fare search when a search callback is
 * supplied.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation.onewayandround

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import org.threeten.bp.LocalDate
import com.solvotia.airindia.ui.core.helper.enums.TripType
import com.solvotia.airindia.ui.features.bookflight.presentation.BookFlightUIState

internal class OpenCalendarAction(
    private val searchInstanceFareForCalendar: ((LocalDate?, LocalDate?, Int?, Int, Int, TripType) -> Unit)?,
    private val uiState: BookFlightUIState,
    private val tripType: TripType,
    private val defaultDuration: MutableIntState,
    private val showCalendar: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        if (searchInstanceFareForCalendar != null) {
            // The duration is read when the action runs, so the search gets its current value,
            // along with the fixed trip type and UI state.
            invokeInstanceSearchFareForCalendar(uiState, searchInstanceFareForCalendar, defaultDuration.intValue, tripType)
        }
        // This is set even when no fare search callback is given.
        showCalendar.value = true
    }
}
