/*
 * Renders a flight details screen: a header row with the flight number plus follow and share
 * controls, above a pull-to-refresh body with one card per entry of the state's flight map.
 * FlightDetailsScreen keeps a remembered pending request. Each FlightDetailCard writes its request
 * into it while composing, and the refresh and reconnect effects send that request back through
 * onRequest. findPagerIndex chooses the opening page for the pager and also the entry whose status
 * handleFlightNavigation checks. handleFlightNavigation runs on system back or the toolbar icon:
 * it may flag an in-app review, clears the link pair, picks one exit route, then resets the
 * network and refresh flags.
 */
package flightstatus.screen

import app.syrirex.interactor.AEyeExternalRoute
import analytics.trackEvent
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalContentColor
import androidx.compose.material.contentColorFor
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.mytrip.interactor.BackNavRoute
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.core.presentation.NetWorkStatusView
import com.solvotia.airindia.ui.features.boardingpass.presentation.ExternalBoardingPassRoute
import com.solvotia.airindia.ui.features.flightstatus.core.models.FlightPagerData
import com.solvotia.airindia.ui.features.flightstatus.core.models.request.Flight
import com.solvotia.airindia.ui.features.flightstatus.core.models.request.FlightStatusRequest
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.FlightStatusUIData
import com.solvotia.airindia.ui.features.flightstatus.presentation.state.FlightStatusUIState
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiGray100
import com.solvotia.airindia.ui.ui.theme.AiGreyG50
import com.solvotia.airindia.ui.ui.theme.AiLightGray
import com.solvotia.airindia.ui.ui.theme.AiRed500
import com.solvotia.airindia.ui.ui.theme.AiRedR600
import com.solvotia.airindia.ui.ui.theme.AiRose
import com.solvotia.airindia.ui.ui.theme.AiShadedGrey
import com.solvotia.airindia.ui.ui.theme.AiTransparent
import com.solvotia.airindia.ui.ui.theme.AiWhite
import app.flightstatus.ui.EmptyState
import app.flightstatus.ui.FlightCardHeader
import app.flightstatus.ui.FlightPager
import app.flightstatus.ui.FlightStatusCard
import app.flightstatus.ui.IncomingAircraftSection
import kotlinx.coroutines.launch
import loader.ProgressLoader
import modifiers.bottomBorderWithShadow
import app.flightstatus2.FlightStatusAction
import app.flightstatus2.FlightStatusRoute
import nodata.NoDataView
import toolbar.TopAppBarView
import java.util.Locale

/**
 * Draws only what uiState describes and changes nothing itself; every change goes out through the
 * callbacks. The body shows a loader, the flight content or an error view, and shows nothing below
 * the toolbar when none of these applies.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FlightDetailsScreen(
    baseUIState: BaseUIState,
    uiState: FlightStatusUIState,
    isFromHome: Boolean,
    isRefreshRequired: Boolean = false,
    onFlightStatusRoute: ((FlightStatusRoute, Any?) -> Unit)? = null,
    onUiStateUpdate: ((FlightStatusUIState) -> Unit)? = null,
    setBaseUIState: (BaseUIState) -> Unit,
    onRequest: ((FlightStatusRequest, Boolean) -> Unit)? = null,
    onShareFlightDetails: ((List<FlightStatusUIData>, Context) -> Unit)? = null,
    onBoardingPassRoute: ((ExternalBoardingPassRoute, Any?) -> Unit)? = null,
    onBackNavRoute: ((BackNavRoute, Any?) -> Unit)? = null,
    onAEyeRoute: ((AEyeExternalRoute, Any?) -> Unit)? = null,
    onUpdateNetworkError: (Boolean) -> Unit,
    onUpdateApiRefreshStatus: (Boolean) -> Unit,
    updateFollowFlight: (String, Boolean) -> Unit,
    onAction: ((FlightStatusAction, Any?) -> Unit)? = null
) {
    // Read here so the share click lambda further down can pass a context to onShareFlightDetails.
    val context = LocalContext.current
    OnPageLoadEvent("Flight Detail")
    // System back and the toolbar back icon pass identical arguments, so both leave the screen by
    // the same route and with the same state resets.
    BackHandler {
        handleFlightNavigation(
            baseUIState,
            setBaseUIState,
            uiState,
            onFlightStatusRoute,
            onUiStateUpdate,
            onBoardingPassRoute,
            onBackNavRoute,
            isFromHome,
            onUpdateNetworkError,
            onUpdateApiRefreshStatus,
            onAEyeRoute
        )
    }
    // Keyed on the visibility flag, so if anything turns the bottom navigation back on while this
    // screen is shown, the effect runs again and hides it.
    LaunchedEffect(baseUIState.bottomNavigationVisibility) {
        setBaseUIState(baseUIState.copy(bottomNavigationVisibility = false))
    }
    val coroutineScope = rememberCoroutineScope()
    // refreshing feeds both rememberPullRefreshState and the indicator. pendingRequest stays null
    // until a card composes and stores its request, and until then refresh and the reconnect
    // effect have nothing to send.
    val refreshing = remember { mutableStateOf(false) }
    val pendingRequest = remember { mutableStateOf<FlightStatusRequest?>(null) }

    // Re-requests the last flight status request while the pull-to-refresh indicator is shown
    fun refresh() = coroutineScope.launch {
        // The second argument true marks a pull or forced refresh, unlike the false sent by the
        // reconnect effect below.
        refreshing.value = true
        pendingRequest.value?.let { onRequest?.invoke(it, true) }
        refreshing.value = false
    }

    // The function reference gives the pull state an onRefresh that starts a new coroutine on each
    // pull; the returned Job is not kept.
    val refreshState = rememberPullRefreshState(refreshing.value, ::refresh)
    // Runs on every recomposition and reports true while offline, so the caller's flag follows
    // connectivity each time this screen redraws.
    onUpdateApiRefreshStatus(!baseUIState.isConnected)
    // Fires when isRefreshRequired changes. On true it replays the pending request and writes
    // refreshFlightData = false back through onUiStateUpdate. On false it does nothing.
    LaunchedEffect(isRefreshRequired) {
        if (isRefreshRequired) {
            refresh()
            onUiStateUpdate?.invoke(uiState.copy(refreshFlightData = false))
        }
    }
    // One key is whether a request is stored, so the effect also restarts when the first card
    // stores its request. Example: offline with isWaitingForApiRefresh true sends nothing; when
    // isConnected turns true the effect restarts and sends the stored request once, with false as
    // the refresh flag.
    LaunchedEffect(uiState.isWaitingForApiRefresh, baseUIState.isConnected, pendingRequest.value != null) {
        if (uiState.isWaitingForApiRefresh && baseUIState.isConnected && pendingRequest.value != null) {
            onRequest?.invoke(pendingRequest.value!!, false)
        }
    }

    // Stacks the toolbar above whichever body the when below picks, below the status bar, on the
    // grey screen background.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .statusBarsPadding()
            .background(AiGreyG50)
    ) {
        TopAppBarView(
            icon = R.drawable.ic_back,
            onIconClick = {
                handleFlightNavigation(
                    baseUIState,
                    setBaseUIState,
                    uiState,
                    onFlightStatusRoute,
                    onUiStateUpdate,
                    onBoardingPassRoute,
                    onBackNavRoute,
                    isFromHome,
                    onUpdateNetworkError,
                    onUpdateApiRefreshStatus,
                    onAEyeRoute
                )
            },
            title = stringResource(R.string.flight_details).uppercase(Locale.ROOT)
        )
        // Branch order sets priority: loading hides any data already present, and an error message
        // is shown only when there is no flight data.
        when {
            uiState.isLoading -> ProgressLoader(true, onDismiss = {})
            uiState.flightStatusUIData.isNullOrEmpty().not() -> {
                // Taken from the first map entry, so the header keeps that flight's number even
                // while the pager shows a later leg.
                val flightNumber =
                    uiState.flightStatusUIData?.values?.firstOrNull()?.cardHeader?.flightNumber
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(AiWhite)
                        .bottomBorderWithShadow(AiShadedGrey)
                ) {
                    // With no number on the first entry, the whole row is skipped, including the
                    // follow and share controls.
                    if (flightNumber != null) {
                        Row(
                            modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(painter = painterResource(R.drawable.ic_flight), contentDescription = null)
                            Spacer(modifier = Modifier.padding(start = 8.dp))
                            Text(
                                text = flightNumber,
                                color = AiRedR600,
                                style = AITypography.current.subTitleM
                            )
                            // The weighted spacer takes the free width, pushing follow and share
                            // to the right edge.
                            Spacer(modifier = Modifier.weight(1f))
                            // Following is offered only while the last flight has not finished
                            val followFlightData = uiState.flightStatusUIData?.let { data ->
                                if (data.isEmpty()) {
                                    null
                                } else {
                                    // Only the last entry decides. Example: legs [ARRIVED,
                                    // SCHEDULED] keep the button, because the last state is
                                    // SCHEDULED. If the last leg is CANCELLED, the button is
                                    // hidden even when earlier legs are still open.
                                    val lastFlightState = data.values.lastOrNull()?.cardHeader?.flightState
                                    if (lastFlightState == "ARRIVED" ||
                                        lastFlightState == "CANCELLED" ||
                                        lastFlightState == "DIVERTED" ||
                                        lastFlightState == "RETURN"
                                    ) {
                                        null
                                    } else {
                                        data
                                    }
                                }
                            }
                            val currentFlightDetailId = uiState.currentFlightDetailId
                            // The button also needs currentFlightDetailId, because the follow
                            // callback is keyed by that id.
                            if (followFlightData != null && currentFlightDetailId != null) {
                                val flightDetailId = uiState.currentFlightDetailId ?: ""
                                // The click sends the opposite of the current flag, so a followed
                                // flight is sent false and an unfollowed one true.
                                FollowFlightButton(
                                    isFlightFollowed = uiState.isFlightFollowed,
                                    onClick = { updateFollowFlight(flightDetailId, !uiState.isFlightFollowed) }
                                )
                            }
                            // Inside this branch the map is non-empty, so the share button always
                            // appears. A click sends every entry in map order along with the
                            // context.
                            if (uiState.flightStatusUIData != null) {
                                IconButton(
                                    onClick = {
                                        uiState.flightStatusUIData?.values?.let { values ->
                                            onShareFlightDetails?.invoke(values.toList(), context)
                                        }
                                    }
                                ) {
                                    Icon(
                                        painter = painterResource(R.drawable.ic_share),
                                        contentDescription = null
                                    )
                                }
                            }
                        }
                    }
                }
                // The request callback only stores the request. Nothing is sent until refresh or
                // the reconnect effect reads pendingRequest.
                FlightPagerContent(
                    flightStatusUIData = uiState.flightStatusUIData,
                    refreshing = refreshing.value,
                    refreshState = refreshState,
                    uiState = uiState,
                    baseUIState = baseUIState,
                    onUpdateNetworkError = onUpdateNetworkError,
                    onUiStateUpdate = onUiStateUpdate,
                    onFlightStatusRoute = onFlightStatusRoute,
                    onAction = onAction,
                    flightStatusRequest = { request -> pendingRequest.value = request }
                )
            }

            // toString is safe here because the check above has already ruled out null and empty.
            uiState.errorMessage.isNullOrEmpty().not() -> {
                NoDataView(
                    message = uiState.errorMessage.toString(),
                    availableRes = R.drawable.error_screen
                )
            }
        }
    }
}

/**
 * Draws nothing when the map is null. More than one entry goes into a pager. A single entry
 * becomes one vertically scrolling card. The refresh indicator is drawn over either layout.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FlightPagerContent(
    flightStatusUIData: LinkedHashMap<String, FlightStatusUIData>?,
    refreshing: Boolean,
    refreshState: PullRefreshState,
    uiState: FlightStatusUIState,
    baseUIState: BaseUIState,
    onUpdateNetworkError: (Boolean) -> Unit,
    onUiStateUpdate: ((FlightStatusUIState) -> Unit)? = null,
    onFlightStatusRoute: ((FlightStatusRoute, Any?) -> Unit)? = null,
    onAction: ((FlightStatusAction, Any?) -> Unit)? = null,
    flightStatusRequest: (FlightStatusRequest) -> Unit
) {
    if (flightStatusUIData != null) {
        // findPagerIndex is used only when the pager state is first created and restored, so later
        // changes to the link pair do not move the page. pageCount reads the live key count. When
        // called from FlightDetailsScreen the map is non-empty here.
        val pagerState = rememberPagerState(
            initialPage = findPagerIndex(
                flightStatusUIData,
                uiState.requestLinkOrigin,
                uiState.requestLinkDestination
            ),
            pageCount = { flightStatusUIData.keys.size }
        )
        Box(
            modifier = Modifier
                .fillMaxSize()
                .pullRefresh(refreshState)
        ) {
            // Rebuilt on each composition. Each entry's key becomes the page's identifier, and its
            // card is passed as a composable lambda that FlightPager draws.
            val pagerData = ArrayList<FlightPagerData>()
            if (flightStatusUIData.size > 1) {
                for (entry in flightStatusUIData.entries) {
                    val key = entry.key
                    pagerData.add(FlightPagerData(key) {
                        // The gate compares this key's position with the pager's current page.
                        // Example: with keys [A - B, B - C] and currentPage 1, the B - C card's
                        // request is stored and the A - B card's is dropped.
                        FlightDetailCard(
                            modifier = Modifier,
                            value = entry.value,
                            refreshState = refreshState,
                            uiState = uiState,
                            onAction = onAction,
                            flightStatusRequest = { if (flightStatusUIData.keys.indexOf(key) == pagerState.currentPage) flightStatusRequest(it) },
                            onFlightStatusRoute = onFlightStatusRoute
                        ) {
                            // Every page is given the first entry's lastUpdatedLocalTime,
                            // whichever page is shown.
                            NetWorkStatusView(
                                uiState.connectivityVisibility,
                                uiState.lastUpdateTime,
                                baseUIState.isConnected,
                                onUpdateNetworkError,
                                flightStatusUIData.values.firstOrNull()?.lastUpdatedLocalTime
                            )
                        }
                    })
                }
                FlightPager(
                    pagerState = pagerState,
                    pagerData = pagerData
                )
            } else {
                // In this branch the map has at most one entry, so the loop draws at most one
                // card. That card has its own scroll state and stores its request without any page
                // check.
                for (entry in flightStatusUIData.entries) {
                    Box(modifier = Modifier.fillMaxSize()) {
                        FlightDetailCard(
                            modifier = Modifier.verticalScroll(rememberScrollState()),
                            value = entry.value,
                            refreshState = refreshState,
                            uiState = uiState,
                            onAction = onAction,
                            flightStatusRequest = { flightStatusRequest(it) },
                            onFlightStatusRoute = onFlightStatusRoute
                        ) {
                            NetWorkStatusView(
                                uiState.connectivityVisibility,
                                uiState.lastUpdateTime,
                                baseUIState.isConnected,
                                onUpdateNetworkError,
                                flightStatusUIData.values.firstOrNull()?.lastUpdatedLocalTime
                            )
                        }
                    }
                }
            }
            // Placed after the content inside the Box, so it draws on top. It sits top-centre with
            // red supplied both as the local content colour and through contentColorFor.
            CompositionLocalProvider(LocalContentColor provides AiRed500) {
                PullRefreshIndicator(
                    refreshing = refreshing,
                    state = refreshState,
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .padding(top = 24.dp),
                    contentColor = contentColorFor(AiRed500)
                )
            }
        }
    }
}

/**
 * Builds a single-flight request from the card header and reports it while composing. It then lays
 * out the network view, header, status, incoming aircraft, empty state and last-updated label in
 * that order.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FlightDetailCard(
    modifier: Modifier = Modifier,
    value: FlightStatusUIData,
    refreshState: PullRefreshState,
    uiState: FlightStatusUIState,
    onAction: ((FlightStatusAction, Any?) -> Unit)? = null,
    flightStatusRequest: (FlightStatusRequest) -> Unit,
    onFlightStatusRoute: ((FlightStatusRoute, Any?) -> Unit)? = null,
    networkError: @Composable () -> Unit
) {
    // A date string for the request, produced by DateUtils from the header timestamp using the two
    // patterns given. A missing header passes null to DateUtils.
    val departureDate = DateUtils.convertTimestampToString(
        value.cardHeader?.departureTimeStamp,
        "yyyy-MM-dd",
        "yyyy-MM-dd'T'HH:mm:ss"
    )
    // The request always holds one Flight with the "AI" code. The number has every "AI" substring
    // removed and is then trimmed, so "AI 101" becomes "101". With no header the number is null.
    val flightParams = listOf(
        Flight(
            "AI",
            departureDate,
            flightNumber = value.cardHeader?.flightNumber?.replace("AI", "")?.trim()
        )
    )

    // This runs on every composition of every card. In the pager only the page shown passes its
    // request on, so the stored request belongs to the visible page.
    flightStatusRequest(FlightStatusRequest(flightParams))

    // The caller's modifier is applied here, which is how the single-card layout gets its vertical
    // scroll while pager pages do not.
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        networkError()
        // This inner column also attaches the same refreshState, so pulls on the card content feed
        // the same indicator as the outer Box.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, end = 24.dp)
                .background(AiGreyG50)
                .pullRefresh(refreshState),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            FlightCardHeader(value.cardHeader, uiState.hasWifiAccess)

            FlightStatusCard(value, uiState.weatherLoading, onAction)
            Spacer(modifier = Modifier.padding(top = 16.dp))
            // Drawn only when incoming aircraft data exists. The separate incoming data is passed
            // through as it is, possibly null.
            value.incomingAircraftData?.let {
                IncomingAircraftSection(it, value.incomingCaltaRixData, onAction)
            }

            // Compared as an exact string, so only flights in the SCHEDULED state get the
            // empty-state block under the status card.
            if (value.cardHeader?.flightState == "SCHEDULED") {
                EmptyState()
            }
            if (value.lastUpdatedTime.isNullOrEmpty().not()) {
                // Builds label, " - ", then the time, and uppercases the result with Locale.ROOT
                // so it does not change with device language. Example: time "10:45 am" gives
                // "<label> - 10:45 AM".
                val lastUpdatedTime = stringResource(R.string.turbulence_updated).plus(" - ").plus(value.lastUpdatedTime).uppercase(Locale.ROOT)
                Text(
                    text = lastUpdatedTime,
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(top = 16.dp, bottom = 16.dp),
                    color = AiLightGray,
                    textAlign = TextAlign.Center,
                    style = AITypography.current.overLine
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}

/**
 * Draws a small toggle whose text, icon, fill and border follow isFlightFollowed. The click is
 * passed to the caller and then logged as an analytics event.
 */
@Composable
fun FollowFlightButton(
    modifier: Modifier = Modifier,
    isFlightFollowed: Boolean,
    onClick: () -> Unit
) {
    val context = LocalContext.current
    val buttonText = if (isFlightFollowed) {
        stringResource(R.string.following)
    } else {
        stringResource(R.string.follow)
    }
    val buttonIcon = if (isFlightFollowed) {
        painterResource(R.drawable.ic_following)
    } else {
        painterResource(R.drawable.ic_follow)
    }
    // Followed uses a rose fill with a zero-width border. Not followed uses a transparent fill
    // with a 1dp grey outline. Both use the same 4dp corner shape.
    val backgroundColor = if (isFlightFollowed) AiRose else AiTransparent
    Box(
        modifier = modifier
            .background(backgroundColor, RoundedCornerShape(4.dp))
            .border(
                if (!isFlightFollowed) 1.dp else 0.dp,
                if (!isFlightFollowed) AiGray100 else AiTransparent,
                RoundedCornerShape(4.dp)
            )
            .clickable {
                // isFlightFollowed is the value captured at this composition, so the event names
                // the action taken: clicking a followed flight logs Unfollow even though onClick
                // has already run.
                onClick()
                val eventName = if (isFlightFollowed) "Flight Detail - Unfollow" else "Flight Detail - Follow"
                trackEvent("Flight Detail", eventName, null, null)
            }
    ) {
        Row(
            modifier = Modifier.padding(start = 12.dp, top = 6.dp, end = 8.dp, bottom = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = buttonText,
                style = AITypography.current.buttonSmall
            )
            Image(painter = buttonIcon, contentDescription = null)
        }
    }
}

/**
 * Plain function shared by both back paths. It first checks the entry's status for an in-app
 * review, then clears the link pair, chooses exactly one exit from the when, and finally resets
 * the network and refresh flags whichever branch ran.
 */
fun handleFlightNavigation(
    baseUIState: BaseUIState,
    setBaseUIState: (BaseUIState) -> Unit,
    uiState: FlightStatusUIState,
    onFlightStatusRoute: ((FlightStatusRoute, Any?) -> Unit)?,
    onUiStateUpdate: ((FlightStatusUIState) -> Unit)?,
    onBoardingPassRoute: ((ExternalBoardingPassRoute, Any?) -> Unit)?,
    onBackNavRoute: ((BackNavRoute, Any?) -> Unit)?,
    isFromHome: Boolean,
    onUpdateNetworkError: (Boolean) -> Unit,
    onUpdateApiRefreshStatus: (Boolean) -> Unit,
    onAEyeRoute : ((AEyeExternalRoute, Any?) -> Unit)?
) {
    // The review check runs only when there is flight data, and it reads the state before the link
    // pair is cleared below.
    if (uiState.flightStatusUIData.isNullOrEmpty().not()) {
        var flightStatus = ""
        // One entry uses its own status. Several entries use the entry findPagerIndex picks, which
        // is the opening page rather than the page currently shown. Example: no link pair and
        // states [ARRIVED, SCHEDULED] give index 1.
        if (uiState.flightStatusUIData?.size == 1) {
            flightStatus = uiState.flightStatusUIData?.values?.toList()?.firstOrNull()?.flightStatus ?: ""
        } else {
            uiState.flightStatusUIData?.let { flightStatusUIData ->
                flightStatus = uiState.flightStatusUIData?.values?.toList()?.getOrNull(
                    findPagerIndex(flightStatusUIData, uiState.requestLinkOrigin, uiState.requestLinkDestination)
                )?.flightStatus ?: ""
            }
        }
        // Only the exact text "ON TIME" sets triggerInAppReview. Any other status, or an empty
        // one, leaves baseUIState untouched.
        if (flightStatus == "ON TIME") {
            setBaseUIState(baseUIState.copy(triggerInAppReview = true))
        }
    }
    // The link pair is cleared before routing so the next visit falls back to the page after the
    // last arrived flight. The later updates below copy from this cleared snapshot.
    val uiState = uiState.copy(requestLinkOrigin = null, requestLinkDestination = null)
    onUiStateUpdate?.invoke(uiState)

    // Read from the cleared copy, which changes only the link fields, so this is the caller's trip
    // list.
    val safeTripItemsList = uiState.tripItemsList
    // The first matching branch wins. Explicit route callbacks come first (back navigation, then
    // AEye, then boarding pass), and only then are the trip list, schedule response and home flag
    // checked.
    when {
        onBackNavRoute != null -> {
            // More than one trip item goes back to the legs listing with the flight data dropped.
            // Otherwise the back route is taken and the whole state is replaced with a fresh
            // FlightStatusUIState.
            if ((safeTripItemsList?.size ?: 0) > 1) {
                onUiStateUpdate?.invoke(uiState.copy(flightStatusUIData = null))
                onFlightStatusRoute?.invoke(FlightStatusRoute.FLIGHT_STATUS_LEGS_LISTING, null)
            } else {
                onBackNavRoute.invoke(BackNavRoute.BACK_ROUTE, null)
                onUiStateUpdate?.invoke(FlightStatusUIState())
            }
        }

        onAEyeRoute != null -> {
            // Null when the list is null, and the != true test below treats that like false.
            // Example: one item with two legs gives true and leads to the legs listing. One item
            // with one leg goes to AYE_RESULT.
            val isValidFlightAEye = safeTripItemsList?.any { item ->
                (item?.legs?.size ?: 0) > 1
            }
            if (isValidFlightAEye != true && (safeTripItemsList?.size ?: 0) <= 1) {
                onAEyeRoute.invoke(AEyeExternalRoute.AYE_RESULT, null)
                onUiStateUpdate?.invoke(FlightStatusUIState())
            } else {
                onUiStateUpdate?.invoke(uiState.copy(flightStatusUIData = null))
                onFlightStatusRoute?.invoke(FlightStatusRoute.FLIGHT_STATUS_LEGS_LISTING, null)
            }
        }

        onBoardingPassRoute != null -> {
            // Here the state is reset before routing, while the AEye and back branches route first
            // and reset afterwards.
            onUiStateUpdate?.invoke(FlightStatusUIState())
            onBoardingPassRoute.invoke(ExternalBoardingPassRoute.BACK_ROUTE, null)
        }

        // A multi-leg trip (several items, or a first item with more than one leg) returns to the
        // legs listing with the flight data cleared.
        safeTripItemsList != null && (safeTripItemsList.size > 1 ||
                (safeTripItemsList.firstOrNull()?.legs?.size ?: 0) > 1) -> {
            onUiStateUpdate?.invoke(uiState.copy(flightStatusUIData = null))
            onFlightStatusRoute?.invoke(FlightStatusRoute.FLIGHT_STATUS_LEGS_LISTING, null)
        }

        uiState.flightScheduleResponse != null -> {
            // Keeps flightScheduleResponse so the schedule listing can redraw from it, and drops
            // the added trip and flight data.
            onUiStateUpdate?.invoke(uiState.copy(addTripResponse = null, flightStatusUIData = null))
            onFlightStatusRoute?.invoke(FlightStatusRoute.FLIGHT_SCHEDULE_LISTING, null)
        }

        isFromHome -> {
            // Routes home with no further state change beyond the link pair cleared above.
            onFlightStatusRoute?.invoke(FlightStatusRoute.HOME, null)
        }

        else -> {
            // Also drops the trip list, so the flight status screen starts without earlier search
            // results.
            onUiStateUpdate?.invoke(
                uiState.copy(
                    addTripResponse = null,
                    flightStatusUIData = null,
                    tripItemsList = null
                )
            )
            onFlightStatusRoute?.invoke(FlightStatusRoute.FLIGHT_STATUS, null)
        }
    }
    // Runs after every branch, including those that replaced the state with a fresh instance.
    onUpdateNetworkError(true)
    onUpdateApiRefreshStatus(false)
}

/**
 * Page to open first: the requested origin-destination pair if given,
 * otherwise the page after the last arrived flight.
 */
fun findPagerIndex(
    flightStatusUIData: LinkedHashMap<String, FlightStatusUIData>,
    originCityName: String?,
    destinationCityName: String?
): Int {
    // Keys and values come from the same map, so index i in one list matches index i in the other.
    val pagerUIDataList = flightStatusUIData.keys.toList()
    val pagerValuesUIDataList = flightStatusUIData.values.toList()

    if (originCityName == null || destinationCityName == null) {
        // Example: states [ARRIVED, ARRIVED, DEPARTED] give 1 + 1 = 2. All three arrived gives 3,
        // capped at 2. None arrived gives -1 + 1 = 0. An empty map gives -1.
        val lastArrivalItem = pagerValuesUIDataList.indexOfLast { it.cardHeader?.flightState == "ARRIVED" }
        return (lastArrivalItem + 1).coerceAtMost(pagerValuesUIDataList.size - 1)
    }
    // Keys are matched as "origin - destination" with a spaced hyphen. An unmatched pair opens
    // page 0 rather than using the arrived-flight fallback above.
    val findKey = "$originCityName - $destinationCityName"
    val initialPosition = pagerUIDataList.indexOf(findKey)
    return if (initialPosition >= 0) initialPosition else 0
}
