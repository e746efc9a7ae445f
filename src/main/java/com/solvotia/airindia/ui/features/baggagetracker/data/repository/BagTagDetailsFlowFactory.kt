/*
 * Wraps the bag tag emitter in a cold flow, with the tag, repository and request fixed once per
 * factory. Each invoke returns a flow bound to one network result, and nothing runs until it is
 * collected.
 */
package com.solvotia.airindia.ui.features.baggagetracker.data.repository

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerTag
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.BaggageTrackerResponse
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getTagDetails.request.GetBagTagDetailsRequest
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getTagDetails.response.BaggageTrackerTagData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class BagTagDetailsFlowFactory(
    private val existingTag: BaggageTrackerTag,
    private val repository: BaggageTrackerRepositoryImpl,
    private val request: GetBagTagDetailsRequest,
) {
    suspend operator fun invoke(
        resource: Resource<out BaggageTrackerResponse<BaggageTrackerTagData>?>,
    ): Flow<Resource<BaggageTrackerTag>> = flow {
        // A fresh emitter is built for each collection, so collecting the same flow twice repeats
        // the storage writes.
        BagTagDetailsEmitter(resource, existingTag, repository, request).collectInto(this)
    }
}
