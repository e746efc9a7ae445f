/*
 * Turns raw tier-details results into a list-level Resource for a downstream collector, caching
 * successful tier lists in the DAO. A success needs non-null data, hasError exactly false and a
 * non-empty payload list. The list is written before it is emitted, so a write that throws stops
 * the success emission. Loading passes through with null data, and every failure path emits an
 * error with null data, keeping the upstream message or a generic fallback.
 */
package com.solvotia.airindia.ui.features.loyalty.data.repository

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.loyalty.core.models.MyTiersData
import kotlinx.coroutines.flow.FlowCollector

internal class MyTierDetailsCollector(
    private val repository: LoyaltyLandingRepositoryImpl,
    private val flow: FlowCollector<Resource<List<MyTiersData.ResponsePayload.TierData>>>
) : FlowCollector<Resource<MyTiersData>> {

    override suspend fun emit(value: Resource<MyTiersData>) {

        when (value.status) {
            Status.SUCCESS -> {
                val data = value.data

                // Only an explicit hasError == false counts as a successful response
                if (data == null || data.hasError != false) {
                    flow.emit(Resource.error(value.message ?: "Something went wrong", null))
                    return
                }


                val myTierData = data.responsePayload?.data
                // A null list here and an empty list below both end as the same "No Data" error,
                // and neither touches the DAO.
                if (myTierData == null) {
                    flow.emit(Resource.error( "No Data", null))
                    return
                }

                if (myTierData.isNotEmpty()){
                    repository.loyaltyLandingBannerDao.deleteAndCreateMyTier(myTierData)
                    flow.emit(Resource.success(myTierData))
                }else{
                    flow.emit(Resource.error( "No Data", null))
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
