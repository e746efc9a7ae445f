/*
 * Passes every family pool request straight through to the injected repository: clearing stored
 * pools and members, fetching the pool list from the API as a flow of Resource results, and
 * reading the stored pool with its members as a flow that may emit null.
 */
package com.solvotia.airindia.ui.features.loyalty.features.familypool.domain

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.loyalty.features.familypool.core.models.FamilyPoolListResponse
import com.solvotia.airindia.ui.features.loyalty.features.familypool.core.models.FamilyPoolWithMembers
import com.solvotia.airindia.ui.features.loyalty.features.familypool.data.FamilyPoolRepository
import kotlinx.coroutines.flow.Flow

class FamilyPoolUseCase(private val familyPoolRepository: FamilyPoolRepository) :
    FamilyPoolUseCaseProvider {
    override suspend fun deleteAllFamilyPoolAndMembers() {
        familyPoolRepository.deleteAllFamilyPoolAndMembers()
    }

    override suspend fun getFamilyPoolListFromApi(): Flow<Resource<FamilyPoolListResponse>> {
        return familyPoolRepository.getFamilyPoolListFromApi()
    }

    override suspend fun getFamilyPoolWithMembersFromDB(): Flow<FamilyPoolWithMembers?> {
        return familyPoolRepository.getFamilyPoolWithMembersFromDB()
    }

}
