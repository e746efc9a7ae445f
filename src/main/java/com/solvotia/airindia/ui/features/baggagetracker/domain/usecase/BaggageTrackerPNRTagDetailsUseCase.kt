/*
 * Returns the stored details for one baggage tag, found by tag number and connected id, or
 * otherwise asks the repository for fresh tag details. All of the work runs on the IO dispatcher.
 */
package com.solvotia.airindia.ui.features.baggagetracker.domain.usecase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.isDataExpired
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getTagDetails.request.GetBagTagDetailsRequest
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrTagDBData
import com.solvotia.airindia.ui.features.baggagetracker.data.repository.BaggageTrackerPnrTagRepository
import com.solvotia.airindia.ui.features.baggagetracker.domain.BaggageTrackerUseCaseAsync

class BaggageTrackerPNRTagDetailsUseCase(
    private val tagRepository: BaggageTrackerPnrTagRepository,
) :
    BaggageTrackerUseCaseAsync<GetBagTagDetailsRequest, Resource<BaggageTrackerPnrTagDBData?>> {

    override suspend fun execute(data: GetBagTagDetailsRequest): Resource<BaggageTrackerPnrTagDBData?> =
        withContext(Dispatchers.IO) {
            // The stored record is read on every call, even when forceUpdate is set, because the
            // check below needs its tag.
            val existingData = tagRepository.getPnrTag(data.tagNumber, data.connectedId)

            // Use the cached tag only when it exists, is still fresh and no refresh was requested
            if (
                existingData?.tag == null ||
                existingData.tag?.let { it.isDataExpired() } == true ||
                data.forceUpdate
            ) {
                // The whole request, forceUpdate included, is passed on, and the repository's
                // Resource is returned unchanged.
                tagRepository.getBagTagDetails(data)
            } else {
                // A record with a present, unexpired tag is returned whole as a success, with no
                // further repository call.
                Resource.success(existingData)
            }
        }

}
