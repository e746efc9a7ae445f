/*
 * Declares the data operations of the baggage tracker for two kinds of records: PNR bookings and
 * groups of bag tags, each with its own tag routes. Stored lists are exposed as Flows for callers
 * to collect. Remote lookups return a Flow of Resource wrappers, and single lookups by key return
 * nullable results.
 */
package com.solvotia.airindia.ui.features.baggagetracker.data

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerTag
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnr
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrTagRoute
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.tags.BaggageTrackerTagGroup
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.tags.BaggageTrackerTagGroupTagRoute
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getPnrBaggageDetails.request.GetPnrBaggageDetailsRequest
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getTagDetails.request.GetBagTagDetailsRequest
import com.solvotia.airindia.ui.features.baggagetracker.data.local.tagGroup.CreateNewGroupResult
import com.solvotia.airindia.ui.features.baggagetracker.data.local.tagGroup.CreateNewTagGroupRequest
import kotlinx.coroutines.flow.Flow

interface BaggageTrackerRepository {
    fun getPnrDataAsFlow(): Flow<List<BaggageTrackerPnr>>

    fun getTagGroupAsFlow(): Flow<List<BaggageTrackerTagGroup>>

    fun getPnrTagRouteAsFlow(): Flow<List<BaggageTrackerPnrTagRoute>>

    fun getTagGroupTagRouteAsFlow(): Flow<List<BaggageTrackerTagGroupTagRoute>>

    /**
     * Looks up a PNR by reference and last name together, and the nullable result means callers
     * must handle the case where none is returned.
     */
    suspend fun getPnrDetails(
        pnrReference: String,
        lastName: String,
    ): BaggageTrackerPnr?

    suspend fun getPnrBaggageDetailsRemote(getPnrDetailRequest: GetPnrBaggageDetailsRequest): Flow<Resource<BaggageTrackerPnr>>

    /**
     * A PNR is named here by reference and last name together, and isFromMyTrip lets the caller
     * say where the delete came from.
     */
    suspend fun deletePNR(
        reference: String,
        lastName: String,
        isFromMyTrip: Boolean,
    )

    suspend fun deleteBound(boundId: String)

    suspend fun deleteTagGroup(tagGroupId: String)

    suspend fun createGroupId(request: CreateNewTagGroupRequest): CreateNewGroupResult

    /**
     * Takes the same request type as getTagGroupTagDetails, so each tag lookup has a PNR variant
     * and a tag-group variant.
     */
    suspend fun getPnrBagTagDetails(
        getBagTagDetailsRequest: GetBagTagDetailsRequest,
    ): Flow<Resource<BaggageTrackerTag>>

    suspend fun getTagGroupTagDetails(getBagTagDetailsRequest: GetBagTagDetailsRequest): Flow<Resource<BaggageTrackerTag>>

    suspend fun deleteOldTags()

    /**
     * The tag number alone does not pick a tag here, since connectedId must also be given.
     */
    suspend fun getPnrTag(
        tagNumber: String,
        connectedId: String,
    ): BaggageTrackerTag?

    suspend fun getTagGroupTag(
        tagNumber: String,
        connectedId: String,
    ): BaggageTrackerTag?
}
