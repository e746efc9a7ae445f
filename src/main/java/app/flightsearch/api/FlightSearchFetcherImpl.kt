package app.flightsearch.api

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.networkBoundResource
import com.solvotia.airindia.ui.features.ixvaro.data.model.FlightSearchRequest
import com.solvotia.airindia.ui.features.ixvaro.data.model.MapSearchResponse
import kotlinx.coroutines.flow.Flow

// Runs the map's destination search through the flight search service.
class FlightSearchFetcherImpl(private val flightSearchApi: FlightSearchApi) : FlightSearchFetcher {
    override fun fetch(flightSearchRequest: FlightSearchRequest): Flow<Resource<MapSearchResponse>> =
        networkBoundResource { flightSearchApi.searchDestinations(flightSearchRequest) }
}
