/*
 * Validates payment-status results and re-emits them to a downstream collector without caching
 * anything. Loading passes through with null data, and errors keep the upstream message or a
 * generic fallback. A success is forwarded whole, not just its payload, only when data is
 * non-null, hasError is exactly false and responsePayload.data is present.
 */
package com.solvotia.airindia.ui.features.loyalty.data.repository

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.loyalty.core.models.PaymentStatusResponse
import kotlinx.coroutines.flow.FlowCollector

internal class PaymentStatusCollector(
    private val flow: FlowCollector<Resource<PaymentStatusResponse>>,
) : FlowCollector<Resource<PaymentStatusResponse>> {

    override suspend fun emit(value: Resource<PaymentStatusResponse>) {

        when (value.status) {
            Status.SUCCESS -> {
                val data = value.data

                // Only an explicit hasError == false counts as a successful response
                if (data == null || data.hasError != false) {
                    flow.emit(Resource.error(value.message ?: "Something went wrong", null))
                    return
                }


                // The nested data is only tested for presence and its contents are not inspected,
                // unlike the tier collector's empty-list check.
                data.responsePayload?.data?.let { responseData ->

                    flow.emit(
                        Resource.success(
                            data
                        )
                    )
                    return

                } ?: run {
                    flow.emit(Resource.error( "No Data", null))
                    return
                }


            }

            Status.ERROR -> {

                flow.emit(Resource.error(value.message ?: "Something went wrong", null))
            }

            Status.LOADING -> {
                flow.emit(Resource.loading(null))
            }
        }
    }
}
