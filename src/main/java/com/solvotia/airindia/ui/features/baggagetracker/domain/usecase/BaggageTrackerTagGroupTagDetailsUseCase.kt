/*
 * Fetches the details of one tag within a tag group for a tag-details request by handing the
 * request to the tag repository on the IO dispatcher.
 */
package com.solvotia.airindia.ui.features.baggagetracker.domain.usecase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getTagDetails.request.GetBagTagDetailsRequest
import com.solvotia.airindia.ui.features.baggagetracker.data.local.tagDao.BaggageTrackerTagGroupTagDBData
import com.solvotia.airindia.ui.features.baggagetracker.data.repository.BaggageTrackerTagRepository
import com.solvotia.airindia.ui.features.baggagetracker.domain.BaggageTrackerUseCaseAsync

class BaggageTrackerTagGroupTagDetailsUseCase(
    private val tagRepository: BaggageTrackerTagRepository,
) : BaggageTrackerUseCaseAsync<GetBagTagDetailsRequest, Resource<BaggageTrackerTagGroupTagDBData?>> {

    /**
     * Unlike the PNR tag use case, this class checks no stored copy and no forceUpdate flag; the
     * request goes to getTagGroupTagDetails unchanged, and its Resource comes back as it is.
     */
    override suspend fun execute(data: GetBagTagDetailsRequest): Resource<BaggageTrackerTagGroupTagDBData?> = withContext(Dispatchers.IO) {
        tagRepository.getTagGroupTagDetails(data)
    }

}
