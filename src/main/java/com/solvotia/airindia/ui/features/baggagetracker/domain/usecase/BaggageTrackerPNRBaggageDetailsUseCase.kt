/*
 * Loads baggage details for a PNR and last name on the IO dispatcher. It returns the cached
 * database copy when that copy is usable, and otherwise fetches from the network through the
 * repository.
 */
package com.solvotia.airindia.ui.features.baggagetracker.domain.usecase

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.isDataExpired
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getPnrBaggageDetails.request.GetPnrBaggageDetailsRequest
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrDBData
import com.solvotia.airindia.ui.features.baggagetracker.data.repository.BaggageTrackerPnrRepository
import com.solvotia.airindia.ui.features.baggagetracker.domain.BaggageTrackerUseCaseAsync
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class BaggageTrackerPNRBaggageDetailsUseCase(
    private val pnrRepository: BaggageTrackerPnrRepository,
) : BaggageTrackerUseCaseAsync<GetPnrBaggageDetailsRequest, Resource<BaggageTrackerPnrDBData?>?> {

    override suspend fun execute(data: GetPnrBaggageDetailsRequest): Resource<BaggageTrackerPnrDBData?>? {
        return withContext(Dispatchers.IO) {
            // Looks up the cached entry using both the PNR and the last name. A null result means
            // nothing is cached, which forces the network path.
            val pnrFromDB = pnrRepository.getPnrDetailsFromDB(data.pnr, data.lastName)
            // Fetch from the network when there is no usable cached data or an update is forced
            if (pnrFromDB == null
                || pnrFromDB.pnr.isDataExpired()
                || data.forceUpdate == true
                || pnrFromDB.bounds.isEmpty()
            ) {
                pnrRepository.getPnrBaggageDetails(
                    getPnrDetailRequest = data.copy(
                        isFromMyTrips = if (data.isFromMyTrips) {
                            true
                        } else {
                            // The request keeps a My Trips origin already recorded on the cached
                            // PNR. With no cached entry, this falls back to false.
                            pnrFromDB?.pnr?.fromMyTrip ?: false
                        }
                    ),
                )
            } else {
                // A cached result is returned only after a fixed two-second pause.
                delay(2.toDuration(DurationUnit.SECONDS))
                // The cache path always wraps its data as success, so any error result can come
                // only from the network path.
                Resource.success(pnrFromDB)
            }
        }
    }

}
