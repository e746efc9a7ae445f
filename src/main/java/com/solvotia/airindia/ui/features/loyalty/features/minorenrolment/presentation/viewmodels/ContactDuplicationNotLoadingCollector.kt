/*
 * Wraps a downstream collector and forwards every contact-duplication Resource except those with
 * LOADING status. filterNotLoadingStatus creates one of these for each collection.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.viewmodels

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.authentication.core.models.ContactDuplicationResponse
import kotlinx.coroutines.flow.FlowCollector

class ContactDuplicationNotLoadingCollector(
    private val downstream: FlowCollector<Resource<ContactDuplicationResponse>>
) : FlowCollector<Resource<ContactDuplicationResponse>> {
    /**
     * Emission suspends until the downstream emit returns, so backpressure and any exception from
     * the downstream pass straight back to the upstream flow.
     */
    override suspend fun emit(value: Resource<ContactDuplicationResponse>) {
        // Skip loading states
        if (value.status != Status.LOADING) {
            downstream.emit(value)
        }
    }
}
