/*
 * Sits between an upstream eligibility flow and a downstream collector and turns each Resource
 * into a simpler one. Loading is passed on without data, and errors keep their message. A success
 * survives only when its code equals "OK" and its payload holds data. Any other status emits
 * nothing.
 */
package com.solvotia.airindia.ui.features.loyalty.data.repository

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.loyalty.core.models.SauaEligibilityResponse
import kotlinx.coroutines.flow.FlowCollector

internal class CheckEligibilityCollector(
    private val downstream: FlowCollector<Resource<SauaEligibilityResponse>>
) : FlowCollector<Resource<SauaEligibilityResponse>> {
    override suspend fun emit(value: Resource<SauaEligibilityResponse>) {
        when (value.status) {
            Status.LOADING -> downstream.emit(Resource.loading(null))

            Status.SUCCESS -> {
                // A success whose body is missing, or whose code is anything else, such as "FAIL",
                // becomes an error.
                if (value.data != null && value.data!!.code == "OK") {
                    if (value.data!!.responsePayload != null && value.data!!.responsePayload!!.data != null) {
                        downstream.emit(Resource.success(value.data))
                    } else {
                        downstream.emit(Resource.error("No Data", null))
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
