/*
 * Renders the flight schedule list for a searched route and handles leaving it.
 * FlightScheduleListingScreen hides the bottom navigation and draws the route header and an error
 * view. When a schedule pair is present, it passes the pair to FlightScheduleContent, which lays
 * out the two lists as card sections. Both the system back gesture and the top bar button call
 * navigateBackToFlightStatus, which clears the schedule and error from FlightStatusUIState before
 * routing to FLIGHT_STATUS. State changes go out through the setBaseUIState and
 * setFlightStatusState callbacks rather than being held here.
 */
package flightstatus.screen

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.flightstatus.ui.FlightListCard
import app.flightstatus.ui.RouteHeader
import app.flightstatus2.FlightStatusRoute
import app.ui.button.LabeledButton
import app.ui.flight.NoDataView
import app.ui2.renderSection
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightschedule.Data
import com.solvotia.airindia.ui.features.flightstatus.presentation.state.FlightStatusUIState
import com.solvotia.airindia.ui.features.flightstatus.presentation.state.RouteTravelData
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.aiGreyG50
import com.solvotia.airindia.ui.ui.theme.aiLightOnPrimary
import kotlin.jvm.internal.Ref
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun FlightScheduleListingScreen(
    baseUIState: BaseUIState,
    setBaseUIState: (BaseUIState) -> Unit,
    uiState: FlightStatusUIState,
    flightStatusNavigation: (FlightStatusRoute , data: Any?) -> Unit,
    setFlightStatusState: (FlightStatusUIState) -> Unit
) {
    OnPageLoadEvent("Flight List")
    val context = LocalContext.current
    /* -------- Intercept Back Event -------- */
    BackHandler {
        // Intercepting back replaces the default pop, so the state is cleared the same way as with
        // the top bar button.
        navigateBackToFlightStatus(uiState, setFlightStatusState, flightStatusNavigation)
    }

    // Keyed on the visibility flag, this runs on first composition and again whenever the flag
    // changes, each time forcing it back to false. Once the flag is false, writing false leaves
    // the key unchanged, so the effect does not rerun.
    LaunchedEffect(baseUIState.bottomNavigationVisibility) {
        setBaseUIState(
            baseUIState.copy(bottomNavigationVisibility = false)
        )
    }

    Scaffold(
        modifier = Modifier
                    .fillMaxSize()
                    .background(color = aiLightOnPrimary).navigationBarsPadding().statusBarsPadding(),
        topBar = {
            LabeledButton(
                iconResId = R.drawable.ic_back,
                onClick = {
                    navigateBackToFlightStatus(uiState, setFlightStatusState, flightStatusNavigation)
                },
                contentDescription = stringResource(id = R.string.back)
            )
        }
    ) {
        Column (
            modifier = Modifier
                .fillMaxSize()
                .background(color = aiLightOnPrimary),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ){

            // Loading only adds renderSection with an empty body above the header; the header,
            // error view and list below still compose in the same pass.
            if (uiState.isLoading) {
                renderSection {}

            }
            // The route and date come from the search tab data, so the header shows the searched
            // route even while loading or on error.
            RouteHeader(routeTravelData = uiState.searchFlightTabData.routeTravelData, date = uiState.searchFlightTabData.date)


            // The error and the schedule are checked separately, so if both an error message and a
            // schedule are set, the no-data view and the list appear together.
            if(!uiState.errorMessage.isNullOrEmpty()){

                NoDataView(noDataMessage = stringResource(R.string.failed_to_load_data), imageRes = 2131231386)
            }

            // The list is drawn only when the response pair exists and at least one side is
            // non-null; otherwise nothing appears below the header and error view.
            uiState.flightScheduleResponse?.let { flightResponse ->
                if (flightResponse.first != null || flightResponse.second != null) {
                    FlightScheduleContent(
                        flightStatusNavigation = flightStatusNavigation,
                        uiState.searchFlightTabData.routeTravelData,
                        data = flightResponse,
                        setFlightStatusState,
                        uiState
                    )
                }
            }


        }

    }



}

// Clears the loaded schedule from the state and returns to the flight status screen
fun navigateBackToFlightStatus(
    uiState: FlightStatusUIState,
    setFlightStatusState: (FlightStatusUIState) -> Unit,
    flightStatusNavigation: (FlightStatusRoute, data: Any?) -> Unit
) {
    // Clearing the schedule and error before navigating means a later visit to this screen starts
    // without the previous list or error message.
    setFlightStatusState(uiState.copy(
        flightScheduleResponse = null,
        errorMessage = null
    ))
    flightStatusNavigation(FlightStatusRoute.FLIGHT_STATUS, null)
}

/**
 * Lays out the schedule pair as up to two sections in one LazyColumn. First-list cards use is2Way
 * false under RouteHeaderItem2, and second-list cards use is2Way true under RouteSubtitleItem.
 * Each card gets its own FlightSearchSubmitHandler built from the same inputs.
 */
@Composable
fun FlightScheduleContent(
    flightStatusNavigation: (FlightStatusRoute, data: Any?) -> Unit,
    travelData: RouteTravelData?,
    data: Pair<List<Data>, List<Data>>?,
    setFlightStatusState: (FlightStatusUIState) -> Unit,
    uiState: FlightStatusUIState
) {

    // Each list handled independently
    val remainingSeatsList = data?.first
    val regularFlightsList = data?.second

    // One flag object is created per composition and passed to every card's handler in both
    // sections, so all cards share it.
    val sendData = Ref.BooleanRef()

    val context = LocalContext.current


    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(color = aiGreyG50)
            .padding(
                start = 24.dp,
                top = 16.dp,
                end = 24.dp,
                bottom = 16.dp
            )
    ) {

        // A null list still shows its header with no cards, while an empty list drops the whole
        // section. For example, a null first list and an empty second list yield just the
        // RouteHeaderItem2 row.
        if (remainingSeatsList == null || remainingSeatsList.isNotEmpty()) {
            item {
                RouteHeaderItem2(travelData)
            }


            // The elvis fallback covers the null case that the check above lets through.
            items(
                items = remainingSeatsList?: emptyList()
            ) { flight ->

                FlightListCard(
                    flight = flight,
                    is2Way = false,
                    flightDetails = flight?.flights,
                    onSubmitClick = FlightSearchSubmitHandler(
                        sendData,
                        flightStatusNavigation,
                        setFlightStatusState,
                        uiState,
                        context
                    )
                )
            }
        }

        // The same rule as the first section, applied independently, so either section can appear
        // without the other.
        if (regularFlightsList == null || regularFlightsList.isNotEmpty()) {
            item {
                RouteSubtitleItem(travelData)
            }


            items(
                items = regularFlightsList ?: emptyList()
            ) { flight ->

                FlightListCard(
                    flight = flight,
                    is2Way = true,
                    flightDetails = flight?.flights,
                    onSubmitClick = FlightSearchSubmitHandler(
                        sendData,
                        flightStatusNavigation,
                        setFlightStatusState,
                        uiState,
                        context
                    )
                )
            }
        }

    }
}
