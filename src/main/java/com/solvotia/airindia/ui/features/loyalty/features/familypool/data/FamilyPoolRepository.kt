/*
 * Declares family pool data access: fetching the pool list remotely as a Resource, reading the
 * stored pool with its members, and clearing that storage.
 */
package com.solvotia.airindia.ui.features.loyalty.features.familypool.data

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.loyalty.features.familypool.core.models.FamilyPoolListResponse
import com.solvotia.airindia.ui.features.loyalty.features.familypool.core.models.FamilyPoolWithMembers
import kotlinx.coroutines.flow.Flow

interface FamilyPoolRepository {
    suspend fun getFamilyPoolListFromApi(): Flow<Resource<FamilyPoolListResponse>>
    /**
     * Elements are nullable, so collectors must handle an absent pool.
     */
    suspend fun getFamilyPoolWithMembersFromDB(): Flow<FamilyPoolWithMembers?>
    suspend fun deleteAllFamilyPoolAndMembers()
}
