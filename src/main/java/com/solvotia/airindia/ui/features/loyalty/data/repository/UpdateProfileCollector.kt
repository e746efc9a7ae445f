/*
 * Wraps a downstream collector and reshapes each update-profile Resource before passing it on. A
 * success goes through only when the response reports no error and carries payload data. Errors
 * keep their message or fall back to generic text, and loading states forward with no data.
 */
package com.solvotia.airindia.ui.features.loyalty.data.repository

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.loyalty.core.models.UpdateProfileResponse
import kotlinx.coroutines.flow.FlowCollector

private class UpdateProfileCollector(
    private val thisCollector: FlowCollector<Resource<UpdateProfileResponse>>
) : FlowCollector<Resource<UpdateProfileResponse>> {
    override suspend fun emit(value: Resource<UpdateProfileResponse>) {
        when (value.status) {
            Status.SUCCESS -> {
                // A null response or a null hasError also fails this check, so both reach the
                // error branch, which sends the fallback text when the Resource message is null.
                if (value.data?.hasError == false) {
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
