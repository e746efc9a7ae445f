/*
 * Runs when the flight status screen starts: it prepares the view model and drops expired flights,
 * then turns at most one deep-link input into a flight status request or a list of legs, and
 * finally loads the initial data. Every change goes through the view model's mutable UI state,
 * mostly by atomic update. Fetching and route changes are left to view model methods.
 */
package app.flightstatus2

import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.flightstatus.core.models.FlightStatusDeepLinkData
import com.solvotia.airindia.ui.features.flightstatus.core.models.request.Flight
import com.solvotia.airindia.ui.features.flightstatus.core.models.request.FlightStatusRequest
import com.solvotia.airindia.ui.features.mytrip.core.models.Legs
import com.solvotia.airindia.ui.features.mytrip.core.models.toPnrTripItem
import kotlinx.coroutines.flow.update
import app.flightstatus3.FlightStatusViewModel

/** Loads the initial flight status data and applies any deep-link input. */
class FlightStatusInitializer(
    private val viewModel: FlightStatusViewModel,
    private val deepLinkData: FlightStatusDeepLinkData?,
    private val deepLinkLegs: List<Legs>?,
    private val deepLinkFlightRequest: Flight?
) {
    /**
     * Initialization runs, and expired flights are deleted, before any deep-link fetch. Only the
     * first non-null input applies, in the order data, legs, then flight request. The initial data
     * loads last: its first result turns the loader off, so the screen first shows with the
     * deep-link route already set.
     */
    suspend fun invoke() {
        viewModel.initialize()
        viewModel.flightStatusUseCase.flightStatusRepository.deleteExpiredFlights()
        // The mutable state flow behind uiState; writing it here is what the screen observes.
        val _uiState = viewModel.mutableUiState
        if (this.deepLinkData != null) {
            _uiState.update { it.copy(loader = true) }
            // The scheduled date goes from yyyy-MM-dd to yyyyMMdd, and the carrier is the fixed
            // code given as the first argument, not a value from the deep link.
            val flightList = listOf(
                Flight(
                    "AI",
                    DateUtils.convertTimestampToString(
                        this.deepLinkData.scheduledDate.toString(), "yyyy-MM-dd", "yyyyMMdd"
                    ),
                    flightNumber = this.deepLinkData.flightNumber,
                    origin = this.deepLinkData.origin,
                    destination = this.deepLinkData.destination
                )
            )
            val request = FlightStatusRequest(flightList)
            // Here the route is set before the fetch starts, and the fetch is marked as
            // auto-detected.
            viewModel.setFlightStatusRoute(FlightStatusRoute.FLIGHT_STATUS_DETAIL, request, false)
            viewModel.fetchFlightStatus(request, autoDetected = true)
        } else if (this.deepLinkLegs != null && !this.deepLinkLegs.isEmpty()) {
            _uiState.update { it.copy(loader = true) }
            if (this.deepLinkLegs.size == 1) {
                // This assigns a whole state copy instead of using update, so it can overwrite a
                // concurrent change; it clears any earlier trip list before the single-leg fetch.
                val state = viewModel.uiState.value.copy(tripItemsList = null)
                viewModel.mutableUiState.value = state
                val flightCarrier = this.deepLinkLegs.firstOrNull()?.airlineCode?.uppercase()
                val scheduledTime = this.deepLinkLegs.firstOrNull()?.departureDate?.let {
                    // A missing departure date leaves scheduledTime null; otherwise the date is
                    // reformatted from yyyy-MM-dd to the yyyyMMddHHmmss pattern.
                    DateUtils.convertTimestampToString(it, "yyyy-MM-dd", "yyyyMMddHHmmss")
                }
                // Strips the uppercased airline code from the flight number, case-sensitively; for
                // example flightNumber "XY 123" with airlineCode "xy" gives "123".
                val number = this.deepLinkLegs.firstOrNull()?.flightNumber
                    ?.replace(this.deepLinkLegs.firstOrNull()?.airlineCode.toString().uppercase(), "")
                    ?.trim()
                val origin = this.deepLinkLegs.firstOrNull()?.departureCode
                val destination = this.deepLinkLegs.firstOrNull()?.arrivalCode
                val flightList = listOf(
                    Flight(
                        flightCarrier,
                        scheduledTime,
                        flightNumber = number,
                        origin = origin,
                        destination = destination
                    )
                )
                val request = FlightStatusRequest(flightList)
                // In this branch the fetch starts before the route is set, which is the reverse of
                // the deep-link data branch.
                viewModel.fetchFlightStatus(request)
                viewModel.setFlightStatusRoute(FlightStatusRoute.FLIGHT_STATUS_DETAIL, request, false)
            } else {
                // isMultipleLeg is always true here, since this branch needs more than one leg.
                _uiState.update { state ->
                    state.copy(
                        loader = false,
                        tripItemsList = this.deepLinkLegs.map { it.toPnrTripItem() },
                        isMultipleLeg = this.deepLinkLegs.size > 1,
                        route = FlightStatusRoute.FLIGHT_STATUS_LEGS_LISTING
                    )
                }
            }
        } else if (this.deepLinkFlightRequest != null) {
            // The loader is not switched on here, and the route is recorded with null data instead
            // of the request.
            val flightList = listOf(this.deepLinkFlightRequest)
            viewModel.fetchFlightStatus(FlightStatusRequest(flightList))
            viewModel.setFlightStatusRoute(FlightStatusRoute.FLIGHT_STATUS_DETAIL, null, false)
        } else {
            // With no deep-link input, nothing is fetched, so the loader is switched off directly.
            _uiState.update { it.copy(loader = false) }
        }
        viewModel.loadInitialData()
    }
}
