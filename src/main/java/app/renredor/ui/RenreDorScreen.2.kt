/*
 * Renders a screen that lists flight schedules for a route, with a top button that clears the
 * chosen flight and schedule and returns to the dining entry screen. The system back key does the
 * same reset and also calls clearLazyState. The body stacks a loading section, a route header, a
 * no-data view when an error message is set, and the schedule list when either half of the
 * schedule pair is present. FlightScheduleSection splits that pair into a first and second list,
 * each with its own header and row builder. No state is held here; every change goes through the
 * setter passed in by the caller.
 */
package app.renredor.ui

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.gartetia.AppNavigationTarget
import app.dining2.RenreDorComposables
import app.ui.button.LabeledButton
import nodata.NoDataView
import app.ui2.renderSection
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightschedule.Data
import com.solvotia.airindia.ui.features.flightstatus.presentation.state.RouteTravelData
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.presentation.state.RenreDorUIState
import com.solvotia.airindia.ui.ui.theme.aiGreyG50
import com.solvotia.airindia.ui.ui.theme.aiLightOnPrimary

/**
 * The Scaffold content padding is applied to the body.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun RenreDorScreen(
    uiState: RenreDorUIState,
    flightStatusNavigation: (AppNavigationTarget, Any?) -> Unit,
    setRenreDorState: (RenreDorUIState) -> Unit,
    lazyListState: LazyListState,
    clearLazyState: () -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    OnPageLoadEvent("Flight List")
    // Back does the same reset as the top button, plus clearLazyState, which the top button never
    // calls.
    BackHandler {
        resetAndOpenDining(uiState, setRenreDorState, flightStatusNavigation)
        clearLazyState.invoke()
    }
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .background(color = aiLightOnPrimary, shape = RectangleShape)
                .statusBarsPadding()
                .navigationBarsPadding(),
            topBar = {
                LabeledButton(
                    icon = R.drawable.ic_solid_18px,
                    text = stringResource(id = R.string.dining_select_another_flight),
                    onClick = OpenRenreDorAction(uiState, setRenreDorState, flightStatusNavigation),
                )
            },
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
                    .background(color = aiLightOnPrimary, shape = RectangleShape),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Check the loading state and display a loading indicator if true
                if (uiState.isLoading) {
                    // This is added alongside the rest of the body, not instead of it, so the
                    // header and lists still render while loading.
                    renderSection(
                        action = EmptyUnitAction.EMPTY
                    )
                }
                // The route header is drawn in every state, including loading and error.
                RenreDorComposables.RouteHeader(uiState.routeTravelData)
                // An error shows the no-data view but does not hide the list below, so both appear
                // if the state holds an error and a schedule.
                if (!uiState.errorMessage.isNullOrEmpty()) {
                    NoDataView(
                        title = stringResource(id = R.string.no_flights_found),
                        icon = R.drawable.ic_flight_man
                    )
                }
                // Either half alone is enough. For example, (null, [x]) shows the first header
                // with no rows, then the second header and one row.
                if (uiState.flightScheduleResponse?.first != null || uiState.flightScheduleResponse?.second != null) {
                    FlightScheduleSection(
                        uiState = uiState,
                        renreDorNavigation = flightStatusNavigation,
                        routeTravelData = uiState.routeTravelData,
                        flightList = uiState.flightScheduleResponse,
                        setRenreDorState = setRenreDorState,
                        lazyListState = lazyListState
                    )
                }
            }
        }
}

/**
 * Builds one LazyColumn from the schedule pair: rows from the first list use FlightListItem and
 * rows from the second use FlightListItemWithTrue. Each row builder gets the whole list plus the
 * row index, not the item itself. The scroll state comes from the caller, so the position outlives
 * this composable.
 */
@Composable
fun FlightScheduleSection(
    uiState: RenreDorUIState,
    renreDorNavigation: (AppNavigationTarget, Any?) -> Unit,
    routeTravelData: RouteTravelData?,
    flightList: Pair<List<Data>?, List<Data>?>?,
    setRenreDorState: (RenreDorUIState) -> Unit,
    lazyListState: LazyListState,
) {
    val autoFlightList = flightList?.first
    val manualFlightList = flightList?.second
    val context = LocalContext.current
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(color = aiGreyG50, shape = RectangleShape)
            .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 16.dp),
        state = lazyListState,
    ) {
        // A missing list still shows its header; only an empty one hides it
        if (autoFlightList?.size != 0) {
            item {
                RouteHeaderItem(
                    routeTravelData = routeTravelData
                )
            }
            // Null becomes an empty list so itemsIndexed always has input. A null first list
            // therefore adds only the header.
            val autoFlights = autoFlightList ?: emptyList()
            itemsIndexed(items = autoFlights,
                itemContent = { currentIndex, _ ->
                    FlightListItem(
                        uiState,
                        autoFlights,
                        setRenreDorState,
                        renreDorNavigation
                    )(this, currentIndex)
                })
        }
        // This uses the same null rule, but only the header sits inside the check; the rows below
        // are added in any case, and an empty list adds none.
        if (manualFlightList?.size != 0) {
            item {
                RouteHeaderItem2(
                    route = routeTravelData
                )(this)
            }
        }
        val manualFlights = manualFlightList ?: emptyList()
        itemsIndexed(items = manualFlights,
            itemContent = { currentIndex, _ ->
                FlightListItemWithTrue(
                    uiState,
                    manualFlights,
                    setRenreDorState,
                    renreDorNavigation
                )(this, currentIndex)
            })
    }
}

/**
 * Clears the selected flight details and the schedule response in one copy, keeping every other
 * field, then navigates to DINNING_EXPERIENCE with no argument. It is shared by the back handler
 * and OpenRenreDorAction.
 */
fun resetAndOpenDining(
    uiState: RenreDorUIState,
    setRenreDorState: (RenreDorUIState) -> Unit,
    renreDorNavigation: (AppNavigationTarget, Any?) -> Unit,
) {
    setRenreDorState(uiState.copy(selectedFlightDetails = null, flightScheduleResponse = null))
    renreDorNavigation(AppNavigationTarget.DINNING_EXPERIENCE, null)
}
