/*
 * Draws one row of a sort-by option list and works out the next sort state when that row is
 * tapped. The current sort field and direction are read from the UI state on every composition. A
 * tap only hands the new field and direction pair to the callback and changes no state here, so
 * the highlight moves only once the caller updates the state.
 */
package com.solvotia.airindia.ui.features.flightschedule.presentation.flighttimetable

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.solvotia.airindia.ui.features.flightschedule.presentation.FlightScheduleUIState
import com.solvotia.airindia.ui.ui.theme.aiGreyG100
import com.solvotia.airindia.ui.ui.theme.aiLightRed
import com.solvotia.airindia.ui.ui.theme.aiRedTinted
import com.solvotia.airindia.ui.ui.theme.aiTextBody
import com.solvotia.airindia.ui.ui.theme.aiTextHeadingDark
import scheduleoptions.SortByType as SortBy
import scheduleoptions.SortingType
import kotlin.Pair

private class SortByOptionsItemContent(
    private val uiState: FlightScheduleUIState,
    private val sortByList: List<String>,
    private val applySortingAndUpdateList: (Pair<SortBy, SortingType>) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The highlighted row is derived from the stored sort field, so the highlight and divider
        // follow the state rather than the last tap.
        val selectedIndex = getSelectedIndexFromSelectedFilterType(uiState.selectedSortByAndSortingType.first)
        val isSelected = selectedIndex == index
        val backgroundColor = if (isSelected) aiLightRed else aiGreyG100
        val textColor = if (isSelected) aiTextHeadingDark else aiTextBody
        val dividerColor = aiRedTinted
        val sortByText = sortByList[index]
        // Row 0 never shows the descending marker, even while the stored direction is DESCENDING.
        val isDescending = uiState.selectedSortByAndSortingType.second == SortingType.DESCENDING && index != 0
        SortByRow(
            sortByText = sortByText,
            backgroundColor = backgroundColor,
            textColor = textColor,
            dividerColor = dividerColor,
            showDivider = isSelected,
            selected = {
                val filterType: SortBy = getFilterTypeFromSelectedIndex(index)
                val selectedFilterType = filterType
                val selectedSorting = if (filterType == uiState.selectedSortByAndSortingType.first) {
                    // Tapping the row that is already selected toggles it. RECOMMENDED becomes
                    // NOTHING, and any other field flips direction: ASCENDING becomes DESCENDING,
                    // while DESCENDING or NOTHING becomes ASCENDING.
                    if (uiState.selectedSortByAndSortingType.first == SortBy.RECOMMENDED) {
                        SortingType.NOTHING
                    } else {
                        if (uiState.selectedSortByAndSortingType.second == SortingType.ASCENDING) SortingType.DESCENDING else SortingType.ASCENDING
                    }
                } else {
                    // Switching to a different field always starts it in ascending order.
                    SortingType.ASCENDING
                }
                applySortingAndUpdateList.invoke(Pair(selectedFilterType, selectedSorting))
            },
            isDescending = isDescending
        )
    }
}
