/*
 * A group of sub-filters under a title and id; the group counts as selected once any sub-filter
 * is.
 */
package com.bratano.aicomponents.filter.models

data class FilterTypes(
    val title: String? = null,
    val id: Long? = null,
    val subFilters: List<SubFilters>? = null
) {

    fun isSelected(): Boolean {
        return when {
            // A null list or a null flag counts as unselected.
            this.subFilters?.any { it.isSelected == true } == true -> true
            else -> false
        }
    }
}
