/*
 * Stores the user preference items from each profile metadata Resource with insertAll; nothing is
 * passed downstream.
 */
package com.solvotia.airindia.ui.features.loyalty.data.repository

import kotlinx.coroutines.flow.FlowCollector

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.loyalty.core.models.ProfileMetadata

class MetadataCollector(
    private val repository: LoyaltyLandingRepositoryImpl
) : FlowCollector<Resource<ProfileMetadata>> {
    override suspend fun emit(resource: Resource<ProfileMetadata>) {

        val list = resource.data?.data?.userPreferenceList?.items

        // An empty list still reaches insertAll; only a null list, as on errors without data,
        // skips the write.
        if (list != null) {
            repository.profileMetadata.insertAll(list)
        }
    }
}
