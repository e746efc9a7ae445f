/*
 * Shows a live flight-tracking screen and starts the view model's background work for one flight.
 * When first composed, it marks the status bar transparent, seeds the view model's state with the
 * passed flight data and builds one request from it. The same request feeds three jobs: tracking,
 * status collection and location fetching. Each job is stored on the view model, cancelled before
 * it is started again, and cancelled again on back press. The back press also resets the screen
 * state.
 */
package app.caltarix.screen

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import app.syrirex.interactor.AEyeExternalRoute
import app.calmeno.location.CaltaRixViewModel
import app.calmeno.location.airportDetailsCoroutine
import app.calmeno.location.aldeViaCollector
import app.calmeno.location.aldeViaCoroutine
import app.calmeno.location.locationsFetcher
import app.calmeno.location.onBackPressAction
import app.flightstatus2.FlightStatusAction
import com.solvotia.airindia.ui.features.calmeNo.core.models.CaltaRixRequest
import com.solvotia.airindia.ui.features.calmeNo.core.models.CaltaRixUIData
import com.solvotia.airindia.ui.features.calmeNo.presentation.state.CaltaRixUIState
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.aiTransparent
import androidx.compose.ui.platform.LocalDensity
import calmeno.ui.CaltaRixContent
import status.FlightArrivalStatus
import flightstate.FlightArrivalStatusResolver
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CaltaRixInteractor(
    data: CaltaRixUIData? = null,
    baseUIState: BaseUIState,
    setBaseUIState: (data: BaseUIState) -> Unit,
    onFlightStatusAction: ((FlightStatusAction, Any?) -> Unit)? = null,
    onExternalRoute: ((AEyeExternalRoute, Any?) -> Unit)? = null,
) {
    // Hilt provides the view model, so the jobs stored on it belong to its scope rather than to
    // this composable.
    val viewModel: CaltaRixViewModel = hiltViewModel()

    val uiGotoState by viewModel.uiStateFlow.collectAsStateWithLifecycle()

    val density = LocalDensity.current
    // The sheet state is created only once, using the density of the first composition. Because
    // the hidden state is skipped, the sheet can move only between partially expanded and
    // expanded.
    val sheetState = remember {
        SheetState(
            skipPartiallyExpanded = false,
            density = density,
            initialValue = SheetValue.PartiallyExpanded,
            confirmValueChange = { true },
            skipHiddenState = true,
        )
    }
    val sheetStateHolder = rememberBottomSheetScaffoldState(bottomSheetState = sheetState)

    // With a Unit key, this effect runs each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        setBaseUIState(
            baseUIState.copy(
                statusBarColor = aiTransparent
            )
        )
        // This clears any error, tracking data and timestamp left from an earlier flight before
        // new results arrive.
        viewModel.uiState.update {
            it.copy(
                isError = false,
                trackingFlightData = null,
                lastUpdated = null,
                caltaRixUIData = data
            )
        }
        val origin = data?.origin.orEmpty()
        val destination = data?.destination.orEmpty()

        // Missing fields become empty strings, so the request is always built even when data is
        // null.
        val request =
            CaltaRixRequest(
                "AI",
                data?.departureDate.orEmpty(),
                data?.flightNumber.orEmpty(),
                data?.origin.orEmpty(),
                data?.destination.orEmpty(),
            )
        viewModel.apply {
            // Cancelling first means the screen coming back never leaves two copies of a job
            // collecting into the same state.
            intervalJob?.cancel()
            trackingJob?.cancel()
            statusJob?.cancel()
            // Kick off all async flows using the request data
            trackingJob = viewModelScope.launch {
                // Launched as a child of trackingJob, so it keeps running after this composable
                // leaves and stops when trackingJob is cancelled.
                launch {
                    airportDetailsCoroutine(
                        origin = origin,
                        destination = destination,
                    )
                }
                aldeViaCoroutine(request)
            }
            // These jobs run in viewModelScope, so leaving the screen another way does not stop
            // them. Only the back press or the next run of this effect cancels them.
            statusJob = viewModelScope.launch {
                aldeViaCollector(request)
            }
            intervalJob = viewModelScope.launch {
                locationsFetcher(request)
            }
        }
    }

    CaltaRixContent(
        caltaRixUIState = uiGotoState,
        onAction = onFlightStatusAction,
        onResult = onExternalRoute,
        baseUIState = baseUIState,
        setBaseUIState = setBaseUIState,
        bottomSheetScaffoldState = sheetStateHolder,
        onBackPress = {
            viewModel.apply {
                // The flight state is read below before the reset on the last line, because after
                // that reset it would be empty and never match ARRIVED.
                statusJob?.cancel()
                intervalJob?.cancel()
                trackingJob?.cancel()
                // Run the back-press action once the flight has arrived
                val flightState = uiState.value.caltaRixUIData?.flightState.orEmpty()
                if (FlightArrivalStatusResolver.resolve(flightState) == FlightArrivalStatus.ARRIVED) {
                    viewModel.viewModelScope.launch {
                        onBackPressAction()
                    }
                }
                uiState.update { CaltaRixUIState() }
            }
        },
    )
}
