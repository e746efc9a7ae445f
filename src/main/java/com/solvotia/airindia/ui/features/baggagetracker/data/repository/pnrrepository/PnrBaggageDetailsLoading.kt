/*
 * Supplies a loading-state Resource carrying no data, as a suspend callback with no arguments, for
 * the loading stage of PNR baggage details.
 */
package com.solvotia.airindia.ui.features.baggagetracker.data.repository.pnrrepository

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrDBData

internal class PnrBaggageDetailsLoading : suspend () -> Resource<BaggageTrackerPnrDBData> {
    override suspend fun invoke(): Resource<BaggageTrackerPnrDBData> {
        return Resource.Companion.loading(null)
    }
}
