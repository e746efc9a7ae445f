/*
 * Runs the repository's success handling for a PNR baggage-details request as a suspend callback
 * taking an API response. It holds the repository's shared pnrDBMutex for the whole call, so
 * handlers sharing that mutex run handleSuccess one at a time.
 */
package com.solvotia.airindia.ui.features.baggagetracker.data.repository.pnrrepository

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.BaggageTrackerResponse
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getPnrBaggageDetails.request.GetPnrBaggageDetailsRequest
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getPnrBaggageDetails.response.BaggageTrackerPnrData
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrDBData

internal class PnrBaggageDetailsHandler(
    private val repository: BaggageTrackerPnrRepositoryImpl,
    private val getPnrDetailRequest: GetPnrBaggageDetailsRequest,
    private val res: Resource<BaggageTrackerResponse<List<BaggageTrackerPnrData>>>
) : suspend (BaggageTrackerResponse<List<BaggageTrackerPnrData>>) -> Resource<BaggageTrackerPnrDBData> {
    /**
     * The result is built from the request and Resource given at construction; handleSuccess is
     * not passed apiData.
     */
    override suspend fun invoke(apiData: BaggageTrackerResponse<List<BaggageTrackerPnrData>>): Resource<BaggageTrackerPnrDBData> {
        val mutex = repository.pnrDBMutex
        // lock suspends until the mutex is free, and a null owner means unlock performs no owner
        // check.
        mutex.lock(null)
        try {
            return repository.handleSuccess(getPnrDetailRequest, res)
        } finally {
            // Unlocking in finally frees the mutex even if handleSuccess throws or the coroutine
            // is cancelled; without it, every later handler would wait forever.
            mutex.unlock(null)
        }
    }
}
