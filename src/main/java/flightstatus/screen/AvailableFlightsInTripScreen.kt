/*
 * Shows the legs of one trip as a full-screen list under a back button whose label is the trip's
 * route. The system back press and that button both go through resetAndNavigate, which clears the
 * trip data from the state and then picks where to leave to. The isLoading flag lives in this
 * screen and is handed to the list builder. While the flag is true, the title shows the loading
 * text instead of the route.
 */
package flightstatus.screen

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.syrirex.interactor.AEyeExternalRoute
import app.flightstatus2.FlightStatusRoute
import app.mytrip.interactor.BackNavRoute
import app.ui.button.LabeledButton
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.features.flightstatus.presentation.state.FlightStatusUIState
import com.solvotia.airindia.ui.ui.theme.aiLightOnPrimary

/**
 * The Scaffold content below ignores the padding it is given, so the lint check for that is
 * silenced.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun AvailableFlightsInTripScreen(
    uiState: FlightStatusUIState,
    flightStatusNavigation: (FlightStatusRoute, Any?) -> Unit,
    setFlightStatusActions: (FlightStatusUIState) -> Unit,
    routeAction: ((BackNavRoute, Any?) -> Unit)? = null,
    resultAction: ((AEyeExternalRoute, Any?) -> Unit)? = null
) {
    // Remembered across recompositions and shared with PnrTripsListBuilder. The title reads it on
    // each recomposition.
    val isLoading = remember { mutableStateOf(false) }
    val context = LocalContext.current
    OnPageLoadEvent("Available Flights in Trip")

    // The system back press takes the same path as the title button, so both exits clear the trip
    // data first.
    BackHandler {
        resetAndNavigate(uiState, flightStatusNavigation, setFlightStatusActions, routeAction, resultAction)
    }

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(aiLightOnPrimary, RectangleShape)
            .statusBarsPadding(),

        topBar = {
            val titleText = if (isLoading.value) {
                stringResource(R.string.loading)
            } else {
                // The route runs from the first leg's departure to the last leg's arrival. For
                // example, legs del→bom and bom→blr give "DEL - BLR". A null or empty list gives "
                // - ".
                val start = uiState.tripItemsList?.firstOrNull()?.departure?.uppercase() ?: ""
                val end = uiState.tripItemsList?.lastOrNull()?.arrival?.uppercase() ?: ""
                "$start - $end"
            }

            LabeledButton(
                icon = R.drawable.android_ic_fs_back_arrow,
                text = titleText,
                onClick = {
                    resetAndNavigate(uiState, flightStatusNavigation, setFlightStatusActions, routeAction, resultAction)
                }
            )
        }
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 24.dp, end = 24.dp)
                .background(aiLightOnPrimary, RectangleShape)
        ) {
            // The 100dp bottom padding leaves empty scroll space after the last row.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(bottom = 100.dp),
                content = PnrTripsListBuilder(uiState, isLoading, flightStatusNavigation)
            )
        }
    }
}

/**
 * Shared exit path for this screen. It resets the trip fields through setFlightStatusActions and
 * then calls exactly one of the three navigation callbacks.
 */
fun resetAndNavigate(
    uiState: FlightStatusUIState,
    flightStatusNavigation: (FlightStatusRoute, Any?) -> Unit,
    setFlightStatusActions: (FlightStatusUIState) -> Unit,
    routeAction: ((BackNavRoute, Any?) -> Unit)?,
    resultAction: ((AEyeExternalRoute, Any?) -> Unit)?
) {
    // The trip fields are cleared before any navigation callback runs, so the state is already
    // reset when the next route starts.
    setFlightStatusActions(uiState.copy(addTripResponse = null, tripItemsList = null))

    // The order sets the priority: routeAction wins over resultAction. FLIGHT_STATUS is used only
    // when both are null.
    when {
        routeAction != null -> routeAction(BackNavRoute.BACK_ROUTE, null)
        resultAction != null -> resultAction(AEyeExternalRoute.AYE_RESULT, null)
        else -> flightStatusNavigation(FlightStatusRoute.FLIGHT_STATUS, null)
    }
}
