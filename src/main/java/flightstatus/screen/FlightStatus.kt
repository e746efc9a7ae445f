/*
 * Renders the flight status screen: a header over a three-page pager whose pages are a search
 * form, the followed-flights list and a recent-flights slot supplied by the caller. Nearly all
 * state is hoisted: the search form reads SearchFlightTabData and sends every edit out through
 * updateFlightSearchTabData, so a field changes only when the caller passes a new value back in.
 * Local saved state holds only the sub-tab, the calendar flag, the analytics title and the
 * search-enabled flag, and SearchFlightValidationEffect recomputes the last two whenever the data
 * or sub-tab changes. A search tap logs an analytics event and hands the active SearchByTab to the
 * caller.
 */
package flightstatus.screen

import app.syrirex.components.AEyeTitledButton as AEyeButton
import analytics.logAnalyticsEvent
import android.widget.Toast
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalContentColor
import androidx.compose.material.contentColorFor
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import buttons.AIButton
import app.datetime.CalendarSelectionMode
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.core.helper.getNavbarPadding
import com.solvotia.airindia.ui.core.models.GetOriginBasedDestination
import com.solvotia.airindia.ui.core.presentation.CalendarScreen
import com.solvotia.airindia.ui.core.presentation.CoreScreen
import com.solvotia.airindia.ui.core.presentation.CoreUIInteractor
import com.solvotia.airindia.ui.features.flightstatus.core.models.request.FlightStatusRequest
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.FlightData
import com.solvotia.airindia.ui.features.flightstatus.presentation.state.FlightPhase
import com.solvotia.airindia.ui.features.flightstatus.presentation.state.SearchByTab
import com.solvotia.airindia.ui.features.flightstatus.presentation.state.SearchFlightTabData
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiG100
import com.solvotia.airindia.ui.ui.theme.AiGreyG50
import com.solvotia.airindia.ui.ui.theme.AiGreyG900
import com.solvotia.airindia.ui.ui.theme.AiLightBlue
import com.solvotia.airindia.ui.ui.theme.AiRed500
import com.solvotia.airindia.ui.ui.theme.AiShadedGrey
import com.solvotia.airindia.ui.ui.theme.AiShadedGrey100
import com.solvotia.airindia.ui.ui.theme.AiTransparent
import com.solvotia.airindia.ui.ui.theme.AiWhite
import components.DashedDivider
import components.FlightPhaseSelector
import header.AIHeader
import kotlinx.coroutines.launch
import loader.LoaderDialog
import tabpager.TabPager
import tabs.TabData
import textfield.AITextField
import widgets.EmptyStateView
import widgets.HorizontalDottedLine
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Search page with three sub-tabs (flight number, PNR, route), each editing a different part of
 * the same SearchFlightTabData. It keeps no copy of the form: every field change goes out through
 * updateFlightSearchTabData, and the field shows the new text only once it comes back in
 * flightSearchTabData. selectedTabIndex belongs to the caller, while selectedSearchTab is a local
 * mirror that drives the content, the validation, the hint text and the search button.
 */
@Composable
fun FlightSearch(
    modifier: Modifier = Modifier,
    flightSearchTabData: SearchFlightTabData,
    updateFlightSearchTabData: (SearchFlightTabData) -> Unit,
    getFlightStatusButtonClick: (SearchByTab) -> Unit,
    upcomingTripCard: @Composable () -> Unit,
    clearToAirport: () -> Unit,
    showLoadingInRoute: (Boolean) -> Unit,
    selectedTabIndex: Int,
    updateSelectedTabIndex: (Int) -> Unit,
    onAEyeButtonClicked: () -> Unit
) {
    // Starts as FLIGHT_NO through FlightNoTabProvider and survives recreation. The validation
    // effect, the hint text, the Crossfade and the search button all read this value.
    val selectedSearchTab = rememberSaveable(init = FlightNoTabProvider())
    val context = LocalContext.current
    // Analytics screen name. Its initial value matches the flight-number title, and
    // SearchFlightValidationEffect rewrites it to the title of the active sub-tab.
    val screenName = rememberSaveable(init = FlightNumberTitleProvider())
    OnPageLoadEvent("Search Flight")
    // One saved flag controls a single calendar that both the flight-number and the route date
    // fields open, so both tabs read and write the same data.date.
    val showCalendar = rememberSaveable(init = CalendarVisibleStateProvider())
    // Selectable date window: from two days back to three days ahead
    val maxDateTime = DateUtils.getCurrentDateTime("yyyyMMddHHmmss", false).let {
        DateUtils.subtractOrAddDaysFromDate(it, 3, "yyyyMMddHHmmss")
    }
    // minDateTime also becomes calendarStartDate below, so the calendar opens at its first enabled
    // day. A null bound is passed on as null through the ?.let calls.
    val minDateTime = DateUtils.getCurrentDateTime("yyyyMMddHHmmss", false).let {
        DateUtils.subtractOrAddDaysFromDate(it, -2, "yyyyMMddHHmmss")
    }
    // Starts false, so the search button stays disabled until the validation effect has run once
    // against the current data.
    val isSearchEnabled = rememberSaveable(init = SearchEnabledStateProvider())

    // Runs once when FlightSearch enters composition and maps the caller's index onto the sub-tab:
    // 0 gives FLIGHT_NO, 1 gives PNR, 2 gives ROUTE. Any other index leaves the saved value as it
    // is. This order must match tabTitles below.
    LaunchedEffect(Unit) {
        when (selectedTabIndex) {
            0 -> selectedSearchTab.value = SearchByTab.FLIGHT_NO
            1 -> selectedSearchTab.value = SearchByTab.PNR
            2 -> selectedSearchTab.value = SearchByTab.ROUTE
        }
    }

    // Restarts whenever the form data, the sub-tab value or the index changes. Each restart runs
    // the effect instance built in that composition, so it sees the data and tab that triggered it
    // and updates the button state and the analytics title together.
    LaunchedEffect(
        flightSearchTabData,
        selectedSearchTab.value,
        selectedTabIndex,
        SearchFlightValidationEffect(flightSearchTabData, selectedSearchTab, isSearchEnabled, screenName)
    )

    // Single-selection calendar overlay. The enabled range and the start date are the window
    // above, converted to milliseconds with the same yyyyMMddHHmmss pattern.
    if (showCalendar.value) {
        // Only the start date is used. It is copied into the shared form data and the flag then
        // closes the picker. Dismissing closes the picker without changing the date.
        CalendarScreen(
            calendarSelectionType = CalendarSelectionMode.SINGLE_SELECTION,
            title = stringResource(2131887994),
            selectedStartDate = flightSearchTabData.date,
            enabledStartDate = minDateTime?.let { DateUtils.getTimeInMillSeconds("yyyyMMddHHmmss", it) },
            enabledEndDate = maxDateTime?.let { DateUtils.getTimeInMillSeconds("yyyyMMddHHmmss", it) },
            calendarStartDate = minDateTime?.let { DateUtils.getTimeInMillSeconds("yyyyMMddHHmmss", it) },
            onDateSelection = { startDate, _ ->
                updateFlightSearchTabData(flightSearchTabData.copy(date = startDate))
                setFlag(showCalendar, false)
            },
            onDismiss = {
                setFlag(showCalendar, false)
            }
        )
    }

    // The whole page scrolls as one. The bottom padding is whatever getNavbarPadding returns, in
    // dp, so the last content sits above that inset.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(bottom = getNavbarPadding().dp)
    ) {
        // Must be exhaustive over SearchByTab because it is an expression, so a new tab value also
        // needs an entry here, just as in the validation effect.
        val infoText = when (selectedSearchTab.value) {
            SearchByTab.FLIGHT_NO -> stringResource(2131887002)
            SearchByTab.PNR -> stringResource(2131886370)
            SearchByTab.ROUTE -> stringResource(2131887922)
        }
        // Light-blue hint band above the tabs, with text that follows the active sub-tab.
        InfoRow(
            infoText = infoText,
            infoIcon = painterResource(2131231945),
            backgroundColor = AiLightBlue
        )

        // White strip holding the section label beside the sub-tab switcher.
        Row(
            modifier = Modifier
                .background(AiWhite)
                .padding(horizontal = 24.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Upper-cased with the device locale, unlike the header title, which uses Locale.ROOT.
            Text(
                text = stringResource(2131887933).uppercase(Locale.getDefault()),
                color = AiGreyG900,
                style = AITypography.current.subtitle_s
            )
            // The list order fixes what each index means: positions 0, 1 and 2 must stay aligned
            // with FLIGHT_NO, PNR and ROUTE in the startup effect. Only the first title goes
            // through toTitleCase.
            val tabTitles = listOf(
                with(ExtensionFunctions) { stringResource(2131886988).toTitleCase() },
                stringResource(2131887772),
                stringResource(2131887920)
            )
            // The default indicator and divider are replaced by empty lambdas, so the selected
            // look comes entirely from each Tab's modifiers. The rounded clip plus 1 dp padding
            // frames the grey track.
            TabRow(
                selectedTabIndex = selectedTabIndex,
                modifier = Modifier
                    .clip(RoundedCornerShape(16.dp))
                    .padding(1.dp),
                containerColor = AiG100,
                indicator = {},
                divider = {}
            ) {
                // A tab counts as selected when its title's position in tabTitles equals
                // selectedTabIndex.
                tabTitles.forEach { title ->
                    val selected = selectedTabIndex == tabTitles.indexOf(title)
                    // A selected tab gets two stacked shadows (2 dp and 3 dp), then 2 dp padding
                    // before its white rounded background, so a raised white pill sits inset on
                    // the grey track. An unselected tab has no shadow or padding and blends into
                    // the grey. Clicks go to SearchTabSelectAction, which is given the titles, the
                    // tapped title, the index updater and the sub-tab state.
                    Tab(
                        selected = selected,
                        onClick = SearchTabSelectAction(tabTitles, title, updateSelectedTabIndex, selectedSearchTab),
                        modifier = Modifier
                            .shadow(
                                elevation = if (selected) 2.dp else 0.dp,
                                ambientColor = AiShadedGrey100,
                                spotColor = AiShadedGrey100
                            )
                            .shadow(
                                elevation = if (selected) 3.dp else 0.dp,
                                ambientColor = AiShadedGrey,
                                spotColor = AiShadedGrey
                            )
                            .padding(if (selected) 2.dp else 0.dp)
                            .background(
                                if (selected) AiWhite else AiG100,
                                RoundedCornerShape(8.dp)
                            ),
                        selectedContentColor = AiTransparent
                    ) {
                        // Font weight is the only text difference between selected and unselected
                        // tabs.
                        Text(
                            text = title,
                            fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal
                        )
                    }
                }
            }
        }

        // Fades between sub-tab forms when selectedSearchTab changes. The branch follows the
        // Crossfade's own state, so the outgoing form stays drawn during the fade while every
        // branch reads the latest form value.
        Crossfade(targetState = selectedSearchTab.value, label = "tab_animation") { selectedTab ->
            val data = flightSearchTabData
            when (selectedTab) {
                SearchByTab.FLIGHT_NO -> {
                    val flightPhase = data.flightPhase
                    // Seeded once from the ordinal of data.flightPhase and then saved, so a later
                    // outside change to flightPhase does not reseed it. The selector callback
                    // updates both this index and the form data.
                    val phaseIndex = rememberSaveable { mutableIntStateOf(flightPhase.ordinal) }
                    // Flight-number form on grey with 24 dp side margins.
                    Column(
                        modifier = Modifier
                            .background(AiGreyG50)
                            .padding(horizontal = 24.dp)
                    ) {
                        // Numeric keyboard with a fixed prefix. The trailing icon clears the
                        // number by writing an empty string into the form data.
                        AITextField(
                            value = data.flightNumber,
                            onValueChange = {
                                updateFlightSearchTabData(data.copy(flightNumber = it))
                            },
                            label = stringResource(2131886989),
                            modifier = Modifier.fillMaxWidth(),
                            prefix = stringResource(2131886181),
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                            showTrailingIcon = true,
                            trailingIcon = 2131231637,
                            onTrailingIconClick = {
                                updateFlightSearchTabData(data.copy(flightNumber = ""))
                            }
                        )
                        // The selector shows the saved index, and its callback receives the index
                        // of the chosen option.
                        FlightPhaseSelector(phaseIndex.intValue) { index ->
                            phaseIndex.intValue = index
                            // The index maps back by enum position: index 1 becomes
                            // FlightPhase.values()[1], so the selector's option order must follow
                            // the declaration order of FlightPhase.
                            updateFlightSearchTabData(data.copy(flightPhase = FlightPhase.values()[index]))
                        }
                        DashedDivider()
                        Spacer(modifier = Modifier.padding(12.dp))
                        // data.date holds epoch milliseconds and is shown as weekday, day and
                        // short month, with no year. A null date or a formatting exception leaves
                        // the field empty.
                        val dateText = data.date?.let {
                            try {
                                SimpleDateFormat("EEE, dd MMM", Locale.getDefault()).format(Date(it))
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            } ?: ""
                        } ?: ""
                        // Read-only and disabled so it takes no typing. Tapping the field or its
                        // trailing icon opens the shared calendar.
                        AITextField(
                            value = dateText,
                            onValueChange = {},
                            label = stringResource(if (phaseIndex.intValue == 0) 2131886641 else 2131886257),
                            modifier = Modifier.fillMaxWidth(),
                            readOnly = true,
                            enabled = false,
                            showTrailingIcon = true,
                            trailingIcon = 2131231603,
                            onTrailingIconClick = {
                                showCalendar.value = true
                            },
                            onClick = {
                                showCalendar.value = true
                            }
                        )
                    }
                }

                // PNR form: a button that only calls onAEyeButtonClicked, a dotted separator with
                // an empty circular card over it, then the booking reference and last name fields.
                SearchByTab.PNR -> {
                    Column(
                        modifier = Modifier
                            .background(AiWhite)
                            .fillMaxWidth()
                    ) {
                        AEyeButton(
                            {
                                onAEyeButtonClicked()
                            },
                            stringResource(2131886996)
                        )
                        // Centre alignment stacks the empty circle on the middle of the dotted
                        // line, which is inset 88 dp on each side.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            HorizontalDottedLine(modifier = Modifier.padding(horizontal = 88.dp))
                            Card(
                                shape = CircleShape,
                                colors = CardDefaults.cardColors(containerColor = AiWhite)
                            ) {}
                        }
                        Column(
                            modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp)
                        ) {
                            // Characters capitalization only asks the keyboard for capitals;
                            // onValueChange stores the text exactly as typed. The trailing icon
                            // clears the field.
                            AITextField(
                                value = data.ticketNumberOrPNR,
                                onValueChange = {
                                    updateFlightSearchTabData(data.copy(ticketNumberOrPNR = it))
                                },
                                label = stringResource(2131887773),
                                modifier = Modifier.fillMaxWidth(),
                                placeholder = stringResource(2131887782),
                                keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Characters),
                                showTrailingIcon = true,
                                trailingIcon = 2131231637,
                                onTrailingIconClick = {
                                    updateFlightSearchTabData(data.copy(ticketNumberOrPNR = ""))
                                }
                            )
                            Spacer(modifier = Modifier.height(20.dp))
                            // Last name is edited and cleared the same way, with no keyboard hint.
                            AITextField(
                                value = data.lastName,
                                onValueChange = {
                                    updateFlightSearchTabData(data.copy(lastName = it))
                                },
                                label = stringResource(2131887211),
                                modifier = Modifier.fillMaxWidth(),
                                placeholder = stringResource(2131886705),
                                showTrailingIcon = true,
                                trailingIcon = 2131231637,
                                onTrailingIconClick = {
                                    updateFlightSearchTabData(data.copy(lastName = ""))
                                }
                            )
                            Spacer(modifier = Modifier.height(20.dp))
                        }
                    }
                }

                // Route form: origin and destination are picked from an airport search sheet and
                // shown as airport codes only, and the date uses the shared calendar.
                SearchByTab.ROUTE -> {
                    // Saved display copies of the selected airport codes, refreshed by the effect
                    // whenever routeTravelData changes. A missing airport shows as an empty
                    // string.
                    val fromAirportText = rememberSaveable { mutableStateOf("") }
                    val toAirportText = rememberSaveable { mutableStateOf("") }
                    LaunchedEffect(data.routeTravelData) {
                        fromAirportText.value = data.routeTravelData.fromAirport?.airportCode ?: ""
                        toAirportText.value = data.routeTravelData.toAirport?.airportCode ?: ""
                    }
                    // Plain remember, unlike the saved states, so an open picker is not restored
                    // after recreation.
                    val showFromAirportPicker = remember { mutableStateOf(false) }
                    val showToAirportPicker = remember { mutableStateOf(false) }
                    // One CoreUIInteractor serves both pickers. Both the third argument of
                    // GetOriginBasedDestination and the branch below test the origin flag, so if
                    // both flags were set the sheet would act as the origin picker.
                    if (showFromAirportPicker.value || showToAirportPicker.value) {
                        val title = stringResource(2131887965)
                        val destination = GetOriginBasedDestination(
                            data.routeTravelData.fromAirport?.airportCode,
                            data.routeTravelData.toAirport?.airportCode,
                            showFromAirportPicker.value
                        )
                        CoreUIInteractor(
                            CoreScreen.SEARCH,
                            title,
                            destination,
                            { result, _, _ ->
                                // The sheet also reports with no airport (an origin's destinations
                                // still loading, the list it filtered); only a picked airport fills
                                // a field.
                                val airport = result as? AirportDetails ?: return@CoreUIInteractor
                                // A new origin is stored first and clearToAirport is called
                                // afterwards. A new destination is stored and then
                                // showLoadingInRoute(true) is called. Both branches copy from
                                // flightSearchTabData, the current form value.
                                if (showFromAirportPicker.value) {
                                    updateFlightSearchTabData(
                                        flightSearchTabData.copy(
                                            routeTravelData = flightSearchTabData.routeTravelData.copy(fromAirport = airport)
                                        )
                                    )
                                    clearToAirport()
                                } else {
                                    updateFlightSearchTabData(
                                        flightSearchTabData.copy(
                                            routeTravelData = flightSearchTabData.routeTravelData.copy(toAirport = airport)
                                        )
                                    )
                                    showLoadingInRoute(true)
                                }
                                // Both flags are cleared after a pick so the sheet closes
                                // whichever side opened it. The dismiss lambda below does the
                                // same.
                                showFromAirportPicker.value = false
                                showToAirportPicker.value = false
                            },
                            {
                                showFromAirportPicker.value = false
                                showToAirportPicker.value = false
                            }
                        )
                    }
                    Column(
                        modifier = Modifier
                            .padding(horizontal = 24.dp)
                            .fillMaxWidth()
                            .background(AiGreyG50)
                    ) {
                        // Cannot be typed into; a tap opens the origin picker.
                        AITextField(
                            value = fromAirportText.value,
                            onValueChange = {},
                            label = stringResource(2131887036),
                            modifier = Modifier.fillMaxWidth(),
                            readOnly = true,
                            enabled = false,
                            onClick = {
                                showFromAirportPicker.value = true
                            }
                        )
                        Spacer(modifier = Modifier.padding(top = 24.dp))
                        // Cannot be typed into; a tap opens the destination picker.
                        AITextField(
                            value = toAirportText.value,
                            onValueChange = {},
                            label = stringResource(2131888200),
                            modifier = Modifier.fillMaxWidth(),
                            readOnly = true,
                            enabled = false,
                            onClick = {
                                showToAirportPicker.value = true
                            }
                        )
                        Spacer(modifier = Modifier.padding(top = 24.dp))
                        // Same format and empty fallback as the flight-number date, read from the
                        // same data.date.
                        val dateText = data.date?.let {
                            try {
                                SimpleDateFormat("EEE, dd MMM", Locale.getDefault()).format(Date(it))
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            } ?: ""
                        } ?: ""
                        // Opens the same calendar as the flight-number tab, so picking a date here
                        // also changes the date shown on that tab.
                        AITextField(
                            value = dateText,
                            onValueChange = {},
                            label = stringResource(2131886612),
                            modifier = Modifier.fillMaxWidth(),
                            readOnly = true,
                            enabled = false,
                            showTrailingIcon = true,
                            trailingIcon = 2131231603,
                            onTrailingIconClick = {
                                showCalendar.value = true
                            },
                            onClick = {
                                showCalendar.value = true
                            }
                        )
                    }
                }

                else -> {}
            }
        }

        // Enabled only while the last validation judged the active tab's data valid. A tap logs an
        // event named after the current title, for example "Flight Status - Search Flight - PNR -
        // Get Flight Status" on the PNR tab, then passes the active sub-tab to
        // getFlightStatusButtonClick.
        AIButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp),
            enabled = isSearchEnabled.value,
            text = stringResource(2131887064),
            onClick = {
                val name = screenName.value
                logAnalyticsEvent(name, "$name - Get Flight Status", null, null)
                getFlightStatusButtonClick(selectedSearchTab.value)
            }
        )

        // Card supplied by the caller, placed below the button with the form's 24 dp side margins.
        Box(modifier = Modifier.padding(horizontal = 24.dp)) {
            upcomingTripCard()
        }
    }
}

/**
 * Hosts the three pages in a TabPager driven by the caller's pagerState and forwards every search
 * argument to FlightSearch unchanged. It owns only the current Toast handle; the loader flag and
 * toast messages arrive as parameters.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun FlightStatus(
    baseUIState: BaseUIState,
    setBaseUIState: (BaseUIState) -> Unit,
    modifier: Modifier= Modifier,
    pagerState: PagerState,
    flightSearchTabData: SearchFlightTabData,
    updateFlightSearchTabData: (SearchFlightTabData) -> Unit,
    getFlightStatusButtonClick: (SearchByTab) -> Unit,
    upcomingTripCard: @Composable () -> Unit,
    clearToAirport: () -> Unit,
    showLoadingInRoute: (Boolean) -> Unit,
    followedFlights:List<FlightData>,
    recentFlights:@Composable () -> Unit,
    openFlightDetails:(FlightStatusRequest)-> Unit,
    selectedTabIndex: Int,
    updateSelectedTabIndex: (Int) -> Unit,
    refreshFollowFlights:()-> Unit,
    showToast: Boolean,
    toastMessage: String?,
    clearErrorState: () -> Unit,
    onAEyeButtonClicked: () -> Unit
) {
    val context = LocalContext.current
    // Holds the last Toast so ToastEffect can cancel it before showing the next one.
    val toast = remember { mutableStateOf<Toast?>(null) }

    // Keyed on the flag itself. If anything changes bottomNavigationVisibility, this effect runs
    // again and writes true back through setBaseUIState, which keeps the bottom navigation visible
    // while this screen is composed.
    LaunchedEffect(baseUIState.bottomNavigationVisibility) {
        setBaseUIState(baseUIState.copy(bottomNavigationVisibility = true))
    }
    // Restarts only when toastMessage changes, so the same message arriving twice in a row shows
    // once. A null or empty message shows nothing.
    LaunchedEffect(toastMessage, ToastEffect(toastMessage, context, clearErrorState, toast))

    // Page order is search, followed flights, recent flights, and pager page indexes follow this
    // order.
    val tabs = listOf(
        TabData(stringResource(2131887935), false) {
            FlightSearch(
                flightSearchTabData = flightSearchTabData,
                updateFlightSearchTabData = updateFlightSearchTabData,
                getFlightStatusButtonClick = getFlightStatusButtonClick,
                upcomingTripCard = upcomingTripCard,
                clearToAirport = clearToAirport,
                showLoadingInRoute = showLoadingInRoute,
                selectedTabIndex = selectedTabIndex,
                updateSelectedTabIndex = updateSelectedTabIndex,
                onAEyeButtonClicked = onAEyeButtonClicked
            )
        },
        TabData(stringResource(2131887023), false) {
            // An empty list shows the empty-state view instead of the list.
            if (followedFlights.isEmpty()) {
                val title = stringResource(2131887526)
                EmptyStateView(stringResource(2131887527), title, 2131231386)
            } else {
                FollowedFlights(
                    followedFlights = followedFlights,
                    onCardClick = {
                        openFlightDetails(it)
                    },
                    refreshFollowFlights = {
                        refreshFollowFlights()
                    }
                )
            }
        },
        TabData(stringResource(2131887862), false) {
            recentFlights()
        }
    )

    // While showToast is true, a LoaderDialog is shown with NoOpCallback as its dismiss handler,
    // so it stays up until the caller sets showToast back to false.
    if (showToast) {
        LoaderDialog(showDialog = true, onDismissRequest = NoOpCallback())
    }

    Column(
        modifier = modifier
            .statusBarsPadding()
            .fillMaxWidth()
    ) {
        // Upper-cased with Locale.ROOT, so the result does not depend on the device locale.
        AIHeader(title = stringResource(2131886995).uppercase(Locale.ROOT))
        TabPager(
            tabs = tabs,
            isFixedTabs = true,
            pagerState = pagerState,
            userScrollEnabled = true
        )
    }
}

/**
 * Shows followed-flight cards in a lazy list with pull-to-refresh. A pull calls refresh, which
 * sets isRefreshing, calls refreshFollowFlights and clears the flag inside a coroutine. The
 * indicator reads that same flag.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FollowedFlights(
    modifier: Modifier = Modifier,
    followedFlights: List<FlightData>,
    onCardClick: (FlightStatusRequest) -> Unit,
    refreshFollowFlights: () -> Unit
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val isRefreshing = remember { mutableStateOf(false) }

    // Launched on the remembered composition scope, so the job is cancelled if FollowedFlights
    // leaves composition.
    fun refresh() = coroutineScope.launch {
        isRefreshing.value = true
        refreshFollowFlights()
        isRefreshing.value = false
    }

    // The refresh state is built from the current flag value and the refresh function.
    val pullRefreshState = rememberPullRefreshState(isRefreshing.value, ::refresh)
    OnPageLoadEvent("Followed Flight")

    Box(
        modifier = Modifier
            .pullRefresh(pullRefreshState)
            .fillMaxSize()
    ) {
        // The caller's modifier is applied to the list, not to the outer Box that handles the pull
        // gesture.
        LazyColumn(
            modifier = modifier
                .padding(top = 16.dp)
                .fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Empty spacers sit at both ends because spacedBy(12.dp) puts a 12 dp gap between
            // items. They add that gap before the first card and after the last.
            item { Spacer(modifier = Modifier) }
            items(followedFlights) { flight ->
                FollowedFlightCard(flightData = flight, context = context, onCardClick = onCardClick)
            }
            item { Spacer(modifier = Modifier) }
        }
        // The indicator is tinted AiRed500 and pinned to the top centre, 24 dp down.
        CompositionLocalProvider(LocalContentColor provides AiRed500) {
            PullRefreshIndicator(
                refreshing = isRefreshing.value,
                state = pullRefreshState,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = 24.dp),
                contentColor = contentColorFor(AiRed500)
            )
        }
    }
}

/**
 * Coloured band with a 24 dp icon beside a line of text, used for the per-tab hint.
 */
@Composable
fun InfoRow(
    modifier: Modifier = Modifier,
    infoText: String,
    infoIcon: Painter,
    backgroundColor: Color
) {
    Row(
        modifier = Modifier
            .background(backgroundColor)
            .padding(horizontal = 24.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The row aligns to the top, but the icon overrides this to centre vertically, so
        // multi-line text starts at the top while the icon stays centred.
        Image(
            painter = infoIcon,
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .size(24.dp)
        )

        Text(
            text = infoText,
            style = AITypography.current.buttonMedium
        )
    }
}

/**
 * Setter the calendar callbacks use to close the picker.
 */
private fun setFlag(flag: MutableState<Boolean>, value: Boolean) {
    flag.value = value
}
