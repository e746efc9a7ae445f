package tracker

import androidx.compose.runtime.Composable
import app.caltarix.screen.CaltaRixInteractor
import app.flightstatus2.FlightStatusAction
import app.syrirex.interactor.AEyeExternalRoute
import com.solvotia.airindia.ui.features.calmeNo.core.models.CaltaRixUIData
import com.solvotia.airindia.ui.ui.BaseUIState

/** The live flight tracker (map) that the flight-status screen opens, under the name it calls. */
@Composable
fun FlightTrackerContent(
    data: CaltaRixUIData?,
    baseUIState: BaseUIState,
    setBaseUIState: (BaseUIState) -> Unit,
    onFlightStatusAction: ((FlightStatusAction, Any?) -> Unit)?,
    onExternalRoute: ((AEyeExternalRoute, Any?) -> Unit)?,
) = CaltaRixInteractor(data, baseUIState, setBaseUIState, onFlightStatusAction, onExternalRoute)
