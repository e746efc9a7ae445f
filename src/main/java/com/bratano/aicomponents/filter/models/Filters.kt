/*
 * Describes one filter: its titles, content, selection options and default sub-filter id.
 * isSelected reports whether the user has chosen anything in it.
 */
package com.bratano.aicomponents.filter.models

data class Filters(
    val title1: String? = null,
    val title2: String? = null,
    val filterTypes: FilterType<*>? = null,
    val allowMultipleSelection: Boolean? = null,
    val id: Long? = null,
    val showAsGrid: Boolean? = null,
    val defaultSelectionSubFilterId: Long? = null
) {
    fun isSelected(): Boolean {
        // A null filterTypes falls to else and reads as unselected.
        return when (filterTypes) {
            is FilterType.List -> {
                // Any group with a sub-filter flagged true makes the filter selected.
                filterTypes.list.any {
                    it.subFilters?.any { c -> c.isSelected == true } == true
                }
            }

            is FilterType.NumberInputField -> {
                // Commas are removed first, so an input of only ",," counts as empty.
                val value = filterTypes.value.replace(",", "")
                value.isNotEmpty()
            }

            else -> false
        }
    }
}
