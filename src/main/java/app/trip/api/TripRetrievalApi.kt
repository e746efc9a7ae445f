/*
 * Retrofit endpoints for trip data. One call registers a device for a trip, and two calls retrieve
 * trip data, either from a refresh request or by travel document id. Every call sends the app name
 * in an appName header and posts its request object as the body.
 */
package app.trip.api

import com.solvotia.airindia.ui.core.models.DeviceRegistrationDetails
import com.solvotia.airindia.ui.features.mytrip.core.models.RefreshTripData
import com.solvotia.airindia.ui.features.mytrip.core.models.RefreshTripRequest
import com.solvotia.airindia.ui.features.mytrip.core.models.RegisterTripRequest
import com.solvotia.airindia.ui.features.mytrip.core.models.TripTicketRequest
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface TripRetrievalApi {
    @POST("register-device-trip")
    suspend fun registerDevice(
        @Header("appName") appName: String,
        @Body registerTripRequest: RegisterTripRequest
    ): DeviceRegistrationDetails

    @POST("retrieve-pnr")
    suspend fun retrieveTrip(
        @Header("appName") appName: String,
        @Body refreshTripRequest: RefreshTripRequest
    ): RefreshTripData

    /**
     * Returns the same RefreshTripData type as retrieveTrip, so callers can handle both lookups in
     * the same way.
     */
    @POST("retrieve-pnr-traveldocid")
    suspend fun retrieveTripByTravelDocId(
        @Header("appName") appName: String,
        @Body tripTicketRequest: TripTicketRequest
    ): RefreshTripData
}
