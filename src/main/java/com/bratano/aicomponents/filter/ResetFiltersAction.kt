package com.bratano.aicomponents.filter

import androidx.compose.runtime.MutableState
import com.bratano.aicomponents.filter.models.FilterType
import com.bratano.aicomponents.filter.models.Filters

class ResetFiltersAction(
    private val filters: MutableState<List<Filters>>
) {
    operator fun invoke() {
        // ---- Intent ----
        // Resets all applied filters back to their default or empty state, clearing any user-selected values.

        // ---- Behavior ----
        // Iterates through each filter and resets filter types and subfilters according to selection rules and availability.
        filters.value = filters.value.map { filter ->
            when (filter.filterTypes) {

                // ---- List Filter Type ----
                is FilterType.List -> {
                    // Builds copies of each filter and sub-filter; a null subFilters list stays
                    // null, and types other than List and NumberInputField pass through unchanged.
                    filter.copy(
                        filterTypes = FilterType.List(
                            (filter.filterTypes as FilterType.List).list.map { filterTypes ->
                                filterTypes.copy(
                                    subFilters = filterTypes.subFilters?.map { subFilterItem ->
                                        // 1. If multiple selection is allowed, all items should be unselected.
                                        if (filter.allowMultipleSelection == true) {
                                            // When multiple selection is allowed,
                                            // defaultSelectionSubFilterId is ignored and every
                                            // item ends up unselected.
                                            subFilterItem.copy(isSelected = false)
                                        }

                                        // 2. If a default selection exists, select the matching item and unselect others.
                                        else if (filter.defaultSelectionSubFilterId != null) {
                                            // The default id is converted with toLong before being
                                            // compared with the sub-filter id. For example, a
                                            // default id of 3 selects only sub-filter 3 and leaves
                                            // all other sub-filters unselected.
                                            subFilterItem.copy(
                                                isSelected = subFilterItem.id == (filter.defaultSelectionSubFilterId).toLong()
                                            ).takeIf {
                                                subFilterItem.id == (filter.defaultSelectionSubFilterId).toLong()
                                            } ?: subFilterItem.copy(isSelected = false)
                                        }

                                        // 3. In all other cases, reset every item to unselected.
                                        else subFilterItem.copy(isSelected = false)
                                    }
                                )
                            }
                        )
                    )
                }

                // ---- NumberInputField Filter Type ----
                is FilterType.NumberInputField -> {
                    // 1. Reset the input field value to an empty state.
                    filter.copy(
                        filterTypes = (filter.filterTypes as FilterType.NumberInputField).copy("")
                    )
                }

                else -> filter
            }
        }
    }
}
