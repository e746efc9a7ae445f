/*
 * Connects the trip screen's view model to EmptyTripsContent. It collects the view model's UI
 * state, shows a loader section while loading, and runs one-time startup work chosen by the kind
 * of deep link data. Each callback from the content becomes a view-model route change, a state
 * update or NavController navigation. Callbacks change viewModel.uiState or call view-model
 * methods; the collected uiStateView then recomposes this function, which passes the fresh
 * MyTripState back down. Handlers that run later read uiState.value when they fire, so they see
 * the latest collected state, not the snapshot taken at composition.
 */
package app.mytrip.interactor

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import app.syrirex.interactor.AEyeExternalRoute
import app.mytrip.viewmodel.MyTripViewModel
import app.mytrip.viewmodel.fetchAndShowTripDetails
import app.ui2.renderSection
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.features.aeye.core.models.BarcodeExtractedDetails
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.id
import com.solvotia.airindia.ui.features.baggagetracker.presentation.navigation.trackingdetailspnr.destination.gotoBaggageTrackerTrackingDetailsPnr
import com.solvotia.airindia.ui.features.home.presentation.HomeRoute
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTripDetailData
import com.solvotia.airindia.ui.features.mytrip.core.models.TTTBookingData
import com.solvotia.airindia.ui.features.mytrip.core.models.arrivalDateUtc as rescheduledArrivalDateUtc
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.LoginState
import com.solvotia.airindia.ui.ui.theme.AiBlack
import com.solvotia.airindia.ui.ui.theme.AiTransparent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The type of deepLinkData picks the startup work: MyTripDetailData opens a detail route, a String
 * is treated as a PNR, and anything else, null included, only loads weather. When onExternalRoute
 * is null, back navigates to Home instead of raising the external route.
 */
@Composable
fun MyTripInteractor(
    baseUIState: BaseUIState,
    updateBaseUIState: (BaseUIState) -> Unit,
    setBaseUIState: (BaseUIState) -> Unit,
    baseUIComponentsVisibility: (Boolean) -> Unit,
    navController: NavController,
    onHomeRoute: ((HomeRoute, Any?) -> Unit)? = null,
    deepLinkData: Any? = null,
    onExternalRoute: ((AEyeExternalRoute, Any?) -> Unit)? = null,
    loginState: LoginState
) {
    // hiltViewModel takes the view model from the current ViewModelStoreOwner, so every
    // recomposition reuses the same instance and its state.
    val viewModel: MyTripViewModel = hiltViewModel()
    // Collection pauses while the lifecycle is below STARTED; uiState.value always holds the last
    // value collected.
    val uiState = viewModel.uiStateView.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // The loader section is drawn in addition to the content, which is still composed below it.
    if (uiState.value.isLoading) {
        renderSection(true) {}
    }

    // Handle deep link: open trip details, fetch the PNR, or load weather for the normal flow
    LaunchedEffect(Unit) {
        // Keyed on Unit, this block runs once per entry into composition, so a deepLinkData that
        // changes on recomposition is not handled again.
        if (deepLinkData is MyTripDetailData) {
            // The arrival date comes from the last bound, the final leg. For bounds [outbound,
            // return] the return's arrival decides; a null or empty bounds list leaves arrivalDate
            // null.
            var arrivalDate: String? = null
            val bounds = deepLinkData.tripsData.boundsList
            if (bounds != null) {
                val lastBound = bounds.lastOrNull()
                if (lastBound != null) {
                    arrivalDate = lastBound.rescheduledArrivalDateUtc
                }
            }

            // A missing arrival date is passed as an empty string. Only a result of exactly true
            // counts as upcoming; false or null open the past-trip detail.
            val isUpcomingTrip = viewModel.myTripUseCase.isArrivalInFuture(arrivalDate ?: "")
            if (isUpcomingTrip == true) {
                viewModel.setMyTripRoute(MyTripCheckInRoute.UPCOMING_TRIP_DETAIL, deepLinkData)
            } else {
                viewModel.setMyTripRoute(MyTripCheckInRoute.PAST_TRIP_DETAIL, deepLinkData)
            }
        } else if (deepLinkData is String) {
            // Deep link with PNR
            viewModel.callWeatherApi()
            viewModel.fetchAndShowTripDetails(deepLinkData)
        } else {
            viewModel.callWeatherApi()
        }
    }

    // Update lastName in MyTripState when it changes in the login state
    LaunchedEffect(loginState.userLastName) {
        // The key is the last name, so this block reruns each time the login state's last name
        // changes. update applies the copy as an atomic read-modify-write on the state flow.
        val userLastName = loginState.userLastName
        viewModel.uiState.update { state ->
            state.copy(loyaltyLastName = userLastName)
        }
    }

    // While this composable is in composition, it intercepts system back.
    BackHandler {
        if (onExternalRoute != null) {
            onExternalRoute.invoke(AEyeExternalRoute.AYE_RESULT, null)
        } else {
            // No external route handler: navigate to the Home route
            navController.navigate("Home", NavigateHomeConfig)
        }
    }

    val myTripState = uiState.value
    val currentCustomData = uiState.value.customTripDataNew

    // The arguments are positional, so the order of the lambdas below must match
    // EmptyTripsContent's parameter list.
    EmptyTripsContent(
        baseUIState,
        updateBaseUIState,
        setBaseUIState,
        myTripState, // Pass MyTripState instead of StateFlow
        baseUIComponentsVisibility,
        { route, data ->
            when (route) {
                // data must be a Pair of PNR and encrypted last name; any other type makes the
                // unchecked cast throw. The last name is decrypted before the check-in URL is
                // built, and if either value is empty after the defaults, nothing happens.
                MyTripCheckInRoute.CHECK_IN_WEB_VIEW -> {
                    val pair = data as Pair<String?, String?>
                    val pnr = pair.first ?: ""
                    val lastName = AIUtils.getDecryptedString(pair.second ?: "") ?: ""
                    if (pnr.length > 0 && lastName.length > 0) {
                        viewModel.setMyTripRoute(
                            MyTripCheckInRoute.CHECK_IN_WEB_VIEW,
                            viewModel.checkInUseCaseProvider.buildCheckInUrl(pnr, lastName)
                        )
                    }
                }
                // Null data passes the nullable cast and is forwarded as null.
                MyTripCheckInRoute.WEB_VIEW_FROM_CARD -> {
                    viewModel.setMyTripRoute(route, data as List<*>?)
                }
                else -> {
                    viewModel.setMyTripRoute(route, null)
                }
            }
        },
        { pair ->
            // Handle PNR search
            viewModel.showLoader()
            // The second element is an encrypted last name; if decryption yields null, the lookup
            // proceeds with an empty last name. This handler gets onHomeRoute, while the
            // reference-number search below gets null.
            val pnr = pair.first
            val decryptedString = AIUtils.getDecryptedString(pair.second)
            val lastName = decryptedString ?: ""
            viewModel.handleCancelledTrip(
                pnr,
                null,
                lastName,
                TripDetailStatusHandler(viewModel, onHomeRoute, context, uiState),
                ShowErrorToast(viewModel, context)
            )
        },
        {
            // Refresh all trips only if no background load is active
            if (!viewModel.uiState.value.loadingMap.values.contains(true)) {
                // The refresh is skipped while any entry in loadingMap is true. For example,
                // {A=false, B=true} skips it and {A=false} lets it run.
                viewModel.refreshAllTrips()
            }
        },
        { event, booleanValue ->
            viewModel.checkInEvent(
                event,
                TripStatusHandler(viewModel, uiState),
                HideLoaderOnString(viewModel),
                ShowLoaderOnBoolean(viewModel),
                booleanValue
            )
        },
        { pnrOrReferenceNumber, lastName ->
            viewModel.showLoader()
            // A 6-character value is searched as a PNR, anything else as a reference number
            val pnr = if (pnrOrReferenceNumber.length == 6) pnrOrReferenceNumber else null
            // Exactly one of pnr and referenceNumber is non-null. "ABC123" gives pnr "ABC123" and
            // no reference number; a 7-character value gives the reverse.
            val referenceNumber = if (pnrOrReferenceNumber.length == 6) null else pnrOrReferenceNumber
            viewModel.handleCancelledTrip(
                pnr,
                referenceNumber,
                lastName,
                TripDetailStatusHandler(viewModel, null, context, uiState),
                ShowErrorToast(viewModel, context)
            )
        },
        false,
        { tripData ->
            if (tripData != null) {
                // A null trip is ignored. The loader object is built, then invoked inside a new
                // main-thread coroutine scope that is not tied to this composition's lifecycle.
                CoroutineScope(Dispatchers.Main).launch {
                    LoadUpcomingTripCoroutine(viewModel, tripData)()
                }
            }
        },
        { pasttripData ->
            if (pasttripData != null) {
                CoroutineScope(Dispatchers.Main).launch {
                    LoadPastTripCoroutine(viewModel, pasttripData)()
                }
            }
        },
        { route, data ->
            when (route) {
                // With non-null data, the state changes only for BarcodeExtractedDetails carrying
                // a non-empty PNR and last name, and then PNR, last name, external route and raw
                // data are written in one update; other data is silently dropped. Null data
                // instead sets the route with no data.
                BackNavRoute.BAGGAGE_TRACKER -> {
                    if (data != null) {
                        val singleTripData = data as? BarcodeExtractedDetails
                        val pnr = singleTripData?.pnr
                        if (!pnr.isNullOrEmpty()) {
                            val lastName = singleTripData?.lastName
                            if (!lastName.isNullOrEmpty()) {
                                val formattedPnr = singleTripData?.pnr.toString()
                                val formattedLastName = singleTripData?.lastName.toString()
                                viewModel.uiState.update { previousState ->
                                    previousState.copy(
                                        pnr = formattedPnr,
                                        lastName = formattedLastName,
                                        externalNavigation = route,
                                        externalData = data
                                    )
                                }
                            }
                        }
                    } else {
                        viewModel.setRouteAndData(route, data)
                    }
                }
                BackNavRoute.FETCH_TICKET -> {
                    // A non-TTTBookingData value becomes null and the branch does nothing. The
                    // object is mutated in place: its encrypted lastName is replaced by the
                    // decrypted one before it becomes the route data.
                    val dataCopy = data as? TTTBookingData

                    // Check if PNR and lastName are available
                    if (dataCopy != null && !dataCopy.pnr.isBlank() && !dataCopy.lastName.isBlank()) {
                        // The web view title comes from a string resource.
                        val title = context.getString(2131887328)
                        val decodeLastName = AIUtils.getDecryptedString(dataCopy.lastName) ?: ""
                        dataCopy.lastName = decodeLastName
                        // The same fields, recLoc and lastName, are also posted by the
                        // flight-history branch below.
                        val formDataMap = mapOf(
                            "recLoc" to dataCopy.pnr,
                            "lastName" to decodeLastName
                        )
                        // Set the web view URL, title, and form data
                        dataCopy.webViewFormData = formDataMap
                        dataCopy.webViewUrl = "https://travel.airline.example/booking/manage-booking/retrieve"
                        dataCopy.webViewTitle = title

                        // Navigate to CONFIRM_BOOKING_WEB_VIEW screen
                        viewModel.setRouteAndData(BackNavRoute.CONFIRM_BOOKING_WEB_VIEW, dataCopy)
                    }
                }
                BackNavRoute.FLIGHT_TRACKER -> {
                    // Only a String is used, as a NavController route; other data is ignored.
                    val caltaRixRoute = data as? String
                    if (caltaRixRoute != null && navController != null) {
                        navController.navigate(caltaRixRoute)
                    }
                }
                BackNavRoute.WEB_CHECK_IN -> {
                    // Unlike CHECK_IN_WEB_VIEW above, the last name is used here without
                    // decryption. A non-Pair value makes the unchecked cast throw.
                    val pair = data as Pair<String?, String?>
                    val pnr = pair.first ?: ""
                    val lastName = pair.second ?: ""
                    if (pnr.length > 0 && lastName.length > 0) {
                        viewModel.setRouteAndData(
                            BackNavRoute.WEB_CHECK_IN,
                            viewModel.checkInUseCaseProvider.buildCheckInUrl(pnr, lastName)
                        )
                    }
                }
                BackNavRoute.BOOK_FLIGHT -> {
                    // Navigate to booking
                    val bookFlightState = baseUIState.copy(data = data)
                    setBaseUIState.invoke(bookFlightState)
                    navController.navigate("Book Flight")
                }
                BackNavRoute.FLIGHT_HISTORY -> {
                    // The expected order is PNR, last name, toolbar title. An empty title still
                    // opens the web view; an empty PNR or last name does not.
                    val tripleData = data as Triple<String?, String?, String?>
                    val pnr = tripleData.first ?: ""
                    val lastName = tripleData.second ?: ""
                    val toolbarTitle = tripleData.third ?: ""

                    if (pnr.length > 0 && lastName.length > 0) {
                        val flightHistoryUrl = "https://travel.airline.example/booking/manage-booking/retrieve"

                        // Create form data Map with pnr and lastName as key-value pairs
                        val formDataMap = mapOf(
                            "recLoc" to pnr,
                            "lastName" to lastName
                        )
                        // Create Triple with URL, form data Map, and title
                        val webViewData = Triple(flightHistoryUrl, formDataMap, toolbarTitle)
                        // The request opens as MANAGE_WEB_VIEW carrying (URL, form fields, title);
                        // the route is not FLIGHT_HISTORY.
                        viewModel.setRouteAndData(
                            BackNavRoute.MANAGE_WEB_VIEW,
                            webViewData
                        )
                    }
                }
                else -> {
                    // Coming back from the booking confirmation web view: reload the booked trip
                    if (uiState.value.externalNavigation == BackNavRoute.CONFIRM_BOOKING_WEB_VIEW) {
                        // A reload happens only after a return from the booking confirmation web
                        // view whose stored data is TTTBookingData with a non-blank PNR and last
                        // name.
                        val dataCopy = uiState.value.externalData as? TTTBookingData

                        // Check if PNR and lastName are available
                        if (dataCopy != null && !dataCopy.pnr.isBlank() && !dataCopy.lastName.isBlank()) {
                            // On MY_TRIPS the trip data is refreshed unless a load is running. On
                            // UPCOMING_TRIP_DETAIL the trip is fetched again behind the loader. On
                            // any other route nothing is reloaded.
                            if (uiState.value.route == MyTripCheckInRoute.MY_TRIPS) {
                                val pnr = dataCopy.pnr
                                val lastName = dataCopy.lastName
                                // Access updated loadingMap to get latest state
                                val loadingMap = viewModel.uiState.value.loadingMap
                                if (!loadingMap.values.contains(true)) {
                                    viewModel.refreshTripData(pnr, lastName)
                                }
                            } else if (uiState.value.route == MyTripCheckInRoute.UPCOMING_TRIP_DETAIL) {
                                viewModel.showLoader()
                                val pnr = dataCopy.pnr
                                val lastName = dataCopy.lastName
                                viewModel.handleCancelledTrip(
                                    pnr,
                                    null,
                                    lastName,
                                    TripDetailStatusHandler(viewModel, onHomeRoute, context, uiState),
                                    HideLoaderOnStringAction(viewModel)
                                )
                            }
                        }
                    }
                    // This runs after the reload checks whether or not they matched, so the
                    // requested route and data are always applied in this branch.
                    viewModel.setRouteAndData(route, data)
                }
            }
        },
        { detailData, boundId ->
            // The weather of the shown trip's bounds is fetched again.
            viewModel.callWeatherApi()
        },
        { deletedTripData ->
            viewModel.cancelTrip(deletedTripData, false, TripDeletedNavigateAction(viewModel, onHomeRoute))
        },
        { cardData, viewModelCustomData, isCardUpdated ->
            // Handle custom data update for MyTripScreen path
            val pnr = cardData.pnr ?: ""
            // A card without a PNR is updated under an empty PNR.
            viewModel.updateCustomization(pnr, viewModelCustomData, isCardUpdated)
        },
        { cancelledTripData ->
            viewModel.cancelTrip(cancelledTripData, true, OnTripDeletedAction(viewModel, onHomeRoute))
        },
        { booleanValue ->
            // Update the flag in MyTripState
            viewModel.uiState.update { state ->
                state.copy(isScanEnabled = booleanValue)
            }
        },
        {
            viewModel.loadTrips()
        },
        {
            // Handle scan action call - navigate to AEye Walkthrough or Scanner screen
            val isWalkthroughSeen = viewModel.aiDataStore.isWalkthroughSeen()
            // The first scan request shows the walkthrough and marks it as seen, so every later
            // request goes straight to the scanner. The status bar is transparent for the scanner
            // and black for the walkthrough, and isScanning is set to match.
            if (isWalkthroughSeen) {
                // Show Scanner - use BackNavRoute.AEYESCANNER
                val transparentAi = AiTransparent
                setBaseUIState.invoke(
                    baseUIState.copy(
                        statusBarColor = transparentAi,
                        isScanning = true
                    )
                )
                viewModel.setRouteAndData(BackNavRoute.AEYESCANNER, null)
            } else {
                // Show Walkthrough - use BackNavRoute.AEYE_SCAN_WALKTHROUGH
                val blackAI = AiBlack
                setBaseUIState.invoke(
                    baseUIState.copy(
                        statusBarColor = blackAI,
                        isScanning = false
                    )
                )
                viewModel.setRouteAndData(BackNavRoute.AEYE_SCAN_WALKTHROUGH, null)

                // Set walkthrough seen
                viewModel.aiDataStore.setWalkthroughSeen(true)
                viewModel.aiDataStore.isWalkthroughSeen()
            }
        },
        onHomeRoute,
        currentCustomData,
        viewModel::loadTrips,
        onExternalRoute,
        {
            // Clear the stored PNR and last name
            viewModel.uiState.update { state ->
                state.copy(pnr = "", lastName = "")
            }
        },
        {
            viewModel.resetState()
        },
        navController,
        {
            viewModel.clearExternalData()
        },
        { data ->
            val id = data.id
            // Navigation happens only when id, PNR and last name are all non-empty; otherwise the
            // tap does nothing.
            val pnr = data.pnrNumber
            val baggageTrackerLastName = data.lastName

            if (id.length != 0
                && pnr.length != 0
                && baggageTrackerLastName.length != 0
            ) {
                navController.gotoBaggageTrackerTrackingDetailsPnr(pnr, baggageTrackerLastName, true, id)
            }
        }
    )
}
