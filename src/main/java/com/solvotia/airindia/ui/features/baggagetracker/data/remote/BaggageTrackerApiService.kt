/*
 * Declares the Retrofit endpoints for baggage tracking. Each endpoint is a suspending POST that
 * sends its request object as the body and gets its data wrapped in BaggageTrackerResponse. The
 * PNR lookup returns a list of records, while the tag lookup returns a single one.
 */
package com.solvotia.airindia.ui.features.baggagetracker.data.remote

import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.BaggageTrackerResponse
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getPnrBaggageDetails.request.GetPnrBaggageDetailsRequest
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getPnrBaggageDetails.response.BaggageTrackerPnrData
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getTagDetails.request.GetBagTagDetailsRequest
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getTagDetails.response.BaggageTrackerTagData
import retrofit2.http.Body
import retrofit2.http.POST

interface BaggageTrackerApiService {
    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL's path.
     */
    @POST("airline-baggage/v1/baggage/track-by-pnr")
    suspend fun getPnrBaggageDetails(@Body getPnrDetailRequest: GetPnrBaggageDetailsRequest):
            BaggageTrackerResponse<List<BaggageTrackerPnrData>>

    /**
     * Unlike the PNR call, a tag lookup yields one record rather than a list.
     */
    @POST("airline-baggage/v1/baggage/track-by-tag")
    suspend fun getTagDetails(@Body params: GetBagTagDetailsRequest):
            BaggageTrackerResponse<BaggageTrackerTagData>
}
