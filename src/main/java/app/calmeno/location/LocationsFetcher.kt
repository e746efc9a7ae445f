/*
 * Keeps the flight's route path and last-updated time in uiState in step with the stored location
 * timestamps. fetchLocations collects the repository's timestamp flow, keyed by the request's
 * flight number, departure date, origin and destination, and passes each emission to
 * LocationsEmitter. An empty list triggers fetchRemoteDataAndStore instead of a state update.
 * Otherwise the stored locations are read and converted to map points, and they are prefixed with
 * the departure airport when its coordinates are known. The path and the formatted last-updated
 * time are then written to state.
 */
package app.calmeno.location

import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.calmeNo.core.models.CaltaRixRequest
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class LocationsFetcher(
    private val viewModel: CaltaRixViewModel,
    private val request: CaltaRixRequest
) {
    /**
     * Null request fields become empty strings, and the same four keys are reused for every
     * repository call below.
     */
    suspend fun fetchLocations() {
        viewModel.flightTrackingUseCase.repository.getLocationsFlow(
            request.flightNumber.orEmpty(),
            request.departureDate.orEmpty(),
            request.origin.orEmpty(),
            request.destination.orEmpty()
        ).collect(LocationsEmitter(viewModel, request))
    }

    private class LocationsEmitter(
        private val viewModel: CaltaRixViewModel,
        private val request: CaltaRixRequest
    ) : FlowCollector<List<Long>> {
        override suspend fun emit(locationTimeStamp: List<Long>) {
            handleLocations(locationTimeStamp)
        }

        /**
         * When the list is empty, the method returns the result of fetchRemoteDataAndStore and
         * never reaches the state update.
         */
        private suspend fun handleLocations(locationTimeStamp: List<Long>?) {
            // Nothing stored yet: fetch the remote data instead
            val lastTimestamp =
                locationTimeStamp?.lastOrNull() ?: return viewModel.flightTrackingUseCase.fetchRemoteDataAndStore(
                    request,
                    viewModel.uiState.value.caltaRixUIData?.flightId ?: "",
                    viewModel.uiState.value.caltaRixUIData?.flightType ?: ""
                )

            val locations = viewModel.flightTrackingUseCase.getFlightLocations(
                request.flightNumber.orEmpty(),
                request.departureDate.orEmpty(),
                request.origin.orEmpty(),
                request.destination.orEmpty()
            )

            val lastUpdatedTime = viewModel.flightTrackingUseCase.repository.getLastUpdatedTime(
                request.flightNumber.orEmpty(),
                request.departureDate.orEmpty(),
                request.origin.orEmpty(),
                request.destination.orEmpty()
            )
            // Converts the stored UTC timestamp to the device's time zone as "h:mm a", and a null
            // value is passed in as an empty string.
            val formatedLastupdated = DateUtils.convertUtcToCurrentTimeZone(
                lastUpdatedTime ?: "",
                "yyyy-MM-dd'T'HH:mm:ss",
                "h:mm a"
            )
            // Any location whose lat or lng is missing or not numeric is dropped. For example, lat
            // "12.5" with lng "abc" yields no point.
            val latLngPath = locations.mapNotNull { location ->
                val latitude = location.lat?.toDoubleOrNull()
                val longitude = location.lng?.toDoubleOrNull()

                if (latitude != null && longitude != null) LatLng(
                    latitude,
                    longitude
                ) else null
            }.toMutableList()
            // The departure airport is inserted at index 0 so the drawn path starts at the origin.
            // It is added only when both coordinates are present.
            viewModel.uiState.value.departedAirportDetails?.latitude?.toDouble()?.let { latitude ->
                viewModel.uiState.value.departedAirportDetails?.longitude?.toDouble()
                    ?.let { longitude ->
                        latLngPath.add(0, LatLng(latitude, longitude))
                    }
            }
            // Only the route and lastUpdated fields are replaced. The path is stored as a new
            // ArrayList built from latLngPath.
            viewModel.uiState.update { state ->
                state.copy(
                    getFlightRoutePosition = ArrayList(latLngPath),
                    lastUpdated = formatedLastupdated
                )
            }
        }
    }
}
