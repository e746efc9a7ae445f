/*
 * Feeds the shared network status view from two states. Visibility and last update time come from
 * the flight status state, and connectivity comes from the base state. The local update time is
 * taken from the first flight in the map.
 */
package flightstatus.screen

import com.solvotia.airindia.ui.core.presentation.NetWorkStatusView
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.FlightStatusUIData
import com.solvotia.airindia.ui.features.flightstatus.presentation.state.FlightStatusUIState
import com.solvotia.airindia.ui.ui.BaseUIState
import androidx.compose.runtime.Composable

@Composable
private fun NetworkStatusContent(
    uiState: FlightStatusUIState,
    baseUiState: BaseUIState,
    connectionChange: (Boolean) -> Unit,
    flightList: LinkedHashMap<String, FlightStatusUIData>,
) {
    NetWorkStatusView(
        connectivityVisibility = uiState.connectivityVisibility,
        lastUpdateTime = uiState.lastUpdateTime,
        isNetworkConnected = baseUiState.isConnected(),
        connectionChange = connectionChange,
        lastUpdateLocalTime = flightList.values.firstOrNull()?.lastUpdatedLocalTime
    )
}
