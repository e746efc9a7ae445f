/*
 * Success callback for a tag-details lookup: it runs the repository's handleSuccess while holding
 * the repository's dbMutex, so that call never overlaps other work holding the same lock, and
 * returns its result.
 */
package com.solvotia.airindia.ui.features.baggagetracker.data.repository.tagrepository

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.BaggageTrackerResponse
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getTagDetails.request.GetBagTagDetailsRequest
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getTagDetails.response.BaggageTrackerTagData
import com.solvotia.airindia.ui.features.baggagetracker.data.local.tagDao.BaggageTrackerTagGroupTagDBData

import kotlinx.coroutines.sync.withLock

class TagGroupTagDetailsSuccess(
    private val repository: BaggageTrackerTagRepositoryImpl,
    private val existingTag: BaggageTrackerTagGroupTagDBData?,
    private val request: GetBagTagDetailsRequest,
    private val resource: Resource<BaggageTrackerResponse<BaggageTrackerTagData>>
) : suspend (BaggageTrackerResponse<BaggageTrackerTagData>) -> Resource<BaggageTrackerTagGroupTagDBData> {
    override suspend fun invoke(response: BaggageTrackerResponse<BaggageTrackerTagData>): Resource<BaggageTrackerTagGroupTagDBData> {
        // withLock suspends until the mutex is free and releases it when the block ends, even if
        // handleSuccess throws; because the mutex is not reentrant, handleSuccess must not lock
        // dbMutex again.
        return repository.dbMutex.withLock {
            // Handle success operation
            repository.handleSuccess(existingTag, request, resource)
        }
    }
}
