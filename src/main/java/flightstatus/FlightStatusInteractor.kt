package flightstatus

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.flightstatus2.FlightStatusInteractor
import com.solvotia.airindia.ui.features.boardingpass.presentation.ExternalBoardingPassRoute
import com.solvotia.airindia.ui.features.flightstatus.core.models.FlightStatusDeepLinkData
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.features.home.presentation.HomeRoute

/** The Flight Status destination and the boarding pass's flight status, under the name their callers use. */
@Composable
fun flightStatusInteractor(
    baseUIState: BaseUIState,
    setBaseUIState: (BaseUIState) -> Unit,
    flightStatusDeeplinkData: FlightStatusDeepLinkData? = null,
    externalNavigation: ((ExternalBoardingPassRoute, Any?) -> Unit)? = null,
    navController: NavController? = null,
    homeRoute: ((HomeRoute, Any?) -> Unit)? = null,
) = FlightStatusInteractor(
    baseUIState = baseUIState,
    setBaseUIState = setBaseUIState,
    deepLinkData = flightStatusDeeplinkData,
    externalBoardingPassHandler = externalNavigation,
    navController = navController,
    homeRouteHandler = homeRoute,
)
