/*
 * Baggage-tracking domain logic that mostly hands calls straight to BaggageTrackerRepository. For
 * PNR and bag-tag detail lookups it first reads the stored record and decides between that record
 * and the repository's remote call. A stored record is returned only when it exists, is not
 * expired by isDataExpired and the request has no forceUpdate. Removing an entry from My Bags is
 * routed by the request's subtype.
 */
package com.solvotia.airindia.ui.features.baggagetracker.domain.usecase

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.isDataExpired
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getPnrBaggageDetails.request.GetPnrBaggageDetailsRequest
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getTagDetails.request.GetBagTagDetailsRequest
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.BaggageTrackerMyBagsCardDeleteRequest
import com.solvotia.airindia.ui.features.baggagetracker.data.BaggageTrackerRepository
import com.solvotia.airindia.ui.features.baggagetracker.data.local.tagGroup.CreateNewTagGroupRequest
import com.solvotia.airindia.ui.features.baggagetracker.domain.BaggageTrackerUseCaseProvider
import kotlinx.coroutines.flow.flow

class BaggageTrackerUseCase(
    private val baggageTrackerRepository: BaggageTrackerRepository
) : BaggageTrackerUseCaseProvider {

    override fun getPnrDataAsFlow() = baggageTrackerRepository.getPnrDataAsFlow()

    override suspend fun deleteOldTags() = baggageTrackerRepository.deleteOldTags()

    override suspend fun deletePNR(reference: String, lastName: String, isFromMyTrip: Boolean) =
        baggageTrackerRepository.deletePNR(reference, lastName, isFromMyTrip)

    /**
     * The stored PNR is looked up by the request's pnr and lastName, and the result decides which
     * flow is returned; a PNR whose bounds list is null or empty counts as not cached.
     */
    override suspend fun getPnrBaggageDetailsRemote(getPnrDetailRequest: GetPnrBaggageDetailsRequest) =
        baggageTrackerRepository.getPnrDetails(getPnrDetailRequest.pnr, getPnrDetailRequest.lastName).let {
            //Recall the API if details about PNR bound is not available
            //But, if details are available, recall the API if data is expired or user want to recall the API
            if (it == null || it.isDataExpired() || getPnrDetailRequest.forceUpdate || it.bounds.isNullOrEmpty())
                baggageTrackerRepository.getPnrBaggageDetailsRemote(getPnrDetailRequest)
            else
                flow {
                    // The cached path emits exactly one Resource.success holding the stored record
                    // and then completes.
                    emit(
                        Resource.success(
                            it
                        )
                    )
                }
        }

    /**
     * The stored tag is found by tagNumber and connectedId; null, expired data or forceUpdate
     * sends the request to getPnrBagTagDetails, so forceUpdate true with a fresh stored tag still
     * calls the remote path.
     */
    override suspend fun getPnrBagTagDetails(getBagTagDetailsRequest: GetBagTagDetailsRequest) =
        baggageTrackerRepository.getPnrTag(getBagTagDetailsRequest.tagNumber, getBagTagDetailsRequest.connectedId).let {
            if (it == null || it.isDataExpired() || getBagTagDetailsRequest.forceUpdate)
                baggageTrackerRepository.getPnrBagTagDetails(getBagTagDetailsRequest)
            else
                flow { emit(Resource.success(it)) }
        }

    /**
     * Only isFromPnrFlow chooses the flow: true gives the PNR tag route flow, false the tag-group
     * tag route flow; tagId does not change which flow is returned.
     */
    override fun getRouteAsFlow(tagId: String, isFromPnrFlow: Boolean) =
        when(isFromPnrFlow){
            true -> baggageTrackerRepository.getPnrTagRouteAsFlow()
            false -> baggageTrackerRepository.getTagGroupTagRouteAsFlow()
        }

    override fun getTagGroupAsFlow() = baggageTrackerRepository.getTagGroupAsFlow()

    /**
     * Same cache-or-remote rule as getPnrBagTagDetails, but it reads and refreshes the tag-group
     * store; no bounds check applies here.
     */
    override suspend fun getTagGroupTagDetails(getBagTagDetailsRequest: GetBagTagDetailsRequest) =
        baggageTrackerRepository.getTagGroupTag(getBagTagDetailsRequest.tagNumber, getBagTagDetailsRequest.connectedId).let {
            if (it == null || it.isDataExpired() || getBagTagDetailsRequest.forceUpdate)
                baggageTrackerRepository.getTagGroupTagDetails(getBagTagDetailsRequest)
            else
                flow { emit(Resource.success(it)) }
        }

    override suspend fun createGroupId(request: CreateNewTagGroupRequest) =
        baggageTrackerRepository.createGroupId(request)

    override suspend fun deleteFromMyBags(request: BaggageTrackerMyBagsCardDeleteRequest) {
        // A PNR card deletes a single bound by boundId, while a tag-group card deletes the whole
        // group by groupId.
        when (request) {
            is BaggageTrackerMyBagsCardDeleteRequest.FromPnrBound -> {
                baggageTrackerRepository.deleteBound(request.boundId)
            }
            is BaggageTrackerMyBagsCardDeleteRequest.FromTagGroup -> {
                baggageTrackerRepository.deleteTagGroup(request.groupId)
            }
        }
    }




}
