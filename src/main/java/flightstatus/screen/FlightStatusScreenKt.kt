/*
 * Drives the flight status feature. FlightStatusScreen first checks uiState.externalNavigation and
 * shows the tracker, scan walkthrough or logo overlay; otherwise it renders the screen for
 * uiState.route. On the search route it turns the active tab's input into a details request, a
 * schedule request or a PNR lookup, and barcode details arriving as route data start a PNR lookup
 * through BarcodeSubmitEffect. Apart from the pager position, no state is held here: every change
 * goes out through the set and update callbacks, and the caller must pass a new uiState back.
 * UpcomingTripsSection lists upcoming trips and opens either flight details or a legs listing.
 */
package flightstatus.screen

import app.syrirex.interactor.AEyeExternalRoute
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.mytrip.interactor.BackNavRoute
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.aeye.core.models.BarcodeExtractedDetails
import com.solvotia.airindia.ui.features.boardingpass.presentation.ExternalBoardingPassRoute
import com.solvotia.airindia.ui.features.calmeNo.core.models.CaltaRixUIData
import com.solvotia.airindia.ui.features.flightstatus.core.models.request.Flight
import com.solvotia.airindia.ui.features.flightstatus.core.models.request.FlightScheduleRequest
import com.solvotia.airindia.ui.features.flightstatus.core.models.request.FlightStatusRequest
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.FlightStatusUIData
import com.solvotia.airindia.ui.features.flightstatus.presentation.state.FlightPhase
import com.solvotia.airindia.ui.features.flightstatus.presentation.state.FlightStatusUIState
import com.solvotia.airindia.ui.features.flightstatus.presentation.state.SearchByTab
import com.solvotia.airindia.ui.features.flightstatus.presentation.state.SearchFlightTabData
import com.solvotia.airindia.ui.features.home.presentation.HomeRoute
import com.solvotia.airindia.ui.features.menu.presentation.MenuRoute
import com.solvotia.airindia.ui.features.mytrip.core.models.RefreshTripRequest
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiBlack
import com.solvotia.airindia.ui.ui.theme.aiDarkBlack
import com.solvotia.airindia.ui.ui.theme.aiTransparent
import intro.AEyeIntroScreen
import java.util.Locale
import app.syrirex.components.AEyeLogo
import app.flightstatus2.FlightStatusAction
import app.flightstatus2.FlightStatusRoute
import recent.RecentSearches
import tracker.FlightTrackerContent
import upcoming.NoUpcomingTrips
import upcoming.UpcomingTripCard

/**
 * Reads baseUIState and uiState and reports every change through the passed callbacks, so nothing
 * on screen changes until the caller recomposes this with the new state.
 */
@Composable
fun FlightStatusScreen(
    baseUIState: BaseUIState,
    uiState: FlightStatusUIState,
    setBaseUIState: (BaseUIState) -> Unit,
    updateBaseUIState: (BaseUIState) -> Unit,
    onMenuNavigation: ((MenuRoute, Any?) -> Unit)? = null,
    onHomeNavigation: ((HomeRoute, Any?) -> Unit)? = null,
    isFromHome: Boolean = false,
    onFlightSearchWithPnrButtonClicked: (RefreshTripRequest) -> Unit,
    flightStatusNavigation: (FlightStatusRoute, Any?) -> Unit,
    flightStatusRequestNavigation: ((FlightStatusRequest, Boolean) -> Unit)? = null,
    flightStatusExternalNavigation: (FlightStatusAction, Any?) -> Unit,
    setFlightStatusState: (FlightStatusUIState) -> Unit,
    updateFlightStatusState: (FlightStatusUIState) -> Unit,
    onShareButtonClicked: (List<FlightStatusUIData>, Context) -> Unit,
    aeyeNavigation: ((AEyeExternalRoute, Any?) -> Unit)? = null,
    backNavigation: ((BackNavRoute, Any?) -> Unit)? = null,
    onSwipeDelete: () -> Unit,
    onUpdateNetworkError: (Boolean) -> Unit,
    onUpdateApiRefreshStatus: (Boolean) -> Unit,
    deleteRecentSearch: (pnr: String) -> Unit,
    showLoadingInRoute: (Boolean) -> Unit,
    clearToAirport: () -> Unit,
    updateFollowFlight: (String, Boolean) -> Unit,
    updateSelectedTabIndex: (Int) -> Unit,
    refreshFollowFlights: () -> Unit,
    externalBoardingPassNavigation: ((ExternalBoardingPassRoute, Any?) -> Unit)? = null,
    navController: androidx.navigation.NavController? = null,
    clearRouteData: () -> Unit,
    updatePnrAndLastName: (String, String) -> Unit,
) {

    val context = LocalContext.current

    val keyboardController = LocalSoftwareKeyboardController.current

    // The lambda fixes the page count at 3, and initialPage 0 means each fresh composition starts
    // on the first page.
    val pagerState = rememberPagerState(initialPage = 0) { 3 }

    // Keyed on uiState.pagerState, so this reruns only when that value changes. Only 0 forces a
    // scroll, and other values leave the pager where the user put it. For example, state set to 0
    // while on page 2 scrolls back; the page-change effect below then writes 0 again, which does
    // not rerun this effect because its key is unchanged.
    LaunchedEffect(uiState.pagerState) {
        // Reset the pager to the first page when the state asks for it
        if (uiState.pagerState == 0) {
            pagerState.scrollToPage(0)
        }
    }

    // Runs on every page change, including page 0 on first composition. It hides the keyboard so
    // it does not stay over the new page, then writes the page index into state, which closes the
    // two-way sync with the effect above.
    LaunchedEffect(pagerState.currentPage) {
        keyboardController?.hide()
        updateFlightStatusState(uiState.copy(pagerState = pagerState.currentPage))
    }

    // Handle back button
    BackHandler {
        // With neither callback supplied, the nav controller pops back. Otherwise each non-null
        // callback runs, so menu and home are both invoked when both are given.
        if (onMenuNavigation == null && onHomeNavigation == null) {
            navController?.popBackStack()
        } else {
            onMenuNavigation?.invoke(MenuRoute.MENU, null)
            onHomeNavigation?.invoke(HomeRoute.HOME, null)
        }

        // This check is independent of the branch above: when baseUIState marks flight status as
        // open, the route is also sent to HOME.
        if (baseUIState.isOpenFlightStatus) {
            flightStatusNavigation(FlightStatusRoute.HOME, null)
        }
        // Replacing the state with a default FlightStatusUIState resets every field, including
        // route, data and search input, after the back navigation.
        setFlightStatusState(FlightStatusUIState())
    }

    // externalNavigation takes priority over route. While it is AEYE, A_EYE_SCAN_WALKTHROUGH or
    // A_EYE_LOGO, none of the route screens are composed.
    when (uiState.externalNavigation) {
        FlightStatusAction.AEYE -> {
            // The safe cast passes null when externalNavData is not CaltaRixUIData, rather than
            // throwing.
            FlightTrackerContent(
                uiState.externalNavData as? CaltaRixUIData,
                baseUIState,
                setBaseUIState,
                { route, data -> flightStatusExternalNavigation(route, data) },
                aeyeNavigation
            )
        }

        FlightStatusAction.A_EYE_SCAN_WALKTHROUGH -> {
            // Keyed on baseUIState, so this reruns after each base state change and keeps bottom
            // navigation hidden while the walkthrough shows.
            LaunchedEffect(baseUIState) {
                setBaseUIState(baseUIState.copy(bottomNavigationVisibility = false))
            }
            // When the walkthrough finishes, the status bar colour is set first, and then
            // A_EYE_SCAN_WALKTHROUGH is reported back to the external handler, which picks the
            // next step.
            AEyeIntroScreen(
                baseUIState,
                flightStatusExternalNavigation,
                setBaseUIState = setBaseUIState,
                navigation = {
                    setBaseUIState(baseUIState.copy(statusBarColor = aiBlack))
                    flightStatusExternalNavigation(
                        FlightStatusAction.A_EYE_SCAN_WALKTHROUGH,
                        null
                    )
                }
            )
        }

        FlightStatusAction.A_EYE_LOGO -> {
            // Same rule as the walkthrough: bottom navigation stays hidden while the logo shows.
            LaunchedEffect(baseUIState) {
                setBaseUIState(baseUIState.copy(bottomNavigationVisibility = false))
            }
            // When the logo finishes, the status bar is made transparent and the handler is asked
            // for AEYE, which selects the tracker branch above.
            AEyeLogo(baseUIState, setBaseUIState) {
                setBaseUIState(baseUIState.copy(statusBarColor = aiTransparent))
                flightStatusExternalNavigation(FlightStatusAction.AEYE, null)
            }
        }

        else -> {
            // Any route not matched below renders nothing.
            when (uiState.route) {
                FlightStatusRoute.FLIGHT_STATUS -> {
                    // Route data counts as a scan result only when it is BarcodeExtractedDetails.
                    // Any other data gives null, and BarcodeSubmitEffect then does nothing.
                    val details: BarcodeExtractedDetails? = uiState.data as? BarcodeExtractedDetails

                    // Keyed on uiState.data, so a scan is submitted once per new data value and
                    // not on every recomposition. BarcodeSubmitEffect calls clearRouteData before
                    // the lookup.
                    LaunchedEffect(uiState.data) {
                        BarcodeSubmitEffect(
                            details = details,
                            onSubmit = { clearRouteData() },
                            onPnrAndLastName = { pnr, last ->
                                updatePnrAndLastName(pnr, last)
                            },
                            onRequest = { request ->
                                onFlightSearchWithPnrButtonClicked(request)
                            }
                        ).invokeSuspend()
                    }

                    // Search UI whose button callback builds a request from
                    // uiState.searchFlightTabData for whichever tab was pressed; unlisted tabs do
                    // nothing.
                    FlightStatus(
                        baseUIState,
                        setBaseUIState,
                        pagerState = pagerState,
                        flightSearchTabData = uiState.searchFlightTabData,
                        updateFlightSearchTabData = { data: SearchFlightTabData ->
                            updateFlightStatusState(uiState.copy(searchFlightTabData = data))
                        },
                        getFlightStatusButtonClick = { tab: SearchByTab ->
                            val searchData = uiState.searchFlightTabData
                            when (tab) {
                                // Both phases build the same single-flight request with a fixed
                                // carrier code. Only the field that receives the date differs.
                                SearchByTab.FLIGHT_NO -> {
                                    // DEPARTING puts the date in departureDate, and every other
                                    // phase puts it in arrivalDate.
                                    if (searchData.flightPhase == FlightPhase.DEPARTING) {
                                        // The date is held as epoch milliseconds and formatted as
                                        // yyyy-MM-dd with an English locale. A null date stays
                                        // null instead of being formatted.
                                        val departureDate = searchData.date?.let {
                                            DateUtils.getDateStringFromMillisecondWithEnglishLocale(
                                                it,
                                                "yyyy-MM-dd",
                                                false
                                            )
                                        }
                                        // Origin and destination stay null, so this request
                                        // carries only carrier code, flight number and date.
                                        flightStatusNavigation(
                                            FlightStatusRoute.FLIGHT_STATUS_DETAIL,
                                            FlightStatusRequest(
                                                listOf(
                                                    Flight(
                                                        carrierCode = "AI",
                                                        departureDate = departureDate,
                                                        flightNumber = searchData.flightNumber,
                                                        origin = null,
                                                        destination = null
                                                    )
                                                )
                                            )
                                        )
                                    } else {
                                        // Same formatting as the departing branch; a null date
                                        // again leaves the field null.
                                        val arrivalDate = searchData.date?.let {
                                            DateUtils.getDateStringFromMillisecondWithEnglishLocale(
                                                it,
                                                "yyyy-MM-dd",
                                                false
                                            )
                                        }
                                        flightStatusNavigation(
                                            FlightStatusRoute.FLIGHT_STATUS_DETAIL,
                                            FlightStatusRequest(
                                                listOf(
                                                    Flight(
                                                        carrierCode = "AI",
                                                        arrivalDate = arrivalDate,
                                                        flightNumber = searchData.flightNumber,
                                                        origin = null,
                                                        destination = null
                                                    )
                                                )
                                            )
                                        )
                                    }
                                }

                                // PNR search does not navigate here. It passes the ticket number
                                // or PNR and the last name to the caller's lookup, the same
                                // callback a barcode scan reaches.
                                SearchByTab.PNR -> {
                                    onFlightSearchWithPnrButtonClicked(
                                        RefreshTripRequest(
                                            searchData.ticketNumberOrPNR,
                                            searchData.lastName
                                        )
                                    )
                                }

                                SearchByTab.ROUTE -> {
                                    // Safe calls carry a missing airport or code into toString as
                                    // null, which Kotlin renders as the text "null". The same
                                    // holds for toCode.
                                    val fromCode =
                                        searchData.routeTravelData.fromAirport?.airportCode.toString()
                                    val toCode =
                                        searchData.routeTravelData.toAirport?.airportCode.toString()
                                    // Unlike the flight number branch, a missing date falls back
                                    // to 0L here, so a date string is always produced.
                                    val date = DateUtils.getDateStringFromMillisecondWithEnglishLocale(
                                        searchData.date ?: 0L,
                                        "yyyy-MM-dd",
                                        false
                                    ).toString()
                                    // Route search opens the schedule listing with origin code,
                                    // destination code and date, rather than the details screen.
                                    flightStatusNavigation(
                                        FlightStatusRoute.FLIGHT_SCHEDULE_LISTING,
                                        FlightScheduleRequest(fromCode, toCode, date)
                                    )
                                }

                                else -> {}
                            }
                        },
                        upcomingTripCard = {
                            UpcomingTripsSection(uiState, flightStatusNavigation, updateFlightStatusState)
                        },
                        clearToAirport = clearToAirport,
                        showLoadingInRoute = showLoadingInRoute,
                        followedFlights = uiState.followedFlights,
                        recentFlights = {
                            RecentSearches(
                                uiState,
                                setFlightStatusState,
                                flightStatusNavigation,
                                updateFlightStatusState,
                                deleteRecentSearch,
                                FlightStatusStateUpdater(updateFlightStatusState, uiState)
                            )
                        },
                        openFlightDetails = { request: FlightStatusRequest ->
                            flightStatusNavigation(FlightStatusRoute.FLIGHT_STATUS_DETAIL, request)
                        },
                        selectedTabIndex = uiState.searchFlightTabData.selectedTabIndex,
                        updateSelectedTabIndex = updateSelectedTabIndex,
                        refreshFollowFlights = refreshFollowFlights,
                        showToast = uiState.isLoading,
                        toastMessage = uiState.errorMessage,
                        clearErrorState = {
                            setFlightStatusState(uiState.copy(errorMessage = null, isError = false))
                        },
                        onAEyeButtonClicked = {
                            flightStatusExternalNavigation(FlightStatusAction.AEYE, null)
                        }
                    )
                }

                // The detail screen receives the whole state, refreshFlightData separately, and
                // the callbacks it needs to leave for boarding pass, AEye or back navigation.
                FlightStatusRoute.FLIGHT_STATUS_DETAIL -> {
                    FlightDetailsScreen(
                        baseUIState,
                        uiState,
                        isFromHome,
                        uiState.refreshFlightData,
                        flightStatusNavigation,
                        setFlightStatusState,
                        updateBaseUIState,
                        flightStatusRequestNavigation,
                        onShareButtonClicked,
                        externalBoardingPassNavigation,
                        backNavigation,
                        aeyeNavigation,
                        onUpdateNetworkError,
                        onUpdateApiRefreshStatus,
                        updateFollowFlight,
                        flightStatusExternalNavigation
                    )
                }

                // Lists a trip's flights from state; UpcomingTripsSection fills tripItemsList
                // before navigating here.
                FlightStatusRoute.FLIGHT_STATUS_LEGS_LISTING -> {
                    AvailableFlightsInTripScreen(
                        uiState,
                        flightStatusNavigation,
                        setFlightStatusState,
                        backNavigation,
                        aeyeNavigation
                    )
                }

                // Schedule results screen reached from the route search, with setBaseUIState
                // passed for its own base state changes.
                FlightStatusRoute.FLIGHT_SCHEDULE_LISTING -> {
                    FlightScheduleListingScreen(
                        baseUIState,
                        setBaseUIState,
                        uiState,
                        flightStatusNavigation,
                        setFlightStatusState
                    )
                }

                else -> {}
            }
        }
    }
}


/**
 * Renders a heading and then one card per key of upcomingTrips, or an empty state when there are
 * none. Tapping a card either navigates straight to details or stores that trip's items and opens
 * the legs listing.
 */
@Composable
fun UpcomingTripsSection(
    uiState: FlightStatusUIState,
    flightStatusNavigation: (FlightStatusRoute, Any?) -> Unit,
    updateFlightStatusState: (FlightStatusUIState) -> Unit
) {
    val context = LocalContext.current
    Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
        Spacer(modifier = Modifier.padding(top = 16.dp))
        // Section heading
        Text(
            text = stringResource(2131886149).uppercase(Locale.ROOT),
            color = aiDarkBlack,
            style = AITypography.current.overLine
        )
        // Together with the spacer before each card, the first card sits 32dp below the heading
        // (16dp plus 16dp).
        Spacer(modifier = Modifier.padding(top = 16.dp))
        // Keys are trip entries, which may be null given the data?. access below, and values are
        // their item lists.
        if (uiState.upcomingTrips.keys.isNotEmpty()
        ) {
            for (data in uiState.upcomingTrips.keys) {
                Spacer(modifier = Modifier.padding(top = 16.dp))
                // The image is looked up by arrival code. Bound airport codes are looked up by a
                // "myTripReference-boundId" key, so reference R with bound 2 gives "R-2"; a
                // missing key gives null.
                UpcomingTripCard(
                    Pair(data, uiState.upcomingTrips[data]),
                    uiState.imageUrl?.get(data?.arrivalCode),
                    uiState.boundDepartureDateMap,
                    uiState.airportCodesOfBound?.get("${data?.myTripReference}-${data?.boundId}")
                ) {
                    // A list of exactly one item opens details directly. Zero items, several items
                    // or a null list go to the legs listing, because a null size is not equal to
                    // 1.
                    if (uiState.upcomingTrips[data]?.size == 1) {
                        // The request uses the first item only. Departure date and origin come
                        // from its first leg and destination from its last leg. The date is
                        // reformatted from yyyyMMddHHmmss to yyyy-MM-dd, and "AI" is stripped from
                        // the flight number and the result trimmed, so "AI 101" becomes "101".
                        flightStatusNavigation(
                            FlightStatusRoute.FLIGHT_STATUS_DETAIL,
                            FlightStatusRequest(
                                listOf(
                                    Flight(
                                        carrierCode = "AI",
                                        departureDate = DateUtils.convertTimestampToString(
                                            uiState.upcomingTrips[data]?.firstOrNull()?.legs?.firstOrNull()?.departureDateLocal,
                                            "yyyy-MM-dd",
                                            "yyyyMMddHHmmss"
                                        ),
                                        flightNumber = uiState.upcomingTrips[data]?.firstOrNull()?.legs?.firstOrNull()?.flightNumber?.replace(
                                            "AI",
                                            ""
                                        )?.trim(),
                                        origin = uiState.upcomingTrips[data]?.firstOrNull()?.legs?.firstOrNull()?.departureCode,
                                        destination = uiState.upcomingTrips[data]?.firstOrNull()?.legs?.lastOrNull()?.arrivalCode
                                    ),
                                )
                            )
                        )
                    } else {
                        // State is updated before navigating so the legs listing reads this trip's
                        // items.
                        updateFlightStatusState(uiState.copy(tripItemsList = uiState.upcomingTrips[data]))
                        flightStatusNavigation(
                            FlightStatusRoute.FLIGHT_STATUS_LEGS_LISTING,
                            null
                        )
                    }
                }
            }
        } else {
            // Empty-state title and description string resources
            NoUpcomingTrips(2131887000, 2131887001)
        }
    }
}
