/*
 * Turns each origin-based destinations result into a boolean for the callback: true while LOADING
 * and false for every other status. The result's data is never read, so success and error are
 * reported the same way.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation.viewmodels

import com.solvotia.airindia.ui.core.data.models.searchdata.OriginBasedDestinations
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import kotlinx.coroutines.flow.FlowCollector

class SwapFilterCollector(
    private val onSuccessCallback: (Boolean) -> Unit
) : FlowCollector<Resource<OriginBasedDestinations>> {
    override suspend fun emit(result: Resource<OriginBasedDestinations>) {
        when (result.status) {
            Status.LOADING -> {
                onSuccessCallback(true)
            }

            else -> {
                onSuccessCallback(false)
            }

        }
    }
}
