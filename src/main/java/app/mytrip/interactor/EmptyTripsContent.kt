package app.mytrip.interactor

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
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
import app.flightstatus2.FlightStatusInteractor
import app.gartetia.RenreDorInteractor
import app.scanner.ScanningInteractor
import app.syrirex.components.GradientCard
import app.syrirex.interactor.AEyeExternalRoute
import app.ui.flight.BaggageTrackerAction
import app.ui.flight.BoundCard
import app.ui.flight.NoDataView
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.features.aeye.core.models.BarcodeExtractedDetails
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.core.helper.enums.TripType
import com.solvotia.airindia.ui.core.helper.enums.getTripType
import com.solvotia.airindia.ui.core.presentation.WebView
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.BaggageTrackerUIData
import com.solvotia.airindia.ui.features.home.presentation.HomeRoute
import com.solvotia.airindia.ui.features.mytrip.core.models.CustomTripDataNew
import com.solvotia.airindia.ui.features.mytrip.core.models.Legs
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTripCardData
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTripDetailData
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTripState
import com.solvotia.airindia.ui.features.mytrip.core.models.TTTBookingData
import com.solvotia.airindia.ui.features.mytrip.core.models.TripsData
import com.solvotia.airindia.ui.ui.BaseUIState

/**
 * The My Trips screen, written from MyTripInteractor's call: the upcoming and past trip lists (or
 * the add-trip form when there are none), a trip's details with its actions, the check-in page,
 * and the web pages and features a trip hands the user on to. The parameters are taken by position.
 */
@Composable
fun EmptyTripsContent(
    baseUIState: BaseUIState,
    updateBaseUIState: (BaseUIState) -> Unit,
    setBaseUIState: (BaseUIState) -> Unit,
    myTripState: MyTripState,
    baseUIComponentsVisibility: (Boolean) -> Unit,
    onMyTripRoute: (MyTripCheckInRoute, Any?) -> Unit,
    onRefreshTrip: (Pair<String, String>) -> Unit,
    onRefreshAllTrips: () -> Unit,
    onCheckInEvent: (String, Boolean) -> Unit,
    onAddTrip: (String, String) -> Unit,
    isFromHome: Boolean,
    onUpcomingTripClick: (TripsData?) -> Unit,
    onPastTripClick: (TripsData?) -> Unit,
    onExternalNavigation: (BackNavRoute, Any?) -> Unit,
    onFetchWeather: (MyTripDetailData, String?) -> Unit,
    onDeleteTrip: (TripsData) -> Unit,
    onCustomTripDataUpdate: (MyTripCardData, CustomTripDataNew, Boolean) -> Unit,
    onCancelledTrip: (TripsData) -> Unit,
    onScanEnabled: (Boolean) -> Unit,
    onRefreshScreen: () -> Unit,
    onScanClick: () -> Unit,
    onHomeRoute: ((HomeRoute, Any?) -> Unit)?,
    customTripData: List<CustomTripDataNew>?,
    loadTrips: () -> Unit,
    onExternalRoute: ((AEyeExternalRoute, Any?) -> Unit)?,
    onClearPnr: () -> Unit,
    onResetState: () -> Unit,
    navController: NavController,
    onClearExternalData: () -> Unit,
    onBaggageTrackerClick: (BaggageTrackerUIData.PnrData) -> Unit
) {
    // Saved trips are read on entry; once the upcoming list stands, its trips are refreshed from
    // the back end.
    LaunchedEffect(Unit) { loadTrips() }
    val hasUpcomingList = myTripState.upcomingData != null
    LaunchedEffect(hasUpcomingList) {
        if (hasUpcomingList) onRefreshAllTrips()
    }

    val backToTrip = { onExternalNavigation(BackNavRoute.BACK_ROUTE, null) }
    when (val external = myTripState.externalNavigation) {
        BackNavRoute.WEB_CHECK_IN, BackNavRoute.MANAGE_WEB_VIEW, BackNavRoute.CONFIRM_BOOKING_WEB_VIEW -> {
            // The pages a trip opens: the check-in page (url, form), a manage or history page
            // (url, form, title) or the booking confirmation (TTTBookingData).
            val data = myTripState.externalData
            val page: Triple<String?, Map<String, String>?, String?>? = when {
                external == BackNavRoute.CONFIRM_BOOKING_WEB_VIEW && data is TTTBookingData ->
                    Triple(data.webViewUrl, data.webViewFormData, data.webViewTitle)
                data is Triple<*, *, *> && data.second is Map<*, *> ->
                    @Suppress("UNCHECKED_CAST")
                    Triple(data.first as? String, data.second as? Map<String, String>, data.third as? String)
                data is Pair<*, *> ->
                    @Suppress("UNCHECKED_CAST")
                    Triple(data.first as? String, data.second as? Map<String, String>, null)
                else -> null
            }
            if (page?.first != null) {
                baseUIComponentsVisibility(false)
                WebView(
                    baseUIState = baseUIState,
                    updateBaseUIState = updateBaseUIState,
                    setBaseUIState = setBaseUIState,
                    url = page.first,
                    formData = page.second,
                    pageHeader = page.third ?: "",
                    // Back (and the error dialog) return to the trip, not to Home.
                    myTripCheckInNavigation = { _, _ -> backToTrip() },
                    baseUIComponentsVisibility = baseUIComponentsVisibility,
                    onBackPressed = backToTrip,
                    onWebViewEvent = { event, notify -> onCheckInEvent(event, notify) }
                )
                return
            }
        }
        BackNavRoute.DINING_MENU -> {
            // The chosen leg's menu, drawn in place; its back returns to the trip.
            @Suppress("UNCHECKED_CAST")
            val legs = myTripState.externalData as? List<Legs>
            if (legs != null) {
                RenreDorInteractor(baseUIState = baseUIState, list = legs, onBackNavRoute = onExternalNavigation,
                    updateBaseUIState = updateBaseUIState, navController = navController)
                return
            }
        }
        BackNavRoute.FLIGHT_STATUS, BackNavRoute.BAGGAGE_ALLOWANCE -> {
            // The chosen leg's status, drawn in place as FlightStatusInteractor's trip legs; its back
            // returns to the trip (the Flight Status route's back goes to Home).
            @Suppress("UNCHECKED_CAST")
            val legs = myTripState.externalData as? List<Legs>
            if (external == BackNavRoute.FLIGHT_STATUS && legs != null) {
                FlightStatusInteractor(baseUIState = baseUIState, setBaseUIState = setBaseUIState, deepLinkLegs = legs,
                    backNavHandler = onExternalNavigation, navController = navController)
                return
            }
            LaunchedEffect(external) {
                val screen = myTripState.externalData as? String
                backToTrip()
                if (external == BackNavRoute.BAGGAGE_ALLOWANCE && screen != null) {
                    navController.navigate(screen)
                } else {
                    navController.navigate("Flight Status")
                }
            }
        }
        BackNavRoute.AEYESCANNER -> {
            // The Add Trip form's scan: a scanned e-ticket comes back as BACK_ROUTE with its details.
            ScanningInteractor(baseUIState = baseUIState, onBackNavRoute = onExternalNavigation, setBaseUIState = setBaseUIState,
                onInfoClicked = { onExternalNavigation(BackNavRoute.AEYE_SCAN_WALKTHROUGH, null) })
            return
        }
        BackNavRoute.AEYE_SCAN_WALKTHROUGH -> {
            GradientCard(onAEyeButtonClicked = onScanClick, title = stringResource(R.string.label_scan))
            return
        }
        else -> Unit
    }

    when (myTripState.route) {
        MyTripCheckInRoute.UPCOMING_TRIP_DETAIL, MyTripCheckInRoute.PAST_TRIP_DETAIL -> {
            val detail = myTripState.data as? MyTripDetailData
            if (detail != null) {
                TripDetailContent(
                    detail = detail,
                    isUpcoming = myTripState.route == MyTripCheckInRoute.UPCOMING_TRIP_DETAIL,
                    baseUIComponentsVisibility = baseUIComponentsVisibility,
                    onMyTripRoute = onMyTripRoute,
                    onRefreshTrip = onRefreshTrip,
                    onExternalNavigation = onExternalNavigation,
                    onFetchWeather = onFetchWeather,
                    // A past trip is removed from the past list
                    onDeleteTrip = if (myTripState.route == MyTripCheckInRoute.UPCOMING_TRIP_DETAIL) onDeleteTrip else onCancelledTrip,
                    onBaggageTrackerClick = onBaggageTrackerClick,
                    // Back returns to where the page was opened from: Home's trip card, the scan result, else the list.
                    onBack = HomeNavigationAction(onHomeRoute, onExternalRoute, onMyTripRoute, baseUIComponentsVisibility)
                )
                return
            }
        }
        MyTripCheckInRoute.CHECK_IN_WEB_VIEW -> {
            // The check-in page of the trip: the url and form that the check-in use case built.
            val page = myTripState.data as? Pair<*, *>
            val url = page?.first as? String
            if (url != null) {
                baseUIComponentsVisibility(false)
                @Suppress("UNCHECKED_CAST")
                WebView(
                    baseUIState = baseUIState,
                    updateBaseUIState = updateBaseUIState,
                    setBaseUIState = setBaseUIState,
                    url = url,
                    formData = page.second as? Map<String, String>,
                    pageHeader = stringResource(R.string.check_in),
                    baseUIComponentsVisibility = baseUIComponentsVisibility,
                    myTripCheckInNavigation = onMyTripRoute,
                    onBackPressed = { onMyTripRoute(MyTripCheckInRoute.MY_TRIPS, null) },
                    onWebViewEvent = { event, notify -> onCheckInEvent(event, notify) }
                )
                return
            }
        }
        else -> Unit
    }

    TripListContent(
        myTripState = myTripState,
        baseUIComponentsVisibility = baseUIComponentsVisibility,
        onMyTripRoute = onMyTripRoute,
        onAddTrip = { pnr, lastName -> onClearExternalData(); onAddTrip(pnr, lastName) },
        onUpcomingTripClick = onUpcomingTripClick,
        onPastTripClick = onPastTripClick,
        onScanClick = onScanClick,
        // The refresh reads the upcoming list, so with past trips alone a pull fetches nothing.
        onRefresh = { if (hasUpcomingList) onRefreshAllTrips() }
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TripListContent(
    myTripState: MyTripState,
    baseUIComponentsVisibility: (Boolean) -> Unit,
    onMyTripRoute: (MyTripCheckInRoute, Any?) -> Unit,
    onAddTrip: (String, String) -> Unit,
    onUpcomingTripClick: (TripsData?) -> Unit,
    onPastTripClick: (TripsData?) -> Unit,
    onScanClick: () -> Unit,
    onRefresh: () -> Unit
) {
    // The form opens again with the details that its scan handed back.
    var showAddTrip by remember { mutableStateOf(myTripState.externalData is BarcodeExtractedDetails) }
    // The tab chosen is kept in the state's selectedPage, so back from a trip's page shows its list again.
    var selectedTab by remember { mutableIntStateOf(myTripState.selectedPage) }
    val upcoming = myTripState.upcomingData.orEmpty()
    val past = myTripState.pastData.orEmpty()

    if (showAddTrip) {
        BackHandler { showAddTrip = false }
        AddTripScreen(
            uiState = myTripState,
            onMyTripsClick = { _, _ -> showAddTrip = false },
            baseUIComponentsVisibility = baseUIComponentsVisibility,
            onBarcodeDetails = { pnr, lastName ->
                showAddTrip = false
                onAddTrip(pnr, lastName)
            },
            onAEyeButtonClicked = onScanClick
        )
        return
    }

    baseUIComponentsVisibility(true)
    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(text = stringResource(R.string.my_trips))
            TextButton(onClick = { showAddTrip = true }) {
                Text(text = stringResource(R.string.add_trip))
            }
        }
        if (upcoming.isEmpty() && past.isEmpty()) {
            NoDataView(
                noDataMessage = stringResource(R.string.no_trips),
                imageRes = R.drawable.ic_flight_clock,
                modifier = Modifier.padding(top = 24.dp)
            )
            return@Column
        }
        TabRow(selectedTabIndex = selectedTab) {
            Tab(
                selected = selectedTab == 0,
                onClick = { selectedTab = 0; myTripState.selectedPage = 0 },
                text = { Text(stringResource(R.string.upcoming)) }
            )
            Tab(
                selected = selectedTab == 1,
                onClick = { selectedTab = 1; myTripState.selectedPage = 1 },
                text = { Text(stringResource(R.string.past)) }
            )
        }
        val trips = if (selectedTab == 0) upcoming else past
        if (trips.isEmpty()) {
            Text(
                text = stringResource(if (selectedTab == 0) R.string.no_upcoming_trips else R.string.no_trips),
                modifier = Modifier.padding(top = 24.dp)
            )
        }
        // Pulling the list down fetches the trips again.
        PullToRefreshBox(isRefreshing = false, onRefresh = onRefresh) {
            LazyColumn(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                items(trips) { card ->
                    TripRow(card) {
                        if (selectedTab == 0) onUpcomingTripClick(card.tripsData) else onPastTripClick(card.tripsData)
                    }
                }
            }
        }
    }
}

@Composable
private fun TripRow(card: MyTripCardData, onClick: () -> Unit) {
    Card(modifier = Modifier.fillMaxWidth().padding(top = 8.dp).clickable(onClick = onClick)) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text(text = "${card.departureCode.orEmpty()} - ${card.arrivalCode.orEmpty()}  ${card.arrivalCityName.orEmpty()}")
            // The bound's local departure (yyyyMMddHHmmss), as the trip's bound cards show it.
            Text(text = DateUtils.convertTimestampToString(card.departureDate, "EEE, dd MMM", "yyyyMMddHHmmss").orEmpty())
            Text(text = "PNR ${card.pnr.orEmpty()}  ${card.paxCount.orEmpty()}")
            Text(text = stringResource(R.string.view_trip))
        }
    }
}

@Composable
private fun TripDetailContent(
    detail: MyTripDetailData,
    isUpcoming: Boolean,
    baseUIComponentsVisibility: (Boolean) -> Unit,
    onMyTripRoute: (MyTripCheckInRoute, Any?) -> Unit,
    onRefreshTrip: (Pair<String, String>) -> Unit,
    onExternalNavigation: (BackNavRoute, Any?) -> Unit,
    onFetchWeather: (MyTripDetailData, String?) -> Unit,
    onDeleteTrip: (TripsData) -> Unit,
    onBaggageTrackerClick: (BaggageTrackerUIData.PnrData) -> Unit,
    onBack: () -> Unit
) {
    val context = LocalContext.current
    val trip = detail.tripsData
    val pnr = trip.myTripData?.reference ?: trip.pnr.orEmpty()
    val encryptedLastName = trip.myTripData?.lastName.orEmpty()
    baseUIComponentsVisibility(false)
    BackHandler(onBack = onBack)
    LaunchedEffect(detail) {
        onFetchWeather(detail, detail.boundsSelectionData.getOrNull(detail.initialSelectedBound)?.boundId)
    }
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        item {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                TextButton(onClick = { onMyTripRoute(MyTripCheckInRoute.MY_TRIPS, null) }) {
                    Text(stringResource(R.string.my_trips))
                }
                // The refresh's handler (TripDetailStatusHandler) redraws an upcoming trip's page only.
                TextButton(onClick = { onRefreshTrip(Pair(pnr, encryptedLastName)) }, enabled = isUpcoming) {
                    Text("PNR $pnr")
                }
            }
        }
        itemsIndexed(detail.boundsSelectionData) { index, bound ->
            // A flown bound shows the flown label, as the trip pager's pages do.
            val status = if (bound.isFlown) stringResource(R.string.status_check_in_browser_flight_status_flown)
                else bound.boundStatus?.let { runCatching { context.getString(it) }.getOrNull() }.orEmpty()
            BoundCard(hasBorder = index == detail.initialSelectedBound, data = bound, boundStatus = status, index = index)
            // The claim belt of a tracked bound's bags, under its card.
            AnimatedVisibility(visible = bound.beltNumberInfo != null) { BeltNumberDisplayComposable(bound)(this) }
            // Each leg of the bound (a connection has several) opens its own flight status and menu.
            if (isUpcoming) bound.legSpecificData.forEachIndexed { legIndex, leg ->
                if (bound.legSpecificData.size > 1) Text("${leg.departureCode} - ${leg.arrivalCode}")
                TextButton(onClick = FlightStatusLauncher(context, detail, legIndex, onExternalNavigation, bound)) {
                    Text(stringResource(R.string.flight_status))
                }
                TextButton(onClick = DiningMenuLauncher(context, detail, legIndex, onExternalNavigation, bound)) {
                    Text(stringResource(R.string.menu_food_and_beverages))
                }
            }
            // A bound whose bags are tracked (up to eight hours after its arrival) opens its baggage tracker.
            if (bound.baggageTrackerData != null) {
                TextButton(onClick = { BaggageTrackerLauncher(bound, detail, onBaggageTrackerClick)(BaggageTrackerAction.CHECK_IN) }) {
                    Text(stringResource(R.string.menu_baggage_tracker))
                }
            }
        }
        item {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                if (isUpcoming) {
                    Button(
                        onClick = { onMyTripRoute(MyTripCheckInRoute.CHECK_IN_WEB_VIEW, Pair(pnr, encryptedLastName)) },
                        modifier = Modifier.fillMaxWidth()
                    ) { Text(stringResource(R.string.check_in)) }
                }
                val manageTitle = stringResource(R.string.menu_manage_booking)
                // A booking on hold is confirmed on the manage-booking site, with its reference and last name.
                if (trip.myTripData?.isTTTPnr == true) {
                    Button(
                        onClick = ConfirmBookingWebViewLauncher(onExternalNavigation, pnr, encryptedLastName),
                        modifier = Modifier.fillMaxWidth()
                    ) { Text(stringResource(R.string.confirm_booking)) }
                }
                Button(
                    onClick = ManageWebViewLauncher(onExternalNavigation, detail, manageTitle),
                    modifier = Modifier.fillMaxWidth()
                ) { Text(manageTitle) }
                Button(
                    onClick = ObreLiaLauncher(detail, onExternalNavigation),
                    modifier = Modifier.fillMaxWidth()
                ) { Text(stringResource(R.string.baggage_allowance)) }
                // A past trip is booked again: Book Flight opens on its airports (MyTripInteractor's BOOK_FLIGHT).
                if (!isUpcoming) {
                    Button(
                        onClick = { onExternalNavigation(BackNavRoute.BOOK_FLIGHT, bookAgainData(detail)) },
                        modifier = Modifier.fillMaxWidth()
                    ) { Text(stringResource(R.string.book_flight)) }
                }
                TextButton(onClick = { onDeleteTrip(trip) }, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.remove))
                }
            }
        }
    }
}

/** What Book Flight reads back: the trip type with the first bound's airports, or every bound's for a multi-city trip. */
private fun bookAgainData(detail: MyTripDetailData): Pair<TripType, MutableList<Pair<String?, String?>>> {
    val type = detail.tripType.getTripType()
    val bounds = detail.tripsData.boundsList.orEmpty().map { Pair<String?, String?>(it.departureCode, it.arrivalCode) }
    return Pair(type, (if (type == TripType.MULTI_CITY) bounds else listOf(bounds.firstOrNull() ?: Pair(null, null))).toMutableList())
}
