/*
 * Adapts voucher results before passing them to the wrapped collector. A SUCCESS stays a success
 * only when a body is present, its hasError flag is false and its payload holds data. Every other
 * case becomes an error or a bare loading state, so downstream collectors never receive a partial
 * body.
 */
package com.solvotia.airindia.ui.features.loyalty.data.repository

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.loyalty.core.models.VouchersResponse
import kotlinx.coroutines.flow.FlowCollector

class ActiveVoucherFlowCollector(
    private val flow: FlowCollector<Resource<VouchersResponse>>
) :
    FlowCollector<Resource<VouchersResponse>> {
    override suspend fun emit(resource: Resource<VouchersResponse>) {
        when (resource.status) {
            Status.SUCCESS -> {
                val data = resource.data
                // hasError must be exactly false, so a null flag falls to the error branch, just
                // as a missing body does.
                if (data != null && data.hasError == false) {
                    if (data.responsePayload?.data != null) {
                        flow.emit(
                            Resource.success(
                                data
                            )
                        )
                    } else {
                        // A well-formed response with an empty payload is reported as a "No Data"
                        // error rather than as a success.
                        flow.emit(
                            Resource.error("No Data", null)
                        )
                    }
                } else {
                    flow.emit(
                        Resource.error(
                            resource.message ?: "Something went wrong",
                            null
                        )
                    )
                }
            }

            // Any error payload is dropped and the message falls back to a generic text when
            // absent.
            Status.ERROR -> {
                flow.emit(
                    Resource.error(
                        resource.message ?: "Something went wrong",
                        null
                    )
                )
            }

            // Any data attached to the loading state is discarded.
            Status.LOADING -> {
                flow.emit(
                    Resource.loading(null)
                )
            }
        }
    }

}
