package com.solvotia.airindia.ui.features.baggagetracker.data.repository

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getTagDetails.request.GetBagTagDetailsRequest
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.BaggageTrackerMyBagsCardDeleteRequest
import com.solvotia.airindia.ui.features.baggagetracker.data.local.tagDao.BaggageTrackerTagGroupDBData
import com.solvotia.airindia.ui.features.baggagetracker.data.local.tagDao.BaggageTrackerTagGroupTagDBData
import com.solvotia.airindia.ui.features.baggagetracker.data.local.tagGroup.CreateNewGroupResult
import com.solvotia.airindia.ui.features.baggagetracker.data.local.tagGroup.CreateNewTagGroupRequest
import kotlinx.coroutines.flow.Flow

/**
 * Stored tag groups. The observed list is typed with nullable items, so collectors must filter out
 * or handle null entries.
 */
interface BaggageTrackerTagRepository {

    /**
     * Keep observing the stored tag groups
     */
    fun getAllTagsGroupsData(): Flow<List<BaggageTrackerTagGroupDBData>>

    /**
     * Fetches details of a tag group based on the provided tag group ID.
     *
     * @param tagGroupId The unique identifier of the tag group to retrieve.
     * @return The [BaggageTrackerTagGroupDBData] associated with the specified ID, or null if not found.
     */
    suspend fun getTagGroupDetails(tagGroupId: String): BaggageTrackerTagGroupDBData?

    /**
     * Creates a new tag group based on the provided request data.
     *
     * @param request The request object containing data required to create the tag group.
     * @return A [CreateNewGroupResult] holding the group ID and whether the group already existed in the database.
     */
    suspend fun createGroupId(request: CreateNewTagGroupRequest): CreateNewGroupResult

    /**
     * Fetches details of a tag belonging to a tag group.
     *
     * @param getBagTagDetailsRequest The request object containing the bag tag information.
     * @return A [Resource] containing the [BaggageTrackerTagGroupTagDBData] if successful, or an error.
     */
    suspend fun getTagGroupTagDetails(getBagTagDetailsRequest: GetBagTagDetailsRequest): Resource<BaggageTrackerTagGroupTagDBData?>

    /**
     * Deletes the group named by a DeleteTagGroup request. Bound and PNR deletes belong to the PNR
     * repository.
     */
    suspend fun delete(request: BaggageTrackerMyBagsCardDeleteRequest.DeleteTagGroup)

    suspend fun deleteOldData()
}
