/*
 * Translates a balance Resource for a downstream collector; on a clean successful response it
 * first refreshes the locally stored balance through the repository's DAO and then forwards the
 * response.
 */
package com.solvotia.airindia.ui.features.loyalty.data.repository

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.loyalty.core.models.BalanceData
import kotlinx.coroutines.flow.FlowCollector

class BalanceCollector<T>(
    private val collector: FlowCollector<Resource<BalanceData?>>,
    private val repository: LoyaltyLandingRepositoryImpl
) : FlowCollector<Resource<BalanceData?>> {

    override suspend fun emit(value: Resource<BalanceData?>) {
        when (value.status) {
            Status.SUCCESS -> {
                val data = value.data
                // The check against false also rules out null data, so a success with no body
                // falls into the generic-error branch below.
                if (data?.hasError == false) {
                    // A missing payload emits "No Data" instead of success.
                    data.responsePayload?.let { responsePayload ->
                        // Cache the award data locally when present
                        responsePayload.data?.let { balanceData ->
                            repository.loyaltyLandingBannerDao
                                .deleteAndCreateMyBalance(balanceData)
                        }
                        // The whole original response is forwarded, not just the cached inner
                        // data, and the cache write finishes before collectors see success.
                        collector.emit(Resource.success(value.data))
                    } ?: collector.emit(Resource.error("No Data", null))
                } else {
                    collector.emit(Resource.error(value.message ?: "Something went wrong", null))
                }
            }
            Status.ERROR -> collector.emit(Resource.error(value.message ?: "Something went wrong", null))
            Status.LOADING -> collector.emit(Resource.loading(null))
            else -> {}
        }
    }
}
