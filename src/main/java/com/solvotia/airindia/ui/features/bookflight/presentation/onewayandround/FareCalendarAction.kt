package com.solvotia.airindia.ui.features.bookflight.presentation.onewayandround

import Af.q_2

import P0.o0_2
import P0.q0_2

import com.solvotia.airindia.ui.core.helper.enums.TripType
import com.solvotia.airindia.ui.features.bookflight.presentation.BookFlightUIState

import tg.f_2

internal class FareCalendarAction(
    private val searchInstanceFareForCalendar: q_2<f_2, f_2, Int, Int, Int, TripType, Unit>?,
    private val uiState: BookFlightUIState,
    private val tripType: TripType,
    private val defaultDuration: o0_2,
    private val showCalendar: q0_2<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        // The fare lookup is optional. Without a search function, no fare request is made.
        searchInstanceFareForCalendar?.let {
            invokeInstanceSearchFareForCalendar(
                uiState,
                it,
                defaultDuration.getDefaultDuration(),
                tripType
            )
        }
        // The calendar opens either way, after any fare request has started.
        showCalendar.setShowCalendar(true)
    }
}
