/*
 * Filters an order-creation flow into the downstream collector. A success is passed on only when
 * its body exists and its hasError flag is false. Loading is re-emitted without data. Every
 * failure path reports the upstream message, or "Something went wrong" when there is none.
 * Statuses other than the three handled ones are dropped silently.
 */
package com.solvotia.airindia.ui.features.loyalty.data.repository

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.loyalty.core.models.CreateOrderResponse
import kotlinx.coroutines.flow.FlowCollector

internal class CreateOrderCollector(
    private val downstream: FlowCollector<Resource<CreateOrderResponse>>
) : FlowCollector<Resource<CreateOrderResponse>> {
    override suspend fun emit(value: Resource<CreateOrderResponse>) {
        when (value.status) {
            Status.LOADING -> downstream.emit(Resource.loading(null))

            Status.SUCCESS -> {
                if (value.data != null) {
                    // A body flagged with hasError is reported as an error even though the
                    // upstream status was success.
                    if (!value.data!!.hasError) {
                        // Result is unused; the payload is only read
                        value.data!!.responsePayload.data
                        downstream.emit(Resource.success(value.data))
                    } else {
                        downstream.emit(Resource.error(value.message ?: "Something went wrong", null))
                    }
                } else {
                    downstream.emit(Resource.error(value.message ?: "Something went wrong", null))
                }
            }

            Status.ERROR -> {
                downstream.emit(Resource.error(value.message ?: "Something went wrong", null))
            }

            else -> {}
        }
    }
}
