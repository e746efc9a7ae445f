/*
 * Error callback for a tag-details lookup: for any string and response it receives, it delegates
 * to the repository's handleError with the existing tag, request and resource fixed when the
 * callback was built.
 */
package com.solvotia.airindia.ui.features.baggagetracker.data.repository.tagrepository

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.BaggageTrackerResponse
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getTagDetails.request.GetBagTagDetailsRequest
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getTagDetails.response.BaggageTrackerTagData
import com.solvotia.airindia.ui.features.baggagetracker.data.local.tagDao.BaggageTrackerTagGroupTagDBData

/**
 * existingTag may be null and is handed to handleError unchanged, together with request and
 * resource.
 */
class TagGroupTagDetailsError(
    private val repository: BaggageTrackerTagRepositoryImpl,
    private val existingTag: BaggageTrackerTagGroupTagDBData?,
    private val request: GetBagTagDetailsRequest,
    private val resource: Resource<BaggageTrackerResponse<BaggageTrackerTagData>>
) : suspend (String, BaggageTrackerResponse<BaggageTrackerTagData>) -> Resource<BaggageTrackerTagGroupTagDBData> {
    override suspend fun invoke(
        s: String,
        response: BaggageTrackerResponse<BaggageTrackerTagData>
    ): Resource<BaggageTrackerTagGroupTagDBData> {
        // The result is whatever handleError produces for those captured values.
        return repository.handleError(existingTag, request, resource)
    }
}
