package com.bratano.aicomponents.filter

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.bratano.aicomponents.filter.models.FilterType
import com.bratano.aicomponents.filter.models.Filters

class NumberInputChangeHandler (
    private val filters: MutableState<List<Filters>>,
    private val filterPosition: MutableIntState
) {
    operator fun invoke(value: String) {
        // ---- Intent ----
        // Updates the user-entered value in a NumberInputField filter type and refreshes the filter state.

        // ---- Behavior ----
        // Retrieves the selected filter from the current list using the stored position and, if it is a
        // number input field, updates its input value. Then reassigns the same list to the state.
        val filterTypes = filters.value.getOrNull(filterPosition.intValue)?.filterTypes
        // An out-of-range position or a filter that is not a number input field leaves every value
        // untouched.
        if (filterTypes is FilterType.NumberInputField) {
            // Changes the existing filter type object in place rather than building a copy.
            filterTypes.value = value
        }
        filters.value = filters.value
    }
}
