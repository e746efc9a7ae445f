/*
 * Fetches the family pool list through networkBoundResource and remaps each emitted Resource by
 * status. On success it caches the first active pool and its members through the DAO, with
 * personal details encrypted, before passing the response on. Empty success payloads become
 * errors. Reads and deletes of stored data go straight to the DAO on the IO dispatcher, and the
 * same clear operation runs when no pool is active.
 */
package com.solvotia.airindia.ui.features.loyalty.features.familypool.data.repository

import com.solvotia.airindia.ui.core.data.remote.networkBoundResource
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.features.loyalty.data.local.FamilyPoolDao
import com.solvotia.airindia.ui.features.loyalty.features.familypool.core.models.FamilyPool
import com.solvotia.airindia.ui.features.loyalty.features.familypool.core.models.FamilyPoolListResponse
import com.solvotia.airindia.ui.features.loyalty.features.familypool.core.models.FamilyPoolMember
import com.solvotia.airindia.ui.features.loyalty.features.familypool.core.models.FamilyPoolWithMembers
import com.solvotia.airindia.ui.features.loyalty.features.familypool.data.FamilyPoolRepository
import com.solvotia.airindia.ui.features.loyalty.features.familypool.data.remote.FamilyPoolApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class FamilyPoolRepositoryImpl(
    private val familyPoolApiService: FamilyPoolApiService,
    private val familyPoolDao: FamilyPoolDao
) : FamilyPoolRepository {

    override suspend fun getFamilyPoolListFromApi(): Flow<Resource<FamilyPoolListResponse>> {
        return networkBoundResource(
            fetch = {
                familyPoolApiService.getFamilyPoolList()
            }
        ).map<Resource<FamilyPoolListResponse>, Resource<FamilyPoolListResponse>> {
            when (it.status) {
                Status.SUCCESS -> {
                    val familyPoolResponse = it.data?.responsePayload?.data
                    // A null or empty list becomes an error carrying the upstream message or "No
                    // Data"; stored data is left unchanged in this case.
                    if (familyPoolResponse.isNullOrEmpty()) {
                        Resource.error(it.message ?: "No Data", null)
                    } else {
                        // Status is matched ignoring case, and entries with a null status never
                        // match. Since find stops at the first hit, for entries with statuses
                        // INACTIVE, Active and ACTIVE the second entry is cached.
                        val activePool = familyPoolResponse.find {
                            it?.status.equals("ACTIVE", true)
                        }
                        // Cache the active pool with its members locally; clear the cache when none is active.
                        if (activePool != null) {
                            val familyPool = FamilyPool(
                                familyPoolName = activePool.name ?: "",
                                status = activePool.status ?: "",
                                createdDate = activePool.startDate ?: ""
                            )
                            // Names, phone and email are AES-encrypted before they are stored, so
                            // missing details are stored as encrypted empty strings. Only the
                            // first benefitScope percentage is kept; familyPoolId is set on insert.
                            val members = activePool.members?.map { members ->
                                FamilyPoolMember(
                                    firstName = AIUtils.encryptStringWithAES(members?.memberdetails?.firstName ?: ""),
                                    lastName = AIUtils.encryptStringWithAES(members?.memberdetails?.lastName ?: ""),
                                    phone = AIUtils.encryptStringWithAES(members?.memberdetails?.mobileNumber ?: ""),
                                    email = AIUtils.encryptStringWithAES(members?.memberdetails?.email ?: ""),
                                    joinedDate = members?.memberStartDate,
                                    membershipId = members?.memberId,
                                    relation = members?.poolLinkingTag,
                                    memberType = members?.memberType,
                                    ratio = members?.benefitScope?.firstOrNull()?.percentage,
                                    familyPoolId = 0,
                                    memberStatus = members?.memberStatus
                                )
                            } ?: listOf()

                            // Hands the pool and mapped members to the DAO together; a missing
                            // member list arrives as an empty list, not null.
                            familyPoolDao.deleteAndCreateFamilyPool(familyPool, members)
                        } else {
                            // A non-empty list with no active entry clears both pools and members
                            // from storage.
                            deleteAllFamilyPoolAndMembers()
                        }
                        // The caller receives the full unfiltered response, including inactive
                        // pools.
                        Resource.success(it.data)
                    }
                }
                Status.ERROR -> {
                    // Errors drop any data and fall back to a generic message when none is given.
                    Resource.error(it.message ?: "Something went wrong", null)
                }
                Status.LOADING -> {
                    // Loading emissions carry no data downstream.
                    Resource.loading(null)
                }
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * withContext only covers obtaining the Flow from the DAO; the dispatcher used for its
     * emissions depends on the DAO and the collector.
     */
    override suspend fun getFamilyPoolWithMembersFromDB(): Flow<FamilyPoolWithMembers?> {
        return withContext(Dispatchers.IO) {
            familyPoolDao.getFamilyPoolWithMembers()
        }
    }

    /**
     * Runs the DAO delete on the IO dispatcher; the API mapping above also calls this when no pool
     * is active.
     */
    override suspend fun deleteAllFamilyPoolAndMembers() {
        withContext(Dispatchers.IO) {
            familyPoolDao.deleteAllFamilyPoolAndMembers()
        }
    }
}
