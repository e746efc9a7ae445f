package com.solvotia.airindia.ui.features.baggagetracker.data.repository

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerTag
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.BaggageTrackerResponse
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getTagDetails.request.GetBagTagDetailsRequest
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getTagDetails.response.BaggageTrackerTagData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Builds a cold [Flow] for a tag-details result that delegates to [emitTagDetails] for the
 * success, error, and loading cases.
 *
 * @receiver The repository instance owning the emit helpers.
 * @param resource `Resource` returned by the remote data source for this request.
 * @param existingTag Tag already known for this request.
 * @param request Source request (tag number and connected id).
 * @return A cold [Flow] emitting the resolved tag or error resources.
 */
internal fun BaggageTrackerRepositoryImpl.tagDetailsFlow(
    resource: Resource<BaggageTrackerResponse<BaggageTrackerTagData>>,
    existingTag: BaggageTrackerTag,
    request: GetBagTagDetailsRequest,
) = flow<Resource<BaggageTrackerTag>> {
     // The work runs on each collection, not at creation. A SUCCESS resource is stored again every
     // time the flow is collected, and nothing is fetched or written if it is never collected.
     emitTagDetails(
        collector = this,
        res = resource,
        existingTag,
        request = request
    )
}
