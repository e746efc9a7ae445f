package app.ixvaro.usecase

import android.location.Location
import app.airindia.repository.AirIndiaRepository
import app.bookflight.domain.BookFlightContract
import app.flightsearch.api.FlightSearchFetcher
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.ixvaro.data.model.FlightSearchRequest
import com.solvotia.airindia.ui.features.ixvaro.data.model.MapAirportDetails

/**
 * functions to get default airport and near by airport list
 *
 * @property appUseCaseProvider
 * @property mapSearchRepository
 * @property bookFlightUseCaseProvider
 */
class MapSearchUseCase @Inject constructor(
    internal val appUseCaseProvider: AirIndiaRepository,
    private val mapSearchRepository: FlightSearchFetcher,
    internal val bookFlightUseCaseProvider: BookFlightContract
) {
    /**
     * Function used to get default airport list.
     *
     * @return the airport details for the given code
     */
    suspend fun getDefaultAirportList(airportCode:String): AirportDetails? =
        appUseCaseProvider.findAirport(airportCode).first()

    /**
     * Returns the landscape image URL of the given airport, or an empty string.
     */
    suspend fun getDestinationImageAirportData(airportCode:String): String {
        // Returns an empty string when the airport or its image URL is null, so callers must treat
        // "" as no image.
        return appUseCaseProvider.getAirportDetails(airportCode).first()?.landscapeImgUrl ?: ""
    }

    /**
     * Only the first emission of the airport list is used, so later updates are not seen by this
     * call.
     */
    internal val repository get() = mapSearchRepository

    /** Searches destinations from the request's origin and turns them into map markers. */
    fun getDestinationMarkers(request: FlightSearchRequest): Flow<Resource<List<MapAirportDetails>>> =
        flow { MapSearchDestinationMarkers(this@MapSearchUseCase, request)(this) }

    suspend fun getNearestAirportList(location: Location): List<AirportDetails> {
      // A null airport list is passed on as an empty list rather than skipping the filter.
      return  appUseCaseProvider.filterNearbyAirports(
            appUseCaseProvider.getAllAirports().first() ?: emptyList(), location
        )?.filterNotNull().orEmpty()

    }

}
