/*
 * Copies filter lists so that changing sub-filter selections in the copy leaves the source
 * untouched.
 */
package com.bratano.aicomponents.filter

import com.bratano.aicomponents.filter.models.FilterType
import com.bratano.aicomponents.filter.models.Filters

/**
 * Creates a deep copy of the filter list.
 *
 * Modifications to the copied list do not affect the original list.
 */
fun List<Filters>.copy(): List<Filters> {
    // NumberInputField gets a new wrapper around the same value. List rebuilds each tab with each
    // sub-filter copied. Any other type keeps the original reference.
    return map { filter ->
        val filterType = when (filter.filterTypes) {
            is FilterType.NumberInputField -> {
                FilterType.NumberInputField(filter.filterTypes.value)
            }

            is FilterType.List -> {
                FilterType.List(
                    filter.filterTypes.list.map { types ->
                        types.copy(
                            subFilters = types.subFilters?.map { subFilter ->
                                subFilter.copy()
                            }
                        )
                    }
                )
            }

            else -> filter.filterTypes
        }
        // Filters is rebuilt positionally from the original's fields, with only the filter type
        // replaced.
        Filters(
            filter.title1,
            filter.title2,
            filterType,
            filter.allowMultipleSelection,
            filter.id,
            filter.showAsGrid,
            filter.defaultSelectionSubFilterId
        )
    }
}
