package app.flightstatus3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.flightstatus.core.models.request.Flight
import com.solvotia.airindia.ui.features.flightstatus.core.models.request.FlightStatusRequest
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class FlightStatusViewModel() : ViewModel() {

    fun refreshFlightStatuses() {
        viewModelScope.launch {
            // collectLatest cancels this block whenever the followed-flights list emits again, so
            // requests are always rebuilt from the newest list.
            flightStatusUseCase.repository.getAllFollowedFlights().collectLatest { flightsData ->
                val allFlightRequests = flightsData.map { data ->
                    val origin = data.flights?.firstOrNull()?.origin?.departureLocalTime
                    val destination = data.flights?.lastOrNull()?.destination?.arrivalLocalTime
                    val flightNumber = data.flightNumber

                    // Each followed flight gets its own single-flight request, and the carrier
                    // code is fixed to "AI".
                    FlightStatusRequest(
                        flights = listOf(
                            Flight(
                                "AI",
                                DateUtils.convertTimestampToString(origin, "yyyy-MM-dd", "yyyy-MM-dd'T'HH:mm:ss"),
                                DateUtils.convertTimestampToString(destination, "yyyy-MM-dd", "yyyy-MM-dd'T'HH:mm:ss"),
                                flightNumber,
                                data.flights?.firstOrNull()?.origin?.airportCode,
                                data.flights?.lastOrNull()?.destination?.airportCode
                            )
                        )
                    )
                }

                // Fetch statuses for each flight request
                allFlightRequests.map { flightRequest ->
                    fetchFlightStatus(data = flightRequest)
                }
            }
        }
    }

    /**
     * This runs in viewModelScope, so it is cancelled if the ViewModel is cleared before the
     * repository call finishes.
     */
    fun unfollowArrivedFlights() {
        viewModelScope.launch {
            flightStatusUseCase.repository.unfollowInvalidStateFlights()
        }
    }


    fun updateFollowFlight(
        flightNumber: String,
        isFollow: Boolean
    ) {
        viewModelScope.launch {
            // The stored follow flag is written before setFlightFollowStatus runs in the same
            // coroutine.
            flightStatusUseCase.repository.updateIsFollow(flightNumber, isFollow)
            setFlightFollowStatus(flightNumber, isFollow)
        }
    }
}
