/*
 * Applies a radio-style choice within one tab. It clears the first selected sub-filter, gives the
 * clicked one the new value, and writes the state back.
 */
package com.bratano.aicomponents.filter

import androidx.compose.runtime.MutableState
import com.bratano.aicomponents.filter.models.FilterType
import com.bratano.aicomponents.filter.models.Filters
import com.bratano.aicomponents.filter.models.SubFilters

internal class SingleSelectionToggle(
    private val filters: MutableState<List<Filters>>,
    private val filterPosition: Int,
    private val subFilter: SubFilters,
    private val filterTypes: FilterType<*>,
    private val tabPosition: Int
) : (Boolean) -> Unit {
    override fun invoke(isSelected: Boolean) {
        // If the filter has a default selection id, clicking an entry that is already selected
        // does nothing, so it stays selected.
        if (filters.value[filterPosition].defaultSelectionSubFilterId == null || subFilter.isSelected != true) {
            // The cast throws if the filter type is not a List.
            val subFilters = (filterTypes as FilterType.List)
                .list.getOrNull(tabPosition)?.subFilters
            // Only the first selected entry is cleared; any later selected entries keep their
            // value.
            val selectedFilter = subFilters?.firstOrNull { it.isSelected == true }
            selectedFilter?.isSelected = false
            subFilter.isSelected = isSelected
            filters.value = filters.value
        }
    }
}
