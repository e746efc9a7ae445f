/*
 * Declares the three suspend operations of the family pool domain, so callers can depend on this
 * contract while FamilyPoolUseCase supplies the repository-backed implementation.
 */
package com.solvotia.airindia.ui.features.loyalty.features.familypool.domain

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.loyalty.features.familypool.core.models.FamilyPoolListResponse
import com.solvotia.airindia.ui.features.loyalty.features.familypool.core.models.FamilyPoolWithMembers
import kotlinx.coroutines.flow.Flow

interface FamilyPoolUseCaseProvider {
    suspend fun deleteAllFamilyPoolAndMembers()
    suspend fun getFamilyPoolListFromApi(): Flow<Resource<FamilyPoolListResponse>>
    suspend fun getFamilyPoolWithMembersFromDB(): Flow<FamilyPoolWithMembers?>
}
