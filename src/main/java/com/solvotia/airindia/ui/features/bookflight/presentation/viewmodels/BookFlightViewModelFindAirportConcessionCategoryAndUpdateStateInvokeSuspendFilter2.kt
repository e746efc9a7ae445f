/*
 * Forwards values from an upstream flow to a downstream collector and drops any resource whose
 * status is neither SUCCESS nor ERROR.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation.viewmodels

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import kotlinx.coroutines.flow.FlowCollector

class BookFlightViewModelFindAirportConcessionCategoryAndUpdateStateInvokeSuspendFilter2<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    // Passes on only finished (success or error) resources
    override suspend fun emit(value: T) {
        // The cast requires every value to be a Resource, and a LOADING resource stops here.
        if ((value as Resource<*>).status == Status.SUCCESS || value.status == Status.ERROR) {
            downstream.emit(value)
        }
    }

}
