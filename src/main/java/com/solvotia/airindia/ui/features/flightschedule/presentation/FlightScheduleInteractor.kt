/*
 * Connects the flight schedule screen to its Hilt-provided view model. The view model's uiState
 * flow is collected with lifecycle awareness and handed down as FlightScheduleUIState. Each screen
 * callback is turned into one or more view-model calls. Airport data is requested once, on first
 * composition. Schedule lookups go through the route callback, which picks the origin, destination
 * and date from the trip type and the leg.
 */
package com.solvotia.airindia.ui.features.flightschedule.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.core.helper.enums.TripType
import com.solvotia.airindia.ui.features.flightschedule.presentation.viewmodels.FlightScheduleViewModel
import com.solvotia.airindia.ui.features.menu.presentation.MenuRoute
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.LoginState
import androidx.navigation.NavController

@Composable
fun FlightScheduleInteractor(
    baseUIState: BaseUIState,
    updateBaseUIState: (BaseUIState) -> Unit,
    baseUIComponentsVisibility: (Boolean) -> Unit,
    menuNavigation: ((menuType: MenuRoute, route: Any?) -> Unit)? = null,
    navController: NavController,
    loginState: LoginState,
    isFromDeepLink: Boolean = false,
) {
    // hiltViewModel returns the instance held by the nearest ViewModelStoreOwner, so
    // recompositions reuse the same view model and its state.
    val viewModel: FlightScheduleViewModel = hiltViewModel()
    LaunchedEffect(Unit) {
        // The Unit key starts this effect only when the composable first enters composition, not
        // on every recomposition.
        viewModel.getAirportListAndUpdateUIState()
    }
    // collectAsStateWithLifecycle pauses collection while the lifecycle is below STARTED, so
    // updates reach the screen only while it is visible.
    val state: FlightScheduleUIState by viewModel.uiState.collectAsStateWithLifecycle()
    FlightScheduleScreen(
        baseUIState,
        updateBaseUIState, { baseUIState -> updateBaseUIState(baseUIState) },
        state,
        baseUIComponentsVisibility,
        { menuType: MenuRoute, route: Any? ->
            viewModel.clearFlightScheduleData() // Ensure cleanup before any navigation
            // The cleanup runs before the null-safe invoke, so the data is cleared even when no
            // menuNavigation callback was supplied.
            menuNavigation?.invoke(menuType, route)
        }, { airPortData, date ->
            viewModel.clearFlightScheduleResultData()
            // Old results are cleared before the new route and date are stored, so earlier
            // schedules are not shown against the new selection.
            viewModel.setSelectedRouteAndData(airPortData, date)
        }, { date, airport ->
            viewModel.clearExternalRouteAndData()
        }, { airportData, dateRange, startDate, endDate, year, tripType ->
            viewModel.showloading()
            // The travel dates are updated with isUpdateRoute false before setSelectedRouteAndData
            // stores the route for the same range.
            viewModel.updateTravelDateAndSelectedDate(startDate, endDate, year, tripType, false)
            viewModel.setSelectedRouteAndData(airportData, dateRange)
        }, { airportData, dateRange ->
            viewModel.setExternalRouteAndData(airportData, dateRange)
        }, navController, { type, route ->
            viewModel.showloading()
            val fromAirPort: AirportDetails? = type.fromAirport
            val toAirPort: AirportDetails? = type.toAirport
            // Schedules are only requested once the departure date and both airports are set
            if (type.travelDate?.first != null && fromAirPort?.airportCode != null && toAirPort?.airportCode != null) {
                // Trip types other than ONE_WAY and ROUND_TRIP request no schedules.
                when (type.tripType) {
                    TripType.ONE_WAY -> {
                        type.travelDate?.first?.let {
                            // The guard above ensures that both airport codes are non-null, so
                            // toString yields the code and not "null". The millisecond date is
                            // formatted as yyyy-MM-dd.
                            viewModel.getFlightSchedules(
                                origin = type.fromAirport?.airportCode.toString(),
                                destination = type.toAirport?.airportCode.toString(),
                                departureDate = DateUtils.getDateStringFromMillisecond(it, "yyyy-MM-dd", false)
                            )
                        }
                    }

                    TripType.ROUND_TRIP -> {
                        // A route of 0 is the outbound leg: from airport A to airport B on
                        // travelDate.first.
                        if (route == 0) {
                            type.travelDate?.first?.let {
                                viewModel.getFlightSchedules(
                                    origin = type.fromAirport?.airportCode.toString(),
                                    destination = type.toAirport?.airportCode.toString(),
                                    departureDate = DateUtils.getDateStringFromMillisecond(it, "yyyy-MM-dd", false)
                                )
                            }
                        } else {
                            // Any other route value is the return leg, so the airports swap: from
                            // A to B becomes origin B and destination A, dated by
                            // travelDate.second. If second is null, nothing is requested.
                            type.travelDate?.second?.let {
                                viewModel.getFlightSchedules(
                                    origin = type.toAirport?.airportCode.toString(),
                                    destination = type.fromAirport?.airportCode.toString(),
                                    departureDate = DateUtils.getDateStringFromMillisecond(it, "yyyy-MM-dd", false)
                                )
                            }
                        }
                    }

                    else -> {}
                }
            }
        },{
            viewModel.showRouteLoading(it)
        },{
            viewModel.clearToAirport()
        }
    ,
        { startDate, endDate, year, tripType, isUpdateRoute ->
            viewModel.updateTravelDateAndSelectedDate(
                startDate,
                endDate,
                year,
                tripType,
                isUpdateRoute
            )
        }, { selectedSortType ->
            viewModel.setSortByListData(selectedSortType)
        },{
            // The filter callbacks below pass their input straight to the view model, with no
            // extra steps.
            viewModel.setApplyFilterData(it)
        },{
            viewModel.getInitFilterData()
        },{
            viewModel.resetFilter()
        },
        loginState,isFromDeepLink)
}
