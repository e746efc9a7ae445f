/*
 * Supplies the header item of the flight timetable list as a full-width column, with the flight
 * count and its filter controls above the sort options. Each handler passed in is wrapped in its
 * own callback object and handed down. Filter selections, filter clicks and sort choices therefore
 * reach the caller's update functions unchanged.
 */
package com.solvotia.airindia.ui.features.flightschedule.presentation.flighttimetable

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import calendar.CalendarDate
import com.bratano.aicomponents.filter.models.Filters
import com.solvotia.airindia.ui.features.flightschedule.presentation.FlightScheduleUIState
import com.solvotia.airindia.ui.features.flightschedule.presentation.components.DisplayFlightCount
import kotlin.jvm.internal.Lambda
import scheduleoptions.SortByType as SortField
import scheduleoptions.SortingType as SortOrder

internal class FlightFilterHeaderItem(
    private val context: Context,
    private val uiState: FlightScheduleUIState,
    private val applyFilterAndUpdateList: (List<Filters>) -> Unit,
    private val onFilterClick: () -> Unit,
    private val applySortingAndUpdateList: (Pair<SortField?, SortOrder>) -> Unit,
) : Lambda<Unit>(3),
    (LazyItemScope, Composer?, Int) -> Unit {

    override fun invoke(
        item: LazyItemScope,
        composer: Composer?,
        num: Int,
    ) {
        Column(Modifier.Companion.fillMaxWidth()) {
            DisplayFlightCount(
                context,
                uiState.selectedDate ?: CalendarDate.today(),
                uiState.flightFilterList?.size ?: 0,
                FilterListCallback(applyFilterAndUpdateList),
                uiState,
                FilterClickCallback(onFilterClick),
            )
            // This comes second in the column, so the sort options render below the count row.
            SortByOptions(uiState, SortSelectionCallback(applySortingAndUpdateList))
        }
    }


}
