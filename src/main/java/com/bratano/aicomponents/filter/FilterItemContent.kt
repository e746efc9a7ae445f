/*
 * Draws one sub-filter row inside a lazy list item. The parent filter's allowMultipleSelection
 * flag chooses a multi-select row, wired to AllSelectionToggle, or a single-select row, wired to
 * SingleSelectionToggle. Each call builds a fresh toggle that captures the shared filters state,
 * the tab position and the filter type. A 12-unit spacer follows every row.
 */
package com.bratano.aicomponents.filter

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import spacer.spacerHeight
import com.bratano.aicomponents.filter.models.FilterType
import com.bratano.aicomponents.filter.models.Filters
import com.bratano.aicomponents.filter.models.SubFilters

class FilterItemContent(
    private val items: List<SubFilters>,
    private val filters: MutableState<List<Filters>>,
    private val filterPosition: Int,
    private val filterTypes: FilterType<*>,
    private val tabPosition: Int
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The index must lie within items; an out-of-range index throws.
        val subFilter = items[index]
        // A false or null flag both fall through to single selection.
        if (filters.value[filterPosition].allowMultipleSelection == true) {
            // A null title shows as empty text, and a null isSelected shows as unselected.
            MultipleSelectionItem(
                icon = subFilter.icon,
                text = subFilter.title.orEmpty(),
                isSelected = subFilter.isSelected ?: false,
                onItemClicked = AllSelectionToggle(
                    subFilter = subFilter,
                    filterTypes = filterTypes,
                    tabPosition = tabPosition,
                    filters = filters
                )
            )
        } else {
            SingleSelectionItem(
                text = subFilter.title.orEmpty(),
                isSelected = subFilter.isSelected ?: false,
                onItemClicked = SingleSelectionToggle(
                    filters = filters,
                    filterPosition = filterPosition,
                    subFilter = subFilter,
                    filterTypes = filterTypes,
                    tabPosition = tabPosition
                )
            )
        }
        spacerHeight(12)
    }
}
