/*
 * Handles a click on a multiple-selection row. The "select all" entry pushes its value to every
 * sub-filter in the tab. Any other entry sets only itself, and then the "all" entry is recomputed
 * from the regular entries. Sub-filters are changed in place, and the state is then written back
 * to itself.
 */
package com.bratano.aicomponents.filter

import androidx.compose.runtime.MutableState
import com.bratano.aicomponents.filter.models.FilterType
import com.bratano.aicomponents.filter.models.Filters
import com.bratano.aicomponents.filter.models.SubFilters

internal class AllSelectionToggle(
    private val subFilter: SubFilters,
    private val filterTypes: FilterType<*>,
    private val tabPosition: Int,
    private val filters: MutableState<List<Filters>>
) : (Boolean) -> Unit {
    override fun invoke(isSelected: Boolean) {
        // This loop covers every entry in the tab, including the "all" entry itself.
        if (subFilter.isAllSelectionEnabled == true) {
            (filterTypes as FilterType.List)
                .list
                .getOrNull(tabPosition)
                ?.subFilters
                ?.forEach { it.isSelected = isSelected }
        } else {
            subFilter.isSelected = isSelected
            val subFilters = (filterTypes as FilterType.List)
                .list
                .getOrNull(tabPosition)
                ?.subFilters
            if (subFilters.isNullOrEmpty().not()) {
                // A tab with no "all" entry writes the state and returns early, before the shared
                // write at the end.
                if (subFilters?.any { it.isAllSelectionEnabled == true } == true) {
                    // With three regular entries and two selected, selecting the third sets "all"
                    // to true; clearing any regular entry sets it to false.
                    subFilters.firstOrNull {
                        it.isAllSelectionEnabled == true
                    }?.isSelected =
                        subFilters.filter { it.isAllSelectionEnabled == false }
                            .all { it.isSelected == true }
                } else {
                    filters.value = filters.value
                    return
                }
            }
        }
        filters.value = filters.value
    }
}
