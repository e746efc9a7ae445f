/*
 * Wraps a downstream collector and reshapes each booking-upgrade Resource before forwarding it. A
 * success passes only when the response code is OK and payload data is present. Other results
 * become errors carrying the Resource message or fallback text, and loading forwards with no data.
 */
package com.solvotia.airindia.ui.features.loyalty.data.repository

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.loyalty.core.models.SauaBookingResponse
import kotlinx.coroutines.flow.FlowCollector

private class UpgradeBookingClassCollector(
    private val thisCollector: FlowCollector<Resource<SauaBookingResponse>>
) : FlowCollector<Resource<SauaBookingResponse>> {
    override suspend fun emit(value: Resource<SauaBookingResponse>) {
        when (value.status) {
            Status.SUCCESS -> {
                // The match is exact and case-sensitive, so a code such as "ok", or a null
                // response, falls to the error branch.
                if (value.data?.code == "OK") {
                    if (value.data.responsePayload?.data != null) {
                        thisCollector.emit(Resource.success(value.data))
                    } else {
                        thisCollector.emit(Resource.error("No Data", null))
                    }
                } else {
                    thisCollector.emit(Resource.error(value.message ?: "Something went wrong", null))
                }
            }

            Status.ERROR -> {
                thisCollector.emit(Resource.error(value.message ?: "Something went wrong", null))
            }

            Status.LOADING -> {
                thisCollector.emit(Resource.loading(null))
            }
        }
    }
}
