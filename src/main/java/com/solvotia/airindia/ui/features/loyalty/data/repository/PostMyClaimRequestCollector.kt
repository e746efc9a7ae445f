/*
 * Sits between an upstream flow of claim-submission resources and a downstream collector, and
 * re-emits each item with its outcome normalised. A success passes through only when the result
 * reports no error and carries payload data. Every other outcome becomes an error or loading
 * resource with its data set to null.
 */
package com.solvotia.airindia.ui.features.loyalty.data.repository

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.loyalty.core.models.ClaimSubmitResult
import kotlinx.coroutines.flow.FlowCollector

internal class PostMyClaimRequestCollector(
    private val flow: FlowCollector<Resource<ClaimSubmitResult>>
) : FlowCollector<Resource<ClaimSubmitResult>> {
    override suspend fun emit(resource: Resource<ClaimSubmitResult>) {
        when (resource.status) {
            Status.SUCCESS -> {
                // A null result or a null hasError fails this check, so either case falls to the
                // error branch rather than counting as success.
                if (resource.data?.hasError == false) {
                    if (resource.data?.responsePayload?.data != null) {
                        flow.emit(
                            Resource.success(resource.data)
                        )
                    } else {
                        // The call succeeded but returned no payload data, so it is reported as an
                        // error with a fixed message.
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

            Status.ERROR -> {
                flow.emit(
                    Resource.error(
                        resource.message ?: "Something went wrong",
                        null
                    )
                )
            }

            Status.LOADING -> {
                flow.emit(
                    Resource.loading(null)
                )
            }
        }
    }
}
