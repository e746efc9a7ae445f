/*
 * Wraps a downstream collector for partner-membership results, forwarding payloads as success or
 * as a generic error according to their error flag.
 */
package com.solvotia.airindia.ui.features.loyalty.data.repository

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.loyalty.core.models.ApplePartners
import kotlinx.coroutines.flow.FlowCollector

class ApplePartnerMembershipIdCollector<T>(
    private val collector: FlowCollector<Resource<ApplePartners>>
) : FlowCollector<Resource<ApplePartners>> {

    // Responses without data are dropped; otherwise success or error depending on the error flag
    override suspend fun emit(value: Resource<ApplePartners>) {
        // Status is ignored here, so a loading or error Resource whose data is null emits nothing.
        value.data?.let { applePartners ->
            if (!applePartners.hasError) {
                collector.emit(Resource.success(applePartners))
            } else {
                collector.emit(Resource.error("No Data", null))
            }
        }
    }
}
