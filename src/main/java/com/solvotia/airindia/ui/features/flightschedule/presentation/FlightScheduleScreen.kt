/*
 * Renders a flight-schedule search form and switches between that form, a results timetable, a web
 * view and an external book-flight flow, checking uiState.externalRoute first and uiState.route
 * only when that is not BOOK_FLIGHT. Remembered local flags open the airport search overlay, the
 * calendar and the no-internet dialog. Airport picks, normalised travel dates and the trip type
 * are written straight into uiState.flightScheduleTravelData, and date or trip-type changes are
 * also reported through updateTravelDateAndSelectedDate. The View Schedule button checks
 * connectivity and both airports before calling onFlightStatusButtonClick with
 * RESULT_TIME_TABLE_SCREEN. The helper functions at the end build the airport and date labels and
 * map the switch index to a TripType.
 */
package com.solvotia.airindia.ui.features.flightschedule.presentation

import analytics.AnalyticsTracker
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.datetime.CalendarSelectionMode
import com.bratano.aicomponents.filter.models.Filters
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.core.helper.enums.TripType
import com.solvotia.airindia.ui.core.models.GetOriginBasedDestination
import com.solvotia.airindia.ui.core.presentation.CalendarScreen
import com.solvotia.airindia.ui.core.presentation.CoreScreen
import com.solvotia.airindia.ui.core.presentation.CoreUIInteractor
import com.solvotia.airindia.ui.core.presentation.WebView
import com.solvotia.airindia.ui.features.bookflight.presentation.BookFlightUIInteractor
import com.solvotia.airindia.ui.features.flightschedule.presentation.components.FlightScheduledCustomComponent
import com.solvotia.airindia.ui.features.flightschedule.presentation.components.OneWayRoundTripSelectionSwitch
import com.solvotia.airindia.ui.features.flightschedule.presentation.flighttimetable.FlightScheduleResultScreen
import com.solvotia.airindia.ui.features.menu.presentation.MenuRoute
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.LoginState
import com.solvotia.airindia.ui.ui.theme.AiG100
import com.solvotia.airindia.ui.ui.theme.AiHeadingDark
import com.solvotia.airindia.ui.ui.theme.AiTransparent
import com.solvotia.airindia.ui.ui.theme.AiWhite
import dialog.FlightScheduleShimmerRouteTabs
import dialog.NoInternetDialog
import labeledbutton.LabeledButton as Button
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.threeten.bp.LocalDate
import primarybutton.PrimaryButton
import scheduleoptions.SortingType as SortOrder
import scheduleoptions.SortByType as SortType

/**
 * Each nullable callback is called with ?.invoke or ?.let, so passing null turns that action into
 * a no-op. The BOOK_FLIGHT branch casts navController to NavHostController, so the controller a
 * caller passes must be of that type.
 */
@Composable
fun FlightScheduleScreen(
    baseUIState: BaseUIState,
    updateBaseUIState: (BaseUIState) -> Unit,
    setBaseUIState: (BaseUIState) -> Unit,
    uiState: FlightScheduleUIState,
    baseUIComponentsVisibility: (Boolean) -> Unit,
    menuNavigation: ((MenuRoute, Any?) -> Unit)? = null,
    flightScheduleNavigation: ((FlightScheduleRoute, Any?) -> Unit)? = null,
    externalFlightScheduleNavigation: ((FlightScheduleExternalRoute, Any?) -> Unit)? = null,
    onFlightStatusButtonClick: ((FlightScheduleRoute, Any?, Long?, Long?, LocalDate?, TripType?) -> Unit)? = null,
    flightBookNavigation: ((FlightScheduleExternalRoute, Any?) -> Unit)?,
    navController: NavController,
    invokeFlightScheduleSearch: ((FlightScheduleTravelData, Int?) -> Unit)?,
    showLoadingInRoute: (Boolean) -> Unit,
    clearToAirport: () -> Unit,
    updateTravelDateAndSelectedDate: ((Long?, Long?, LocalDate?, TripType?, Boolean) -> Unit)?,
    applySortingAndUpdateList: (Pair<SortType, SortOrder>) -> Unit,
    applyFilterAndUpdateList: (List<Filters>) -> Unit,
    onFilterClick: () -> Unit,
    resetFilter: () -> Unit,
    loginState: LoginState,
    isFromDeepLink: Boolean = false
) {
    // remember has no key, so this keeps the value from the first composition even if the caller
    // later passes a different isFromDeepLink.
    val isDeepLink = remember { mutableStateOf(isFromDeepLink) }
    // The switch index starts at 0 when uiState's trip type is one-way, and at 1 otherwise, which
    // getTripTypeFromSelectedIndex maps to ROUND_TRIP. After that it is local to this composition.
    var selectedTripType by remember { mutableIntStateOf(if (uiState.flightScheduleTravelData?.tripType == TripType.ONE_WAY) 0 else 1) }
    // Both airport flags open the same search overlay. The one that is true decides whether the
    // picked airport becomes the origin or the destination.
    var showFromAirportSearch by remember { mutableStateOf(false) }
    var showToAirportSearch by remember { mutableStateOf(false) }
    var showCalendar by remember { mutableStateOf(false) }
    var showNetworkDialogue by remember { mutableStateOf(false) }
    val context = LocalContext.current
    // Read again on every recomposition. It is used only when no departure date is stored.
    val todayMillis = DateUtils.getTodayMillis()
    // Default return date, used when neither travel date is stored.
    val threeDaysLaterAfterToday = DateUtils.addDaysToCalendarDate(days = 3)

    // Normalise the stored travel dates to the current trip type before rendering
    val calendarSelectionMode =  if (uiState.flightScheduleTravelData?.tripType == TripType.ONE_WAY){
        // For one-way, the departure date is kept and the return date is dropped; with no
        // departure date, today is used. For example, a stored pair of (D, R) becomes (D, null).
        if (uiState.flightScheduleTravelData?.travelDate?.first != null) uiState.flightScheduleTravelData?.travelDate = Pair(uiState.flightScheduleTravelData?.travelDate?.first,null) else uiState.flightScheduleTravelData?.travelDate = Pair(todayMillis,null)
        // The calendar mode follows the trip type stored in uiState, not the local switch index,
        // so the two can differ until the stored trip type changes.
        CalendarSelectionMode.SINGLE_SELECTION
    }else{
        // With both dates already present, the same pair is assigned back, so the values stay
        // unchanged.
        if ( uiState.flightScheduleTravelData?.travelDate?.first != null && uiState.flightScheduleTravelData?.travelDate?.second!=null) {
            uiState.flightScheduleTravelData?.travelDate = Pair(uiState.flightScheduleTravelData?.travelDate?.first,uiState.flightScheduleTravelData?.travelDate?.second)
        } else if (uiState.flightScheduleTravelData?.travelDate?.first != null && uiState.flightScheduleTravelData?.travelDate?.second==null){
            // A departure date with no return date gets a return date three days after the
            // departure, so a departure on the 10th gets the 13th.
            uiState.flightScheduleTravelData?.travelDate = Pair(uiState.flightScheduleTravelData?.travelDate?.first,DateUtils.addDaysToCalendarDate(uiState.flightScheduleTravelData?.travelDate?.first,3) )
        }else{
            // With no departure date, the pair becomes today and three days after today.
            uiState.flightScheduleTravelData?.travelDate = Pair(todayMillis,threeDaysLaterAfterToday)
        }
        CalendarSelectionMode.MULTI_SELECTION
    }

    if (showFromAirportSearch || showToAirportSearch) {
        // GetOriginBasedDestination receives both current airport codes and showFromAirportSearch,
        // which tells the search which side is being picked.
        CoreUIInteractor(
            screen = CoreScreen.SEARCH,
            title = stringResource(R.string.search_title),
            data = GetOriginBasedDestination(uiState.flightScheduleTravelData?.fromAirport?.airportCode, uiState.flightScheduleTravelData?.toAirport?.airportCode, showFromAirportSearch),
            onSuccessCallback = { airportDetails, isLoading, isClear->
                if (airportDetails is AirportDetails){
                    // At most one flag is normally true, so only the side that opened the search
                    // is overwritten.
                    if (showFromAirportSearch){
                        uiState.flightScheduleTravelData?.fromAirport = airportDetails
                    }
                    if (showToAirportSearch){
                        uiState.flightScheduleTravelData?.toAirport = airportDetails
                    }
                    // The overlay closes only when an AirportDetails arrives. A callback that
                    // carries only a loading or clear signal leaves it open.
                    showFromAirportSearch = false
                    showToAirportSearch = false

                }
                if (isLoading is Boolean){
                    // The loading flag is passed on to the route's loader, whatever airport data
                    // came with it.
                    showLoadingInRoute(isLoading)
                }
                if (isClear == true){
                    // Only an explicit true triggers clearToAirport. A null or false isClear is
                    // ignored.
                    clearToAirport()
                }
            },
            onDismiss = {
                showFromAirportSearch = false
                showToAirportSearch = false
            }
        )

    }
    if (showCalendar) {
        // Start and end dates come from the values normalised above, so a round trip opens with a
        // range already filled in.
        CalendarScreen(
            calendarSelectionType = calendarSelectionMode,
            title = stringResource(id = R.string.select_date),
            selectedStartDate = uiState.flightScheduleTravelData?.travelDate?.first,
            selectedEndDate = uiState.flightScheduleTravelData?.travelDate?.second,
            onDateSelection = { startDate, endDate ->
                showCalendar = false
                updateTravelDateAndSelectedDate?.invoke(startDate, endDate, DateUtils.millisToLocalDate(startDate), getTripTypeFromSelectedIndex(
                    selectedTripType),false)
            },
            onDismiss = {
                showCalendar = false
            },
        )
    }

    // The shimmer is drawn in addition to the rest of the screen, not in place of it.
    if (uiState.isLoadingForRouteTab) {
        FlightScheduleShimmerRouteTabs(true) {}
    }

    OnPageLoadEvent(pageName = "Flight Schedule")

    // This is keyed on bottom-navigation visibility and status-bar colour, so it runs again
    // whenever either changes. Each run restores the first positional field to false and the
    // status bar to transparent.
    LaunchedEffect(baseUIState.bottomNavigationVisibility, baseUIState.statusBarColor) {
        setBaseUIState(
            baseUIState.copy(
                false,
                statusBarColor = AiTransparent
            )
        )
    }

    // A deep-link entry goes to Home, popping up to and including the Home below, so one Home
    // stays. Any other entry returns to the menu route.
    BackHandler {
        if (isDeepLink.value) {
            updateBaseUIState(baseUIState.copy(
                bottomNavigationVisibility = false,
            ))
            // FlightScheduleNavigateHome supplies the navigation options for this Home navigation.
            navController.navigate("Home", FlightScheduleNavigateHome)
        }else{
            menuNavigation?.invoke(MenuRoute.MENU,null)
        }
    }

    // An external BOOK_FLIGHT route takes priority, so uiState.route is ignored while it is set.
    when (uiState.externalRoute) {
        FlightScheduleExternalRoute.BOOK_FLIGHT  -> {
            // uiState.externalData is passed through unchanged as the booking flow's input.
            BookFlightUIInteractor(
                flightScheduleExternalFNavigation = externalFlightScheduleNavigation,
                updateBaseUIState = updateBaseUIState,
                setBaseUIState = setBaseUIState,
                baseUIState = baseUIState,
                navController = navController as androidx.navigation.NavHostController,
                loginState = loginState,
                baseUIComponentsVisibility = baseUIComponentsVisibility,
                data = uiState.externalData
            )
        }
        else -> when (uiState.route) {
            FlightScheduleRoute.FLIGHT_SCHEDULE -> {
                Column(
                    modifier = Modifier
                        .statusBarsPadding()
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                ) {
                    // Repeats the back-press logic but navigates with
                    // FlightScheduleNavigateHomeAlt. Back press and this button need to be changed
                    // together to keep them alike.
                    Button(
                        onClick = {
                            if (isDeepLink.value) {
                                updateBaseUIState(baseUIState.copy(
                                    bottomNavigationVisibility = false,
                                ))
                                navController.navigate("Home", FlightScheduleNavigateHomeAlt)
                            } else {
                                menuNavigation?.invoke(MenuRoute.MENU, null)
                            }
                        },
                        text = stringResource(R.string.cms_398).uppercase(),
                        iconRes = R.drawable.qrcodeicon,
                    )
                    Column(modifier = Modifier
                        .padding(24.dp)
                        .fillMaxSize()) {
                        // The label shows the stored origin, or the select-city hint when its name
                        // is empty. A tap opens the search for the origin side.
                        FlightScheduledCustomComponent(
                            Modifier.padding(top = 5.dp),
                            stringResource(R.string.cms_42),
                            false,
                            contentOrHint = getContentForFromAirport(uiState.flightScheduleTravelData, stringResource(R.string.select_city)),
                            contentColor = AiHeadingDark,
                            onItemClick = {
                                showFromAirportSearch = true
                            },
                        )
                        // Same as the origin field, but for the destination. A tap opens the
                        // search for the destination side.
                        FlightScheduledCustomComponent(
                            Modifier.padding(top = 5.dp),
                            stringResource(R.string.to_label),
                            false,
                            contentOrHint = getContentForToAirport(uiState.flightScheduleTravelData, stringResource(R.string.select_city)),
                            contentColor = AiHeadingDark,
                            onItemClick = {
                                showToAirportSearch = true
                            },
                        )
                        Spacer(modifier = Modifier.padding(top = 30.dp))
                        Divider(
                            modifier = Modifier.fillMaxWidth(),
                            thickness = 1.dp,
                            color = AiG100
                        )
                        Spacer(modifier = Modifier.padding(top = 30.dp))
                        // The local index is updated first, then the change is reported. One-way
                        // sends only the departure date with a null return date. Round trip sends
                        // both stored dates, and the return date is still null if uiState held a
                        // one-way trip when the dates were normalised.
                        OneWayRoundTripSelectionSwitch(selectedIndex = selectedTripType) {
                            selectedTripType = it
                            when(getTripTypeFromSelectedIndex(it)){
                                TripType.ONE_WAY -> {
                                    updateTravelDateAndSelectedDate?.invoke(uiState.flightScheduleTravelData?.travelDate?.first,null,DateUtils.millisToLocalDate(uiState.flightScheduleTravelData?.travelDate?.first),TripType.ONE_WAY,false)
                                }
                                TripType.ROUND_TRIP -> {
                                    updateTravelDateAndSelectedDate?.invoke(uiState.flightScheduleTravelData?.travelDate?.first,uiState.flightScheduleTravelData?.travelDate?.second,DateUtils.millisToLocalDate(uiState.flightScheduleTravelData?.travelDate?.first),TripType.ROUND_TRIP,false)
                                }
                                else->{}
                            }
                        }

                        // The date label uses the local switch selection, so its format follows
                        // the switch even before uiState's trip type is updated.
                        val tripType = getTripTypeFromSelectedIndex(selectedTripType)
                        FlightScheduledCustomComponent(
                            Modifier.padding(top = 5.dp),
                            stringResource(R.string.cms_50),
                            contentOrHint = getDateRegardingTripType(tripType,uiState.flightScheduleTravelData?.travelDate ?: Pair(null,null),""),
                            contentColor = AiHeadingDark,
                            endIcon = R.drawable.calendar_icon,
                            endIconClick = {
                                showCalendar = true
                            },
                            onItemClick = {
                                showCalendar = true
                            }
                        )

                        // stringResource can only be called during composition, so the message is
                        // read here for use inside onClick.
                        val errorMessage = stringResource(R.string.cms_196)

                        Spacer(modifier = Modifier.padding(top = 30.dp))
                        // Enabled only when both airport names are non-empty. onClick checks the
                        // same condition again before searching.
                        PrimaryButton(
                            Modifier.fillMaxWidth(),
                            text = stringResource(R.string.view_schedule),
                            enabled = uiState.flightScheduleTravelData?.fromAirport?.airportName
                                .isNullOrEmpty().not()
                                    && uiState.flightScheduleTravelData?.toAirport?.airportName
                                .isNullOrEmpty().not(),
                            onClick = {
                                when(getTripTypeFromSelectedIndex(selectedTripType)){
                                    TripType.ONE_WAY -> {
                                        // Analytics is recorded before the connectivity check, so
                                        // a tap is tracked even when offline.
                                        AnalyticsTracker.trackLinkClick("Flight Schedule", "One Way - View Schedule", null, null)
                                    }
                                    TripType.ROUND_TRIP -> {
                                        AnalyticsTracker.trackLinkClick("Flight Schedule", "Round Trip - View Schedule", null, null)
                                    }
                                    else ->{}
                                }
                                if (baseUIState.isConnected.not()){
                                    // With no connection, only the dialog is shown and no search
                                    // is started.
                                    showNetworkDialogue = true
                                    return@PrimaryButton
                                }

                                if(uiState.flightScheduleTravelData?.fromAirport?.airportName
                                        .isNullOrEmpty().not() && uiState.flightScheduleTravelData?.toAirport?.airportName
                                        .isNullOrEmpty().not()
                                ){
                                    // The trip type is written into uiState before the
                                    // same-airport check, so it is stored even when the search is
                                    // rejected.
                                    uiState.flightScheduleTravelData?.tripType = getTripTypeFromSelectedIndex(selectedTripType)
                                    // The origin and destination AirportDetails are compared with
                                    // ==. When they are equal, a toast is shown instead of opening
                                    // the results.
                                    if (uiState.flightScheduleTravelData?.fromAirport == uiState.flightScheduleTravelData?.toAirport){
                                        Toast.makeText(context,errorMessage,Toast.LENGTH_SHORT).show()
                                    }else {
                                        // Requests the results route with no extra data, both
                                        // travel dates, the departure date as a LocalDate, and the
                                        // trip type from the switch.
                                        onFlightStatusButtonClick?.invoke(FlightScheduleRoute.RESULT_TIME_TABLE_SCREEN,
                                            null,
                                            uiState.flightScheduleTravelData?.travelDate?.first,
                                            uiState.flightScheduleTravelData?.travelDate?.second ?: null,
                                            DateUtils.millisToLocalDate(uiState.flightScheduleTravelData?.travelDate?.first),
                                            getTripTypeFromSelectedIndex(selectedTripType))
                                    }
                                }
                            }
                        )

                    }
                }
            }
            // The wrapping lambdas drop any navigation or search call whose route or travel data
            // is null before it reaches the caller's callbacks.
            FlightScheduleRoute.RESULT_TIME_TABLE_SCREEN -> FlightScheduleResultScreen(
                uiState = uiState,
                flightScheduleNavigation = flightScheduleNavigation?.let { navigate -> { route, data -> if (route != null) navigate(route, data) } },
                invokeFlightScheduleSearch = invokeFlightScheduleSearch?.let { search -> { data, route -> if (data != null) search(data, route) } },
                onBookFlightClick = flightBookNavigation?.let { navigate -> { route, data -> if (route != null) navigate(route, data) } },
                baseUIState = baseUIState,
                updateTravelDateAndSelectedDate = updateTravelDateAndSelectedDate,
                applySortingAndUpdateList = applySortingAndUpdateList,
                applyFilterAndUpdateList = applyFilterAndUpdateList,
                onFilterClick = onFilterClick,
                resetFilter = resetFilter
            )
            FlightScheduleRoute.WEB_VIEW -> {
                // Inside the web view the status bar is set to white, and this effect runs again
                // whenever visibility or colour changes.
                LaunchedEffect(
                    baseUIState.bottomNavigationVisibility,
                    baseUIState.statusBarColor
                ) {
                    setBaseUIState(
                        baseUIState.copy(
                            false,
                            statusBarColor = AiWhite
                        )
                    )
                }
                // The URL and form data come from the two parts of uiState.webViewData. The
                // trailing callback ignores both of its arguments.
                WebView(
                    baseUIState = baseUIState,
                    updateBaseUIState = updateBaseUIState,
                    setBaseUIState = setBaseUIState,
                    url = uiState.webViewData?.first,
                    formData = uiState.webViewData?.second,
                    pageHeader = "Book Flight",
                    exitAlertEnabled = true,
                    baseUIComponentsVisibility = baseUIComponentsVisibility,
                    flightScheduleExternalNavigation = externalFlightScheduleNavigation,
                ) { _, _ -> }

            }
            else -> {}

        }
    }

    if(showNetworkDialogue){
        // Pressing the button only hides the dialog; the search is not retried.
        NoInternetDialog(
            title = stringResource(id = R.string.something_went_wrong),
            subTitle = stringResource(id = R.string.network_issue),
            buttonText = stringResource(id = R.string.try_again),
            onOkClicked = {
                showNetworkDialogue = false
            },
        )
    }
}
/**
 * Returns "CODE (Name)" when the origin has a non-empty name, for example "DEL (Delhi)". Otherwise
 * it returns the given hint. Only the name is checked, not the code.
 */
fun getContentForFromAirport(flightScheduleTravelData: FlightScheduleTravelData?, stringRes: String): String = if (flightScheduleTravelData?.fromAirport?.airportName.isNullOrEmpty().not()){
    "${flightScheduleTravelData?.fromAirport?.airportCode} (${flightScheduleTravelData?.fromAirport?.airportName})"
}else{
    stringRes
}

/**
 * Same as getContentForFromAirport, but built from the destination airport.
 */
fun getContentForToAirport(flightScheduleTravelData: FlightScheduleTravelData?, stringRes: String): String = if (flightScheduleTravelData?.toAirport?.airportName.isNullOrEmpty().not()){
    "${flightScheduleTravelData?.toAirport?.airportCode} (${flightScheduleTravelData?.toAirport?.airportName})"
}else{
    stringRes
}
/**
 * Dates are formatted with the pattern "EEE, dd MMM" in the device's default locale, for example
 * "Mon, 10 Jun".
 */
fun getDateRegardingTripType(tripType: TripType,selectedDate : Pair<Long?,Long?>,selectStringResource : String) = when(tripType){
    // ONE_WAY and MULTI_CITY show only the departure date. The fallback string is used when that
    // date is null or cannot be formatted.
    TripType.ONE_WAY,
    TripType.MULTI_CITY -> {
        if (selectedDate.first!=null){
            val onewayFromDate = try {
                val date = Date(selectedDate.first!!)
                val sdf = SimpleDateFormat("EEE, dd MMM", Locale.getDefault())
                sdf.format(date)
            }catch (e : Exception){
                e.printStackTrace()
                null
            }
            onewayFromDate?:selectStringResource
        }else{
            selectStringResource
        }
    }
    else ->{
        // Any other trip type shows "from - to" when at least one date is set. A side that is
        // missing or fails to format appears as the text null in the label.
        if ((selectedDate.first!=null) || (selectedDate.second!=null)){
            val  roundTripFromDate = selectedDate.first?.let { first ->
                try {
                    val date = Date(first)
                    val sdf = SimpleDateFormat("EEE, dd MMM", Locale.getDefault())
                    sdf.format(date)
                }catch (e : Exception){
                    e.printStackTrace()
                    null
                }
            }
            val  roundTripToDate = selectedDate.second?.let { second ->
                try {
                    val date = Date(second)
                    val sdf = SimpleDateFormat("EEE, dd MMM", Locale.getDefault())
                    sdf.format(date)
                }catch (e : Exception){
                    e.printStackTrace()
                    null
                }
            }
            "$roundTripFromDate - $roundTripToDate"
        }else{
            selectStringResource
        }
    }
}
/**
 * Index 0 maps to ONE_WAY, and 1 or any other value maps to ROUND_TRIP, so MULTI_CITY is never
 * produced from the switch.
 */
private fun getTripTypeFromSelectedIndex(selectedTripType: Int): TripType = when(selectedTripType){
    0 -> TripType.ONE_WAY
    1 -> TripType.ROUND_TRIP
    else ->  TripType.ROUND_TRIP
}
