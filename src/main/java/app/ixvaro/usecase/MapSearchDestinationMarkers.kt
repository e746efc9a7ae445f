/*
 * Turns a flight search for the map into a list of airport markers. The request is fetched through
 * the use case's repository, and each resource that flow emits passes through a private collector.
 * That collector forwards loading and error states, and on success it builds markers. An airport
 * whose coordinates are zero or whose name or city is empty gets those fields filled from a second
 * lookup by airport code. Every marker's favourite flag comes from whether the loaded trip data
 * contains its code.
 */
package app.ixvaro.usecase

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.ixvaro.data.model.FlightSearchRequest
import com.solvotia.airindia.ui.features.ixvaro.data.model.MapAirportDetails
import com.solvotia.airindia.ui.features.ixvaro.data.model.MapSearchResponse
import flightsearch.toAirportDetailsList
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull

class MapSearchDestinationMarkers(
    private val useCase: MapSearchUseCase,
    private val request: FlightSearchRequest,
) {
    /**
     * Suspends until the repository flow completes. Each upstream emission produces one emission
     * on the given collector, whichever of the three handled statuses it carries.
     */
    suspend operator fun invoke(collector: FlowCollector<Resource<List<MapAirportDetails>>>) {
        useCase.repository.fetch(request).collect(DestinationMarkerCollector(useCase, collector))
    }

    private class DestinationMarkerCollector(
        private val useCase: MapSearchUseCase,
        private val collector: FlowCollector<Resource<List<MapAirportDetails>>>,
    ) : FlowCollector<Resource<MapSearchResponse>> {
        override suspend fun emit(value: Resource<MapSearchResponse>) {
            collectResponse(value)
        }

        private suspend fun collectResponse(resource: Resource<MapSearchResponse>) {
            when (resource.status) {
                Status.SUCCESS -> {
                    // Trip data is reloaded on every successful emission and only consulted
                    // through contains on each airport code.
                    val activeTripData = useCase.appUseCaseProvider.loadTripData()
                    val response = resource.data
                    // Codes of airports whose coordinates or names are incomplete in the response
                    val stepsWithMissingData = response?.toAirportDetailsList()
                        ?.filter {
                            // A coordinate of exactly 0.0 counts as missing here and again in the
                            // merge below, so both checks must stay in step.
                            it.latitude == 0.0 ||
                                it.longitude == 0.0 ||
                                it.airportCity.isNullOrEmpty() ||
                                it.airportName.isNullOrEmpty()
                        }
                        ?.mapNotNull { it.airportCode }
                        .orEmpty()
                    // Only the first list that getDataForList emits is used; if it emits nothing,
                    // filteredFlights is null and every marker keeps the response values. An empty
                    // code list is still passed through.
                    val filteredFlights = useCase.appUseCaseProvider.getDataForList(stepsWithMissingData).firstOrNull()
                    // The full response list is mapped again, so complete airports become markers
                    // too, not only the ones that were looked up.
                    val markers = response?.toAirportDetailsList()
                        ?.map { searchAirport ->
                            val filterAirport = filteredFlights?.firstOrNull {
                                it.airportCode == searchAirport.airportCode
                            }
                            if (filterAirport != null) {
                                // Each field is replaced only when it is empty or zero. For
                                // example, latitude 0.0 with the name "Delhi" takes the lookup's
                                // latitude but keeps "Delhi".
                                searchAirport.copy(
                                    airportName = if (searchAirport.airportName.isNullOrEmpty()) {
                                        filterAirport.airportName
                                    } else {
                                        searchAirport.airportName
                                    },
                                    airportCity = if (searchAirport.airportCity.isNullOrEmpty()) {
                                        filterAirport.airportCity
                                    } else {
                                        searchAirport.airportCity
                                    },
                                    latitude = if (searchAirport.latitude == 0.0) {
                                        filterAirport.latitude
                                    } else {
                                        searchAirport.latitude
                                    },
                                    longitude = if (searchAirport.longitude == 0.0) {
                                        filterAirport.longitude
                                    } else {
                                        searchAirport.longitude
                                    },
                                    isFavourite = activeTripData.contains(searchAirport.airportCode),
                                )
                            } else {
                                // With no lookup match, zero coordinates or empty names stay as
                                // the response gave them.
                                searchAirport.copy(
                                    isFavourite = activeTripData.contains(searchAirport.airportCode),
                                )
                            }
                        }
                    // If the response data is null, markers is null and a success carrying null is
                    // emitted.
                    collector.emit(Resource.success(markers))
                }

                // Upstream data is dropped, and a null message becomes an empty string.
                Status.ERROR -> collector.emit(Resource.error(resource.message.orEmpty(), null))
                Status.LOADING -> collector.emit(Resource.loading(null))
            }
        }
    }
}
