/*
 * Declares the baggage tracker operations a caller depends on. Remote lookups return flows of
 * Resource-wrapped tag or PNR results, local reads return flows of stored PNRs, tag groups and
 * routes, and suspend calls delete records or create a tag group.
 */
package com.solvotia.airindia.ui.features.baggagetracker.domain

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerTag
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerTagRoute
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnr
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.tags.BaggageTrackerTagGroup
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getPnrBaggageDetails.request.GetPnrBaggageDetailsRequest
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getTagDetails.request.GetBagTagDetailsRequest
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.BaggageTrackerMyBagsCardDeleteRequest
import com.solvotia.airindia.ui.features.baggagetracker.data.local.tagGroup.CreateNewGroupResult
import com.solvotia.airindia.ui.features.baggagetracker.data.local.tagGroup.CreateNewTagGroupRequest
import kotlinx.coroutines.flow.Flow

interface BaggageTrackerUseCaseProvider{
    /**
     * Takes the same request type and returns the same Resource-wrapped tag as
     * getTagGroupTagDetails, so a caller can handle both results the same way.
     */
    suspend fun getPnrBagTagDetails(
        getBagTagDetailsRequest: GetBagTagDetailsRequest
    ): Flow<Resource<BaggageTrackerTag>>

    suspend fun getTagGroupTagDetails(
        getBagTagDetailsRequest: GetBagTagDetailsRequest
    ): Flow<Resource<BaggageTrackerTag>>

    suspend fun getPnrBaggageDetailsRemote(
        getPnrDetailRequest: GetPnrBaggageDetailsRequest
    ): Flow<Resource<BaggageTrackerPnr>>

    suspend fun deleteFromMyBags(
        request : BaggageTrackerMyBagsCardDeleteRequest
    )

    /**
     * Not suspend, so it can be called outside a coroutine; each emission is a whole list, not a
     * single PNR.
     */
    fun getPnrDataAsFlow(): Flow<List<BaggageTrackerPnr>>

    fun getTagGroupAsFlow(): Flow<List<BaggageTrackerTagGroup>>

    /**
     * A tag id alone does not pick the routes, because the isFromPnrFlow flag is passed with it.
     */
    fun getRouteAsFlow(
        tagId : String,
        isFromPnrFlow : Boolean
    ): Flow<List<BaggageTrackerTagRoute>>

    /**
     * The PNR is identified by reference and last name together.
     */
    suspend fun deletePNR(
        reference : String,
        lastName : String,
        isFromMyTrip : Boolean,
    )

    suspend fun deleteOldTags()

    /**
     * The outcome comes back as a CreateNewGroupResult value rather than through a Flow.
     */
    suspend fun createGroupId(
        request: CreateNewTagGroupRequest
    ) : CreateNewGroupResult
}
