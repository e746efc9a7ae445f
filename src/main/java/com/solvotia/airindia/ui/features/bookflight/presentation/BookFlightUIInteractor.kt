/*
 * Connects the book-flight screen to BookFlightViewModel by collecting its UI and alert state,
 * pushing login status, navigation data and promo codes into it through launched effects, and
 * forwarding screen callbacks to view model methods. Incoming data arrives either as the data
 * argument or as baseUIState.data, and its runtime type picks which view model setter runs; most
 * kinds are removed from baseUIState with setBaseUIState once applied. doesShowBookFlightScreen
 * then chooses between the booking form and, in flight-schedule or voucher mode, a WebView.
 * Navigation goes through navController or the optional flight-schedule and home callbacks.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.core.helper.enums.TripType
import com.solvotia.airindia.ui.core.presentation.WebView
import payment.PaymentOption
import com.solvotia.airindia.ui.features.bookflight.core.models.ClassType
import com.solvotia.airindia.ui.features.bookflight.core.models.ConcessionDetails
import com.solvotia.airindia.ui.features.bookflight.presentation.models.AlertState
import com.solvotia.airindia.ui.features.bookflight.presentation.models.BookFlightDeepLinkData
import com.solvotia.airindia.ui.features.bookflight.presentation.models.BookFlightExternalData
import com.solvotia.airindia.ui.features.bookflight.presentation.models.BookFlightLoyaltyAppPushData
import com.solvotia.airindia.ui.features.bookflight.presentation.models.FromScreen
import com.solvotia.airindia.ui.features.bookflight.presentation.viewmodels.BookFlightViewModel
import com.solvotia.airindia.ui.features.flightschedule.presentation.FlightScheduleExternalRoute
import com.solvotia.airindia.ui.features.flightschedule.presentation.FlightScheduleTravelData
import com.solvotia.airindia.ui.features.home.presentation.HomeRoute
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.models.VoucherBookFlightData
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.LoginState
import com.solvotia.airindia.ui.ui.theme.aiWhite
import app.ui2.AlertDialog
import components.LoadingSection

/**
 * Entry composable for the booking flow. A non-null flightScheduleExternalFNavigation puts it in
 * flight-schedule mode, where the form is never shown and a WebView appears once webViewData
 * exists.
 */
@Composable
fun BookFlightUIInteractor(
    flightScheduleExternalFNavigation: ((route: FlightScheduleExternalRoute, data: Any?) -> Unit)? = null,
    homeNavigation: ((homeRoute: HomeRoute, data: Any?) -> Unit)? = null,
    updateBaseUIState: (baseUIState: BaseUIState) -> Unit,
    setBaseUIState: (baseUIState: BaseUIState) -> Unit,
    baseUIState: BaseUIState,
    navController: NavController,
    data: Any? = null,
    baseUIComponentsVisibility: (isVisible: Boolean) -> Unit,
    loginState: LoginState,
    onNotificationDetailsClick: ((HomeRoute) -> Unit)? = null
) {
    val bookFlightViewModel: BookFlightViewModel = hiltViewModel()

    // Both flows are collected with lifecycle awareness, so every read of bookFlightUIState or
    // apiErrorMessageState below recomposes when the view model emits a new value.
    val bookFlightUIState: BookFlightUIState by bookFlightViewModel.uiState.collectAsStateWithLifecycle()

    val apiErrorMessageState : AlertState? by bookFlightViewModel.alertState.collectAsStateWithLifecycle()

    // Keyed on isLoggedIn, so this runs on first composition and again on every login or logout
    // change.
    LaunchedEffect(loginState.isLoggedIn) {
        bookFlightViewModel.updateUserLoginStatus(loginState.isLoggedIn)
        if (loginState.isLoggedIn) {
            // Loyalty preferences are sent only when a membership id is present; the second
            // argument joins calling code and number, e.g. "+91" and "9876543210" give
            // "+919876543210".
            if (!loginState.userMemberShipId.isNullOrBlank()){
                bookFlightViewModel.updateLoyaltyUserPreference(
                    loginState.userMemberShipId.orEmpty(),
                loginState.userCountryCallingCode + loginState.userPhoneNumber
                )
            }
        } else {
            // This runs on first composition as well as on logout, so state that was restored
            // while logged out is cleared unless payBy is null or cash ("C"). It reads
            // bookFlightUIState as it was when the effect launched.
            if (bookFlightUIState.flightBookingDetails.payBy != null && bookFlightUIState.flightBookingDetails.payBy != "C") bookFlightViewModel.clearBookFlightUIState()
        }
    }

    // Only ON_RESUME is handled. The check skips updateBaseUIState when the status bar already
    // uses light appearance, so a resume with nothing to change does not update base state.
    AIUtils.GetComposableLifeCycleEvents(onLifecycleCreate = { _,event ->

        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                if(!baseUIState.isAppearanceLightStatusBars)
                {
                    updateBaseUIState(baseUIState.copy(isAppearanceLightStatusBars = true))
                }
            }

            else -> { }
        }
    })

    // The error text alone decides whether a dialog or a toast is shown.
    if(!bookFlightUIState.error.isNullOrEmpty()){
        // These two errors are shown as a toast instead of a dialog
        if (bookFlightUIState.error != "Something went wrong" && bookFlightUIState.error != "Failed to add trip. Please add it manually from My Trips") {
            // Title and message are picked by exact text: "Network timeout" or "Network error"
            // give ERROR with SORRY_COULD_NOT_PROCESS_REQUEST, "REDEMPTION_BLOCKED" has its own
            // pair, and any other text gives OOPS with OOPS_LETS_GIVE_IT_ANOTHER_TRY.
            AlertDialog(
                title = when (bookFlightUIState.error) {
                    "Network timeout", "Network error" -> stringResource(id = R.string.ERROR)
                    "REDEMPTION_BLOCKED" -> stringResource(id = R.string.REDEMPTION_BLOCKED_TITLE)
                    else -> stringResource(id = R.string.OOPS)
                },
                message = when (bookFlightUIState.error) {
                    "Page not found error" -> stringResource(id = R.string.PAGE_NOT_FOUND_ERROR)
                    "REDEMPTION_BLOCKED" -> stringResource(id = R.string.REDEMPTION_BLOCKED)
                    "Network error", "Network timeout" -> stringResource(id = R.string.SORRY_COULD_NOT_PROCESS_REQUEST)
                    else -> { stringResource(id = R.string.OOPS_LETS_GIVE_IT_ANOTHER_TRY) }
                },
                confirmButtonText = stringResource(id = R.string.OK_FLY),
                onConfirmClick = {
                    if (flightScheduleExternalFNavigation != null)
                    {
                        // In flight-schedule mode the state is cleared before returning to the
                        // timetable result screen; onDialogueDismiss below runs in both modes.
                        bookFlightViewModel.clearBookFlightUIState()
                        flightScheduleExternalFNavigation.invoke(
                            FlightScheduleExternalRoute.RESULT_TIME_TABLE_SCREEN,
                            null
                        )
                    }
                    bookFlightViewModel.onDialogueDismiss()
                }
            )
        } else {
            // The toast is raised directly during composition, using the current Android context.
            val context = LocalContext.current
            Toast.makeText(context, bookFlightUIState.error, Toast.LENGTH_SHORT).show()
            // Resetting error right after the toast keeps the next recomposition from showing it
            // again.
            bookFlightViewModel.setState(bookFlightUIState.copy(error = null))
        }
    }

    // While the flag is set, the dismiss action logs out, navigates to "Home" only when logout
    // succeeds, and clears the ticket number without waiting for logout; the confirm action only
    // lowers the flag.
    if (bookFlightUIState.showMinorToAdultInfoMessageFlag){
        ShowMinorToAdultPopup(onCancelClick = {
            bookFlightViewModel.doLogout(object :UpdateLogoutAPICallback{
                override fun onSuccess() {
                    navController.navigate("Home")
                }
            })
            bookFlightViewModel.clearTicketNumber()
        }, onOkClick = {
            bookFlightViewModel.updateMinorToAdultInfoMessageFlag(false)
        })
    }

    // alertState carries a string resource id, not text. The dialog stays while a message is
    // present, and its confirm action comes from the state itself, so the view model decides what
    // closing it does.
    apiErrorMessageState?.message?.let {
        AlertDialog(
            title = stringResource(id = R.string.ALERT),
            message = stringResource(id = it),
            confirmButtonText = stringResource(id = R.string.OK_FLY),
            onConfirmClick = {
                apiErrorMessageState?.onConfirmClick?.invoke()
            }
        )
    }

    if (bookFlightUIState.isLoading)
        // The dismiss callback does nothing, so the overlay goes away only when isLoading turns
        // false.
        LoadingSection(isLoading = true, onDismiss = {})

    // Keyed on Unit, so this runs once when the composable enters composition. The data argument
    // is applied first, then baseUIState.data, and initAPIAndDBCalls runs last, after whatever
    // data was set.
    LaunchedEffect(Unit) {
        when (data) {
            is BookFlightExternalData -> {
                when (data.fromScreen) {
                    FromScreen.NOTIFICATION -> {
                        // Only the NOTIFICATION source sets the notification flag; other sources
                        // pass the data on unchanged.
                        bookFlightViewModel.isFromNotificationScreen(true)
                    }

                    else -> {}
                }
                bookFlightViewModel.setExternalDataToUiState(data)
            }
            is Pair<*, *> -> {
                // A bare Pair argument is cast unchecked to two nullable strings and always
                // treated as a one-way trip.
                bookFlightViewModel.setAirportDataToUIState(trip = TripType.ONE_WAY,data = data as Pair<String?, String?>)
            }
            is BookFlightLoyaltyAppPushData->{
                // The push search gets the state snapshot from when the effect started; the data
                // and the push payload are then removed from baseUIState.
                bookFlightViewModel.invokeLoyaltyAppPushSearchFlight(data = data, bookFlightUIState= bookFlightUIState)
                updateBaseUIState(baseUIState.copy(data = null, bookFlightLoyaltyAppPushData = null))
            }
            is FlightScheduleTravelData ->{
                bookFlightViewModel.invokeFlightScheduleSearchFlight(data = data, bookFlightUIState= bookFlightUIState)
            }
            is BookFlightDeepLinkData -> {
                bookFlightViewModel.setDeepLinkDataToUIState(data)
            }
        }

        // baseUIState here is the value captured when the effect launched, not a later one.
        when(val baseUIStateData = baseUIState.data)
        {
            is BookFlightExternalData -> {
                bookFlightViewModel.setExternalDataToUiState(baseUIStateData)
                setBaseUIState(baseUIState.copy(data = null))
            }
            is Pair<*, *> -> {
                // A Pair in baseUIState holds a trip type and a list of legs. ONE_WAY and
                // ROUND_TRIP read only index 0, so that list must not be empty; e.g. ROUND_TRIP
                // with [("A","B")] sets A to B, while MULTI_CITY passes the whole list.
                val tripData = baseUIStateData as Pair<TripType, MutableList<Pair<String?, String?>>>
                when(tripData.first) {
                    TripType.ONE_WAY, TripType.ROUND_TRIP -> bookFlightViewModel.setAirportDataToUIState(trip = tripData.first, data = tripData.second[0])
                    TripType.MULTI_CITY -> bookFlightViewModel.setMultiCityAirportDataToUIState(trip = tripData.first, data = tripData.second)
                    else -> {}
                }
                setBaseUIState(baseUIState.copy(data = null))
            }

            is String ->{
                // A String in baseUIState is taken as the payBy value.
                bookFlightViewModel.setPayByToBookFlightDetails(payBy = baseUIStateData)
                setBaseUIState(baseUIState.copy(data = null))
            }
            is VoucherBookFlightData -> {
                // Voucher data is not removed here; the bottom-navigation effect below removes it.
                bookFlightViewModel.setVoucherDataToUIState(baseUIStateData)
            }
            else -> {}
        }

        bookFlightViewModel.initAPIAndDBCalls()
    }

    // Reruns when bottom navigation visibility changes. When voucher data is present, in base
    // state or already in the UI state, bottom navigation is hidden and base data removed.
    LaunchedEffect(baseUIState.bottomNavigationVisibility) {
        if (baseUIState.data is VoucherBookFlightData || bookFlightUIState.voucherBookFlightData != null){
            updateBaseUIState(baseUIState.copy(bottomNavigationVisibility = false, data = null))
        }
    }

    // Keyed on true, so it runs once; a pending promo code moves into the view model and is then
    // removed from base state.
    LaunchedEffect(true) {
        baseUIState.promoCode?.let {
            bookFlightViewModel.setPromoCode(promoCode = it)
            // Data already applied and cleared by the entry effect stays cleared here.
            val appliedData = baseUIState.data is BookFlightExternalData || baseUIState.data is Pair<*, *> || baseUIState.data is String
            // E.g. with data set to a Pair it becomes null, while VoucherBookFlightData or
            // BookFlightLoyaltyAppPushData is kept.
            setBaseUIState(baseUIState.copy(promoCode = null, data = if (appliedData) null else baseUIState.data))
        }
    }

    // When this returns false, the else branch below may show a WebView or render nothing.
    if (doesShowBookFlightScreen(data, baseUIState, bookFlightUIState, flightScheduleExternalFNavigation)) {
        BookFlightScreen(baseUIState = baseUIState,
            uiState = bookFlightUIState,
            navController = navController,
            updateBaseUIState = { it?.let(updateBaseUIState) },
            setBaseUIState = setBaseUIState,
            updateDestinationAirportImage = {
                bookFlightViewModel.updateDestinationAirportImage(it)
            },
            addTripDetailsToDB = { it, isCurrentUserOwner -> bookFlightViewModel.addTripDetailsToDB(it,isCurrentUserOwner) },
            bookFlightNavigation = { route, data ->
                if (bookFlightUIState.adultToMinorToken != null){
                    // A pending adultToMinorToken blocks navigation and shows the minor-to-adult
                    // popup instead.
                    bookFlightViewModel.updateMinorToAdultInfoMessageFlag(shouldShow = true)
                }else{
                    if (bookFlightUIState.voucherBookFlightData == null) {
                        bookFlightViewModel.setRouteAndData(route = route, data = data)
                    } else {
                        // In the voucher flow, any navigation from the form returns to the
                        // vouchers route, which stays on the stack.
                        navController.popBackStack("Loyalty/vouchers_type", inclusive = false)
                    }
                }
            },
            updateRecentSearch = {
                bookFlightViewModel.getRecentSearchesFromDB()
            },
            searchFlight = { flightBookingDetails ->
                bookFlightViewModel.searchFlight(flightBookingDetails = flightBookingDetails)
            },
            deleteRecentSearch = {
                bookFlightViewModel.removeTripDetails(position = it)
            },
            baseUIComponentsVisibility = baseUIComponentsVisibility,
            showLoading = {
                bookFlightViewModel.showLoading(it)
            },
            externalHomeNavigation = homeNavigation,
            clearToAirport = { bookFlightViewModel.clearToAirport() },
            clearUIState = { bookFlightViewModel.clearBookFlightUIState() },
            clearFromAndToAirport = {bookFlightViewModel.clearFromAndToAirport()},
            updateAirportSwapClick = {trip, updateLoadingStatus ->
                bookFlightViewModel.updateFilterForSwapClick(trip, updateLoadingStatus)
            },
            saveFlightBookingDetails = { multiFlightDetails, passengers, classType ->
                bookFlightViewModel.saveFlightBookingDetails(multiFlightDetails, passengers, classType)
            }, onLoginClick = {
                navController.navigate("Loyalty")
            }, onPaymentModeChanged = { paymentOption: PaymentOption ->
                bookFlightViewModel.onPaymentModeChanged(paymentOption)
            }, onConcessionItemChanged = { data : ConcessionDetails->
                bookFlightViewModel.onConcessionOptionChanged(data)
            }, onPromoCodeChanged = { promoCode ->
                bookFlightViewModel.setPromoCode(promoCode = promoCode)
            }, onPassengerUpdated = {passengers ->
                bookFlightViewModel.onPassengerDataUpdated(selectedPassengerDetails = passengers)
            },
            searchInstanceFareForCalendar = { fromAirport,toAirport,year,month,trip,selectionMode ->
                bookFlightViewModel.searchInstanceFareForCalender(fromAirport,toAirport,year,month,trip,selectionMode)
            },
            clearFlightBookingDetailsSelectedDates = {
                bookFlightViewModel.clearFlightBookingDetailsSelectedDates()
            },
            saveSelectedCalendarDateForRoundTrip = { fromDate, toDate ->
                bookFlightViewModel.saveSelectedCalendarDateForRoundTrip(fromDate, toDate)
            },
            clearFareCalendarData = { bookFlightViewModel.clearFareCalendarData() },
            updateFlightBookingDetails={
                bookFlightViewModel.updateFlightBookingDetailsFromRecentSearch(it)
            },
            updateNetworkError = { bookFlightViewModel.updateNetworkError(it) },
            isTripInternational = { fromAirport, toAirport ->
                bookFlightViewModel.isInternationalFlight(fromAirport, toAirport)
            },
            signOutCompleted = {
                bookFlightViewModel.doLogout(object :
                    UpdateLogoutAPICallback {
                    // Navigation to "Home" happens only in the success callback, so a failed
                    // logout leaves the user on this screen.
                    override fun onSuccess() {
                        navController.navigate("Home")
                    }
                })
            },
            onAirportSelection = { fromAirport, toAirport -> bookFlightViewModel.updateAirportSelection(fromAirport, toAirport) },
            updateClassType = { classType: ClassType -> bookFlightViewModel.updateClassType(classType)},
            showOrHideClassTypeBottomSheet = {isShowClassTypeBottomSheet: Boolean -> bookFlightViewModel.showOrHideClassTypeBottomSheet(isShowClassTypeBottomSheet)},
            showOrHideClassTypeNotApplicableAlert = {isShow: Boolean -> bookFlightViewModel.showOrHideClassTypeNotApplicableAlert(isShow)},
            resetInitialTripType = {bookFlightViewModel.resetInitialTripType()},
            onNotificationDetailsClick = onNotificationDetailsClick
        )
    }

    else{
        // The WebView shows only in flight-schedule mode with webViewData, or when voucher data is
        // present; otherwise nothing is drawn here.
        if ((flightScheduleExternalFNavigation != null && bookFlightUIState.webViewData!= null) || bookFlightUIState.voucherBookFlightData != null) {
            // Keyed on both values, so if anything else changes bottom navigation or status bar
            // colour while the WebView is up, they are forced back to hidden and aiWhite.
            LaunchedEffect(baseUIState.bottomNavigationVisibility, baseUIState.statusBarColor) {
                setBaseUIState(
                    baseUIState.copy(
                        bottomNavigationVisibility = false,
                        statusBarColor = aiWhite
                    )
                )
            }
            // The URL comes from the second element of webViewData and the posted form data from
            // its third.
            WebView(baseUIState = baseUIState,
                updateBaseUIState = updateBaseUIState,
                setBaseUIState = setBaseUIState,
                url = bookFlightUIState.webViewData?.second,
                formData = bookFlightUIState.webViewData?.third,
                pageHeader = "Book Flight",
                exitAlertEnabled = true,
                baseUIComponentsVisibility = baseUIComponentsVisibility,
                flightScheduleExternalNavigation = { route, routeData ->
                    when (route) {
                        FlightScheduleExternalRoute.RESULT_TIME_TABLE_SCREEN -> {
                            // State is cleared before handing control back, matching the error
                            // dialog path above.
                            bookFlightViewModel.clearBookFlightUIState()
                            flightScheduleExternalFNavigation?.invoke(route, routeData)
                        }

                        FlightScheduleExternalRoute.MY_TRIP -> {
                            // launchSingleTop stops a second "My Trips" entry from being pushed
                            // when it is already on top.
                            navController.navigate("My Trips") {
                                launchSingleTop = true
                            }
                        }

                        else -> {}
                    }
                },
                onWebViewEvent = { it, isCurrentUserOwn ->
                    if (it.isNotEmpty())
                        bookFlightViewModel.addTripDetailsToDB(it, isCurrentUserOwn)
                })
        }

    }

}

@Composable
fun ShowMinorToAdultPopup(
    onCancelClick: () -> Unit,
    onOkClick: () -> Unit,
) {
    // The confirm button, labelled GO_TO_MY_TRIPS, calls onOkClick, and the dismiss button,
    // labelled OK_SMALL, calls onCancelClick.
    AlertDialog(
        title = stringResource(id = R.string.REDEMPTION_IN_PROGRESS),
        message = stringResource(id = R.string.MINOR_TO_ADULT_INFO_MESSAGE),
        dismissButtonText = stringResource(id = R.string.OK_SMALL),
        confirmButtonText = stringResource(id = R.string.GO_TO_MY_TRIPS),
        onConfirmClick = onOkClick,
        onDismissClick = onCancelClick
    )
}

/**
 * Decides between the booking form and the other path. Branches are tried in order and the first
 * match wins; e.g. with no external navigation and no data at all, the result is true.
 */
fun doesShowBookFlightScreen(
    data: Any?,
    baseUIState: BaseUIState,
    uiState: BookFlightUIState,
    externalFlightScheduleNavigation: ((route: FlightScheduleExternalRoute, data: Any?) -> Unit)?,
) = when {
        // In flight-schedule mode the form is hidden until webViewData arrives.
        externalFlightScheduleNavigation!=null && uiState.webViewData == null -> false
        // Data with a loaded airport list shows the form, but only outside flight-schedule mode.
        data != null && uiState.flightBookingDetails.airportList?.isNotEmpty() == true && externalFlightScheduleNavigation==null -> true
        baseUIState.data != null && uiState.flightBookingDetails.airportList?.isNotEmpty() == true -> true
        // Base data with a non-empty payBy shows the form even when no airports are loaded.
        baseUIState.data != null && uiState.flightBookingDetails.payBy?.isNotEmpty() == true-> true
        // With data but no airports or payBy, the form shows only outside flight-schedule mode and
        // when data is not a deep link with an origin or destination; e.g. a deep link with an
        // origin set gives false.
        data != null || baseUIState.data != null -> externalFlightScheduleNavigation==null && (data as? BookFlightDeepLinkData)?.origin == null &&  (data as? BookFlightDeepLinkData)?.destination == null
        else -> true
    }
