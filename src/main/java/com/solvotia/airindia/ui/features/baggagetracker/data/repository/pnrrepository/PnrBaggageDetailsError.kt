/*
 * Adapts the repository's error handling to a suspend callback that takes an error description and
 * an API response. The returned Resource comes from handleError applied to the Resource captured
 * at construction, so the failure reported is whatever that captured Resource holds.
 */
package com.solvotia.airindia.ui.features.baggagetracker.data.repository.pnrrepository

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.BaggageTrackerResponse
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getPnrBaggageDetails.response.BaggageTrackerPnrData
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrDBData

internal class PnrBaggageDetailsError(
    private val repository: BaggageTrackerPnrRepositoryImpl,
    private val res: Resource<BaggageTrackerResponse<List<BaggageTrackerPnrData>>>
) : suspend (String, BaggageTrackerResponse<List<BaggageTrackerPnrData>>) -> Resource<BaggageTrackerPnrDBData> {
    override suspend fun invoke(
        errDesc: String,
        apiData: BaggageTrackerResponse<List<BaggageTrackerPnrData>>
    ): Resource<BaggageTrackerPnrDBData> = repository.handleError(res)
}
