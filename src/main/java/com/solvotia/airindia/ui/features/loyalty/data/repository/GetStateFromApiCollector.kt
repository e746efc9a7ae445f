/*
 * Receives each loyalty-state resource from an upstream flow and writes its data list into local
 * storage through the repository's DAO.
 */
package com.solvotia.airindia.ui.features.loyalty.data.repository

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyState
import kotlinx.coroutines.flow.FlowCollector

internal class GetStateFromApiCollector(
    private val repository: LoyaltyLandingRepositoryImpl
) : FlowCollector<Resource<List<LoyaltyState>>> {

    override suspend fun emit(
        resource: Resource<List<LoyaltyState>>
    ) {
        val apiList = resource.data
        // Null or empty data skips the DAO call entirely for that emission.
        if (!apiList.isNullOrEmpty()) {
            repository.loyaltyStateDao.insertAll(apiList)
        }
    }
}
