/*
 * Wraps a downstream collector for public-key results, passing every non-LOADING Resource on and
 * silently dropping LOADING ones.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.viewmodels

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import kotlinx.coroutines.flow.FlowCollector

class PublicKeyNotLoadingCollector(
    private val downstream: FlowCollector<Resource<String>>
) : FlowCollector<Resource<String>> {
    /**
     * Applies the same filtering as ContactDuplicationNotLoadingCollector, here to
     * Resource<String>.
     */
    override suspend fun emit(value: Resource<String>) {
        // Skip loading states
        if (value.status != Status.LOADING) {
            downstream.emit(value)
        }
    }
}
