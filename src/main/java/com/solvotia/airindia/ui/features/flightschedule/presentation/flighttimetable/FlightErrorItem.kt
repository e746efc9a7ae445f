/*
 * Supplies the list-item content for a flight schedule error by drawing the error component from
 * the UI state and giving it a callback that resets filters.
 */
package com.solvotia.airindia.ui.features.flightschedule.presentation.flighttimetable

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.solvotia.airindia.ui.features.flightschedule.presentation.FlightScheduleUIState
import kotlin.jvm.internal.Lambda

internal class FlightErrorItem(
    private val uiState: FlightScheduleUIState,
    private val resetFilter: () -> Unit,
) : Lambda<Unit>(3),
    (LazyItemScope, Composer?, Int) -> Unit {
    override fun invoke(
        item: LazyItemScope,
        composer: Composer?,
        num: Int,
    ) {
        // The scope, composer and int arguments are not used, and a new reset callback is built on
        // each call.
        FlightScheduleErrorComponent(
            uiState,
            ResetFilterCallback(resetFilter)
        )
    }


}
