package recent

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.flightstatus.ui.RecentFlightCard
import app.flightstatus2.FlightStatusRoute
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.features.flightstatus.core.models.request.Flight
import com.solvotia.airindia.ui.features.flightstatus.core.models.request.FlightStatusRequest
import com.solvotia.airindia.ui.features.flightstatus.presentation.state.FlightStatusUIState
import com.solvotia.airindia.ui.ui.theme.AITypography

/**
 * The recent flight-status searches of the search screen. A tap searches the flight again (on the
 * date and direction it was asked with); a long press selects or deselects it, and while some are
 * selected a delete action removes them one by one.
 */
@Composable
fun RecentSearches(
    uiState: FlightStatusUIState,
    setFlightStatusState: (FlightStatusUIState) -> Unit,
    flightStatusNavigation: (FlightStatusRoute, Any?) -> Unit,
    updateFlightStatusState: (FlightStatusUIState) -> Unit,
    deleteRecentSearch: (String) -> Unit,
    onSelectionToggle: (String) -> Unit,
) {
    val recents = uiState.recentFlightStatusSearch.orEmpty()
    if (recents.isEmpty()) return
    Column(modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
        Text(text = stringResource(R.string.recent_searches).uppercase(), style = AITypography.current.overLine)
        for (recent in recents) {
            Spacer(modifier = Modifier.padding(top = 8.dp))
            RecentFlightCard(
                recentFlight = recent,
                onRecentItemClicked = { isLongPress ->
                    if (!isLongPress) {
                        // isDeparting is 0 for a search by departure date, 1 for one by arrival date
                        val flight = Flight(
                            carrierCode = recent.carrierCode,
                            departureDate = recent.timeStamp.takeIf { recent.isDeparting == 0 },
                            arrivalDate = recent.timeStamp.takeIf { recent.isDeparting != 0 },
                            flightNumber = recent.flightNumber,
                            origin = recent.origin,
                            destination = recent.destination
                        )
                        flightStatusNavigation(FlightStatusRoute.FLIGHT_STATUS_DETAIL, FlightStatusRequest(listOf(flight)))
                    }
                },
                onRecentItemClickedWithId = { isLongPress, recentId -> if (isLongPress) onSelectionToggle(recentId) }
            )
        }
        val selected = uiState.selectedRecentSearchItemsToDelete.orEmpty()
        if (selected.isNotEmpty()) {
            TextButton(onClick = {
                selected.forEach(deleteRecentSearch)
                setFlightStatusState(uiState.copy(selectedRecentSearchItemsToDelete = null))
            }) {
                Text(text = stringResource(R.string.delete))
            }
        }
    }
}
