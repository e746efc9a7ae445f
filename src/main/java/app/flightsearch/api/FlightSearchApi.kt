package app.flightsearch.api

import com.solvotia.airindia.ui.features.ixvaro.data.model.FlightSearchRequest
import com.solvotia.airindia.ui.features.ixvaro.data.model.MapSearchResponse
import retrofit2.http.Body
import retrofit2.http.POST

// The destination search behind the map: lowest fares from one origin (on the mobile API host).
interface FlightSearchApi {
    @POST("flight-booking/v1/search/destinations")
    suspend fun searchDestinations(@Body request: FlightSearchRequest): MapSearchResponse
}
