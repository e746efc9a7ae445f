package com.solvotia.airindia.ui.features.baggagetracker.data.repository

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getPnrBaggageDetails.request.GetPnrBaggageDetailsRequest
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.BaggageTrackerMyBagsCardDeleteRequest
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrBoundDBData
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrDBData
import kotlinx.coroutines.flow.Flow

/**
 * Stored PNR data. getAllPNRData keeps emitting as the stored data changes, and its items are
 * typed nullable, so collectors must handle null entries.
 */
interface BaggageTrackerPnrRepository {

    /**
     * Keep observing the stored PNR data
     */
    fun getAllPNRData(): Flow<List<BaggageTrackerPnrDBData>>

    /**
     * Fetches PNR baggage details.
     *
     * @param getPnrDetailRequest The request object containing the PNR information.
     * @return A [Resource] containing the [BaggageTrackerPnrDBData] if successful, or an error.
     */
    suspend fun getPnrBaggageDetails(getPnrDetailRequest: GetPnrBaggageDetailsRequest):
            Resource<BaggageTrackerPnrDBData?>

    /**
     * Retrieves PNR details from the local database using the provided PNR and last name.
     *
     * @param pnr The PNR identifier to search for.
     * @param lastName The last name associated with the booking.
     * @return The [BaggageTrackerPnrDBData] matching the criteria, or null if not found.
     */
    suspend fun getPnrDetailsFromDB(
        pnr: String,
        lastName: String
    ): BaggageTrackerPnrDBData?

    /**
     * Retrieves details of a specific bound associated with a PNR.
     *
     * @param boundID The ID of the bound to retrieve.
     * @return The [BaggageTrackerPnrBoundDBData] matching the criteria, or null if not found.
     */
    suspend fun getBoundDetails(boundID: String): BaggageTrackerPnrBoundDBData?

    suspend fun delete(request: BaggageTrackerMyBagsCardDeleteRequest.DeleteBound)

    /**
     * This overload is chosen by the request's static type. It takes a DeletePNR request, whereas
     * the one above takes a DeleteBound request.
     */
    suspend fun delete(request: BaggageTrackerMyBagsCardDeleteRequest.DeletePNR)

    suspend fun deleteOldData()
}
