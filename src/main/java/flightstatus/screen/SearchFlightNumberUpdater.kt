/*
 * Produces a new uiState when the flight number or phase changes, copying the uiState captured at
 * construction and passing the result to onStateChange.
 */
package flightstatus.screen

import com.solvotia.airindia.ui.features.flightstatus.presentation.state.FlightPhase
import com.solvotia.airindia.ui.features.flightstatus.presentation.state.FlightStatusUIState
import com.solvotia.airindia.ui.features.flightstatus.presentation.state.SearchFlightTabData

internal class SearchFlightNumberUpdater(
    private val onStateChange: (FlightStatusUIState) -> Unit,
    private val uiState: FlightStatusUIState
) : (String, Int) -> Unit {
    override fun invoke(p1: String, p2: Int) {
        // Phase index 0 means DEPARTING and any other value means ARRIVING. pagerState goes back
        // to 0.
        val updated = uiState.copy(
            searchFlightTabData = uiState.searchFlightTabData.copy(
                flightNumber = p1,
                flightPhase = if (p2 == 0) FlightPhase.DEPARTING else FlightPhase.ARRIVING
            ),
            pagerState = 0
        )
        onStateChange(updated)
    }
}
