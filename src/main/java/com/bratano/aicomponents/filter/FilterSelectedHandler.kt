package com.bratano.aicomponents.filter

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.bratano.aicomponents.filter.models.Filters

class FilterSelectedHandler(
    private val filterPosition: MutableIntState,
    private val filters: MutableState<List<Filters>>
) {
    operator fun invoke(filter: Filters) {
        // ---- Intent ----
        // Updates the selected filter position based on the filter clicked.

        // ---- Behavior ----
        // Maps the clicked filter to its index in the filter list and updates the stored position.
        val index = filters.value.indexOf(filter)
        // indexOf compares by equality, so a duplicate maps to its first match and a filter not in
        // the list stores -1.
        filterPosition.intValue = index
    }
}
