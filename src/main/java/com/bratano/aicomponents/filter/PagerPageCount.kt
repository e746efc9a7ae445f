package com.bratano.aicomponents.filter

import com.bratano.aicomponents.filter.models.FilterType

class PagerPageCount(
    private val type: FilterType<*>
) {
    /**
     * Returns the same count as the tabs FilterTypeTabs draws for this type; throws unless type is
     * FilterType.List.
     */
    operator fun invoke(): Int {
        // ---- Intent ----
        // Returns the number of pages in the pager based on the size of the filter type list.

        // ---- Behavior ----
        // Casts the filter type to List and returns the number of items available.
        return (type as FilterType.List).list.size
    }
}
