package app.flightstatus2

import androidx.compose.runtime.Composable
import app.syrirex.interactor.AEyeExternalRoute
import com.solvotia.airindia.ui.features.flightstatus.core.models.request.Flight
import com.solvotia.airindia.ui.ui.BaseUIState

/** The flight status of a scanned boarding pass (A-Eye), under the name its caller uses. */
@Composable
fun flightStatusInteractor(
    uiState: BaseUIState,
    setUiState: (BaseUIState) -> Unit,
    onExternalNavigation: ((AEyeExternalRoute, Any?) -> Unit)? = null,
    flightInfo: Flight? = null,
) = FlightStatusInteractor(
    baseUIState = uiState,
    setBaseUIState = setUiState,
    deepLinkFlightRequest = flightInfo,
    aeyeExternalHandler = onExternalNavigation,
)
