/*
 * Loading callback for a tag-details lookup that returns Resource.loading(null), a loading state
 * with no tag data.
 */
package com.solvotia.airindia.ui.features.baggagetracker.data.repository.tagrepository

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.baggagetracker.data.local.tagDao.BaggageTrackerTagGroupTagDBData

class TagGroupTagDetailsLoading :
    suspend () -> Resource<BaggageTrackerTagGroupTagDBData> {
    override suspend fun invoke(): Resource<BaggageTrackerTagGroupTagDBData> {
        return Resource.loading(null)
    }
}
