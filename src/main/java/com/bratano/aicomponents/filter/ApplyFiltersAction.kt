package com.bratano.aicomponents.filter

import androidx.compose.runtime.MutableState
import com.bratano.aicomponents.filter.models.Filters

class ApplyFiltersAction(
    private val onFiltersChanged: (List<Filters>) -> Unit,
    private val filters: MutableState<List<Filters>>,
    private val onDismiss: () -> Unit,
) {
    operator fun invoke() {
        // ---- Intent ----
        // Applies the filters selected by the user by passing them to the callback, then dismisses.

        // ---- Behavior ----
        // Triggers the onFiltersChanged callback with the current filters, then invokes onDismiss.
        onFiltersChanged(filters.value)
        // The callback receives the current list first. Dismissal runs only after the callback
        // returns, and does not run if the callback throws.
        onDismiss()
    }
}
