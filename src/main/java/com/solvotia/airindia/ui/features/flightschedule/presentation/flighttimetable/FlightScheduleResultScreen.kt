/*
 * Renders the flight schedule results page: a back button, the header, the weekly calendar and a
 * scrolling list of itinerary cards with sort chips, a flight count and a Book Now bar.
 * FlightScheduleResultScreen is the entry point and draws only when uiState.route is
 * RESULT_TIME_TABLE_SCREEN. Its effect, keyed on uiState.data, copies the departure date into
 * uiState.selectedDate and asks for a new search. FlightDetails chooses between the loading
 * animation, the empty-route message and the list, and each list entry becomes a FlightItemDetails
 * card built from the legs in uiState.flightFilterList. The composables here mutate only their own
 * remembered UI state and two fields of uiState. Sorting, filtering, resetting, booking and
 * navigation all leave through the callbacks.
 */
package com.solvotia.airindia.ui.features.flightschedule.presentation.flighttimetable

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.ui.theme.AITypography
import styledtext.renderStyledText
import android.annotation.SuppressLint
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.material3.Divider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import analytics.trackClickEvent
import app.ui.button.LabeledButton
import app.ui.button2.paddedOutlinedButton
import app.ui.lottie.LottieMessage
import com.bratano.aicomponents.filter.models.Filters
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.core.helper.enums.TripType
import com.solvotia.airindia.ui.features.flightschedule.core.models.response.flightschedule.Flight
import com.solvotia.airindia.ui.features.flightschedule.presentation.FlightScheduleExternalRoute
import com.solvotia.airindia.ui.features.flightschedule.presentation.FlightScheduleRoute
import com.solvotia.airindia.ui.features.flightschedule.presentation.FlightScheduleTravelData
import com.solvotia.airindia.ui.features.flightschedule.presentation.FlightScheduleUIState
import com.solvotia.airindia.ui.features.flightschedule.presentation.components.DisplayCarrierCodeAndDurationUi
import com.solvotia.airindia.ui.features.flightschedule.presentation.components.TimeAndLocation
import com.solvotia.airindia.ui.features.flightschedule.presentation.components.flightschedulesearch.HeaderComponent
import com.solvotia.airindia.ui.features.flightschedule.presentation.components.flightschedulesearch.HorizontalWeeklyCalender
import com.solvotia.airindia.ui.features.flightschedule.presentation.viewflightdetails.ViewDetailsBottomSheet
import com.solvotia.airindia.ui.features.menu.presentation.MenuRoute
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.AIGrey800
import com.solvotia.airindia.ui.ui.theme.aiButtonPrimaryBackground
import com.solvotia.airindia.ui.ui.theme.aiCream
import com.solvotia.airindia.ui.ui.theme.aiDarkOnBackground
import com.solvotia.airindia.ui.ui.theme.aiGray
import com.solvotia.airindia.ui.ui.theme.aiGrayG900
import com.solvotia.airindia.ui.ui.theme.aiGreyG900
import com.solvotia.airindia.ui.ui.theme.aiHeadingDark
import com.solvotia.airindia.ui.ui.theme.aiRedR500
import com.solvotia.airindia.ui.ui.theme.aiSubTitleText
import com.solvotia.airindia.ui.ui.theme.aiTextHeadingDark
import com.solvotia.airindia.ui.ui.theme.aiXXLightGray
import org.threeten.bp.LocalDate
import com.solvotia.airindia.ui.features.flightschedule.presentation.components.DisplayFlightCount
import scheduleoptions.SortByType
import scheduleoptions.SortingType as SortOrder
import schedulefilter.isFlightAvailable
import text.render.renderFadingText
import text.render.renderStyledText
import java.util.Locale

// List item with the seasonal time table notice
internal val seasonalTimeTableNoteItem: @Composable LazyItemScope.() -> Unit = {
    renderStyledText(
        str = stringResource(R.string.flight_schedule_time_table_can_differ_based_on_the_season),
        modifier = Modifier.padding(end = 12.dp),
        style = AITypography.current.captionTwo,
    )
}

/**
 * Bottom bar with the route, the travel dates and a Book Now button that only calls onClick. For a
 * round trip the date line reads "dd MMM, yyyy - dd MMM, yyyy", for one-way it is a single date,
 * and for any other trip type it is empty.
 */
@Composable
fun FlightBookNowComponent(
    uiState: FlightScheduleUIState,
    onClick: () -> Unit,
) {
    // The cream background fills the whole bar, so the bar stands out from the light grey list
    // behind it.
    Box(
        modifier =
            Modifier
                .background(
                    color = aiCream,
                    shape = RectangleShape,
                ),
    ) {
        // Absolute.Right pushes both the summary column and the button towards the right edge of
        // the bar.
        Row(
            modifier = Modifier.padding(top = 16.dp, bottom = 16.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.Absolute.Right,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                modifier = Modifier.padding(start = 24.dp),
            ) {
                // A plain local, not state. Row is an inline composable, so the if-expression
                // inside it assigns the value before the Text below reads it in the same
                // composition.
                var duration = ""
                Row {
                    // Both codes are concatenated as nullable strings, so a missing code is
                    // rendered as the text null by String?.plus.
                    renderFadingText(
                        uiState.flightScheduleTravelData?.fromAirport?.airportCode + " - " + uiState.flightScheduleTravelData?.toAirport?.airportCode,
                        style = AITypography.current.subtitle_s,
                        color = aiGrayG900,
                    )
                    // The round-trip branch both emits the return-leg icon and text and yields the
                    // date range as its last expression, which becomes duration.
                    duration =
                        if (uiState.flightScheduleTravelData?.tripType == TripType.ROUND_TRIP) {
                            Image(
                                painter = painterResource(R.drawable.vector_round_trip),
                                contentDescription = "",
                                modifier = Modifier.padding(start = 5.dp, top = 2.dp, end = 5.dp),
                            )
                            // The return leg reverses the pair, so a trip from AAA to BBB shows
                            // "AAA - BBB", the round-trip icon, then "BBB - AAA".
                            renderFadingText(
                                uiState.flightScheduleTravelData.toAirport?.airportCode + " - " + uiState.flightScheduleTravelData.fromAirport?.airportCode,
                                style = AITypography.current.subtitle_s,
                                color = aiGrayG900,
                            )
                            // A missing departure or return time falls back to 0L, which is
                            // formatted as whatever DateUtils produces for that instant rather
                            // than being left out.
                            val formatedTrevelDate =
                                DateUtils.longToIsoFormatDayMonthYear(
                                    uiState.flightScheduleTravelData.travelDate?.first ?: 0L,
                                    "dd MMM, yyyy",
                                ) +
                                    " - " +
                                    DateUtils.longToIsoFormatDayMonthYear(
                                        uiState.flightScheduleTravelData.travelDate?.second ?: 0L,
                                        "dd MMM, yyyy",
                                    )
                            formatedTrevelDate
                        } else if (uiState.flightScheduleTravelData?.tripType == TripType.ONE_WAY) {
                            // One-way shows only the departure date; any return time in travelDate
                            // is ignored.
                            val date =
                                DateUtils.longToIsoFormatDayMonthYear(
                                    uiState.flightScheduleTravelData.travelDate?.first ?: 0L,
                                    "dd MMM, yyyy",
                                )
                            date
                        } else {
                            ""
                        }
                }
                Text(
                    text = duration,
                    modifier = Modifier.padding(top = 7.dp),
                    style = AITypography.current.bodySmall,
                    color = aiSubTitleText,
                )
            }
            // Book Now sits at the right of the summary. Whether pressing it navigates is decided
            // by the onClick passed in from FlightDetails.
            paddedOutlinedButton(
                text = stringResource(R.string.flight_book_now),
                onButtonClick = onClick,
            )
        }
    }
}

/**
 * Lays out the loading animation, the empty-route message or the results list, and adds the Book
 * Now bar under the list. While isLoading is true the animation is drawn and the list branch still
 * composes, because the empty-route check requires isLoading to be false.
 */
@Composable
fun FlightDetails(
    uiState: FlightScheduleUIState,
    onBookFlightClick: ((FlightScheduleExternalRoute?, Any?) -> Unit)?,
    applySortingAndUpdateList: (Pair<SortByType, SortOrder>) -> Unit,
    applyFilterAndUpdateList: (List<Filters>) -> Unit,
    onFilterClick: () -> Unit,
    resetFilter: () -> Unit,
) {
    val flightcount = remember { mutableIntStateOf(0) }
    val context = LocalContext.current
    if (uiState.isLoading) {
        flightcount.intValue = 0
        LottieMessage()
    }
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
        val scheduleResponse = uiState.flightScheduleResponse
        // Example: not loading with a null or empty flightScheduleResponse shows the full-page
        // message; loading, or a non-empty response, goes to the list branch.
        if (
            !uiState.isLoading &&
            (
                scheduleResponse == null ||
                    scheduleResponse.isEmpty()
            )
        ) {
            FlightScheduleErrorComponentFullList(uiState)
        } else {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                val showBox = remember { mutableStateOf(true) }
                val lazyListState = rememberLazyListState()
                val hasUserScrolled = remember { mutableStateOf(false) }

                // Keyed on the list state, so the collector starts once and runs for as long as
                // that state object stays the same. snapshotFlow emits whenever the first visible
                // index changes.
                LaunchedEffect(key1 = lazyListState) {
                    snapshotFlow { lazyListState.firstVisibleItemIndex }
                        .collect { firstVisibleItemIndex ->
                            // Scrolled once the first item is no longer at the top
                            hasUserScrolled.value = firstVisibleItemIndex > 0
                            showBox.value = !hasUserScrolled.value
                        }
                }

                // weight(1f) gives the list only the height left in the column, so the Book Now
                // bar below it stays on screen.
                LazyColumn(
                    modifier = Modifier.weight(1f).fillMaxSize(),
                    state = lazyListState,
                    contentPadding = PaddingValues(top = 0.dp),
                ) {
                    // The header is item 0: the flight count with its filter actions, then the
                    // sort chips, so the scroll check above becomes true once this row scrolls off.
                    item {
                        Column(Modifier.fillMaxWidth()) {
                            DisplayFlightCount(
                                context,
                                uiState.selectedDate ?: LocalDate.now(),
                                uiState.flightFilterList?.size ?: 0,
                                applyFilterAndUpdateList,
                                uiState,
                                onFilterClick,
                            )
                            SortByOptions(uiState, applySortingAndUpdateList)
                        }
                    }
                    // Rows come from the filtered list, not from the raw response. A non-empty
                    // response whose filtered list is empty means the filters removed every
                    // itinerary, so the reset message is shown instead.
                    val flightFilterList = uiState.flightFilterList
                    if (!flightFilterList.isNullOrEmpty()) {
                        // Each entry is one itinerary. A null flights list becomes an empty card,
                        // and a null duration becomes an empty label.
                        itemsIndexed(flightFilterList) { _, data ->
                            FlightItemDetails(
                                uiState,
                                data.flights.orEmpty(),
                                data.duration?.let { DateUtils.formatFlightDuration(it) }.orEmpty(),
                            )
                        }
                    } else {
                        item {
                            FlightScheduleErrorComponent(uiState, resetFilter)
                        }
                    }
                }
                // Read again outside the LazyColumn builder: the Book Now bar appears only while
                // at least one filtered itinerary exists.
                val flightFilterList = uiState.flightFilterList
                if (!flightFilterList.isNullOrEmpty()) {
                    // Resolved here because stringResource is composable and cannot be called
                    // inside the click lambda.
                    val toastMessage = stringResource(R.string.result_adobe_report)
                    Box {
                        FlightBookNowComponent(uiState) {
                            // Sends the click to analytics before any check, so a blocked booking
                            // is still recorded.
                            trackClickEvent(
                                "Flight Schedule Results",
                                "Flight Schedule Result - Book Now",
                                null,
                                null,
                            )
                            // Both times are cut down to LocalDate, so the comparison is by
                            // calendar day. Example: departure on the 12th and return on the 10th
                            // shows the toast and does not navigate; a return on the same day is
                            // allowed, because the check is strictly greater.
                            val fromDate =
                                uiState.flightScheduleTravelData?.travelDate?.first?.let {
                                    DateUtils.millisToLocalDate(it)
                                }
                            val toDate =
                                uiState.flightScheduleTravelData?.travelDate?.second?.let {
                                    DateUtils.millisToLocalDate(it)
                                }
                            // Return date must not be before departure date
                            if (uiState.flightScheduleTravelData?.tripType == TripType.ROUND_TRIP &&
                                fromDate != null &&
                                toDate != null &&
                                fromDate > toDate
                            ) {
                                Toast.makeText(context, toastMessage, Toast.LENGTH_SHORT).show()
                            } else {
                                // The whole travel data object is handed on as the route argument
                                // for the booking flow.
                                onBookFlightClick?.invoke(
                                    FlightScheduleExternalRoute.BOOK_FLIGHT,
                                    uiState.flightScheduleTravelData,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Five-day availability strip for one itinerary, centred on the selected date: the start is two
 * days before it. Example: a Wednesday selection shows Monday to Friday. With no selected date the
 * start is null, mapNotNull drops every entry and the row is empty.
 */
@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
fun FlightDetailsComponent(
    uiState: FlightScheduleUIState,
    checkedDrawable: Int,
    uncheckedDrawable: Int,
    flightList: List<Flight>,
    isFlightAvailable: (LocalDate, List<Flight>) -> Boolean,
) {
    val selectedDate = uiState.selectedDate
    // Keyed on selectedDate, so choosing a new date recomputes the start of the strip.
    val weekStartDate = remember(selectedDate) { mutableStateOf(selectedDate?.minusDays(2)) }
    // Rebuilt only when the start date changes, giving start, start+1, …, start+4.
    val days =
        remember(weekStartDate.value) {
            (0 until 5).mapNotNull { weekStartDate.value?.plusDays(it.toLong()) }
        }

    LazyRow(
        modifier = Modifier.fillMaxHeight(),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        items(days) { day ->
            val checked = isFlightAvailable(day, flightList)
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // Short weekday name in the device's default locale. Only the day equal to the
                // selected date gets the darker colour.
                Text(
                    text = day.dayOfWeek.getDisplayName(org.threeten.bp.format.TextStyle.SHORT, Locale.getDefault()),
                    color = if (day == selectedDate) aiGrayG900 else aiGray,
                )
                // Shows checkedDrawable when the checker returns true for that day and
                // uncheckedDrawable otherwise.
                Image(
                    painter = painterResource(if (checked) checkedDrawable else uncheckedDrawable),
                    contentDescription = "",
                )
            }
        }
    }
}

/**
 * Footer of a card: carrier and duration on the left and a "view flight details" link on the
 * right. The link sets a remembered flag that shows the bottom sheet, and the sheet's dismiss
 * callback clears it. The flag is per card, so each card opens its own sheet with its own legs.
 */
@Composable
fun FlightDetailsRow(flightList: List<Flight>) {
    val showDetailsBottomSheet = remember { mutableStateOf(false) }
    if (showDetailsBottomSheet.value) {
        ViewDetailsBottomSheet(
            {
                showDetailsBottomSheet.value = false
            },
            flightList,
        )
    }

    Row(
        modifier = Modifier.padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 16.dp).fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        DisplayCarrierCodeAndDurationUi(flightList)
        // Only the link text and arrow are clickable, not the whole footer.
        Row(
            modifier =
                Modifier.clickable(
                    onClick = {
                        showDetailsBottomSheet.value = true
                    },
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.view_flight_details),
                color = AIGrey800,
                textDecoration = TextDecoration.Underline,
                style = AITypography.current.buttonMedium,
            )
            Spacer(modifier = Modifier.width(2.dp))
            Image(
                painter = painterResource(R.drawable.vector_arrow_down_reservation),
                contentDescription = "",
            )
        }
    }
}

/**
 * One itinerary card. flightList holds its legs in order, so departure comes from the first leg's
 * origin and arrival from the last leg's destination. More than one leg gives the connecting
 * label; an empty list gives empty times and codes and the non-stop label, because 0 is not
 * greater than 1.
 */
@Composable
fun FlightItemDetails(
    uiState: FlightScheduleUIState,
    flightList: List<Flight>,
    duration: String,
) {
    val isConnectedFlight = flightList.size > 1

    Card(
        modifier =
            Modifier
                .padding(start = 24.dp, top = 14.dp, end = 24.dp, bottom = 14.dp)
                .fillMaxWidth(),
        shape = RoundedCornerShape(10.dp),
        elevation = 4.dp,
    ) {
        Column {
            Row(
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 14.dp, bottom = 14.dp).fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Parses the leg's "yyyy-MM-dd'T'HH:mm:ss" timestamp and shows it as "HH:mm". A
                // null result from DateUtils becomes an empty string.
                TimeAndLocation(
                    DateUtils.convertTimestampToString(
                        flightList.firstOrNull()?.origin?.departureLocalTime,
                        "HH:mm",
                        "yyyy-MM-dd'T'HH:mm:ss",
                    ) ?: "",
                    flightList.firstOrNull()?.origin?.airportCode ?: "",
                )

                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    renderFadingText(
                        duration,
                        style = AITypography.current.bodyR,
                        color = aiGray,
                    )
                    Image(
                        painter = painterResource(R.drawable.vector_flight_path),
                        contentDescription = "",
                    )
                    renderFadingText(
                        if (isConnectedFlight) {
                            stringResource(R.string.connecting_flight)
                        } else {
                            stringResource(R.string.non_stop_flight)
                        },
                        style = AITypography.current.textSmall,
                        color = aiGray,
                    )
                }

                // Arrival uses the last leg, so for a connection it shows when the final leg
                // lands, not the first.
                TimeAndLocation(
                    DateUtils.convertTimestampToString(
                        flightList.lastOrNull()?.destination?.arrivalLocalTime,
                        "HH:mm",
                        "yyyy-MM-dd'T'HH:mm:ss",
                    ) ?: "",
                    flightList.lastOrNull()?.destination?.airportCode ?: "",
                )
            }

            Spacer(modifier = Modifier.height(10.dp))

            // Uses the shared isFlightAvailable from schedulefilter as the per-day check, with
            // check and cancel icons for available and unavailable days.
            FlightDetailsComponent(
                uiState,
                R.drawable.vector_check,
                R.drawable.vector_cancel,
                flightList,
                ::isFlightAvailable,
            )
            // The light grey background sets the footer apart from the white card body above it.
            Box(modifier = Modifier.background(color = aiXXLightGray, shape = RectangleShape)) {
                FlightDetailsRow(flightList)
            }
        }
    }
}

/**
 * Message shown inside the list when the filters leave no itineraries. Only the reset text is
 * clickable, and it calls onClickResetFilter.
 */
@Composable
fun FlightScheduleErrorComponent(
    uiState: FlightScheduleUIState,
    onClickResetFilter: () -> Unit,
) {
    val context = LocalContext.current
    // The 50 dp top padding places the message below the list header row instead of straight
    // against it.
    Column(
        modifier = Modifier.fillMaxSize().padding(top = 50.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            renderStyledText(
                text = stringResource(id = R.string.schedulesearch_error_title),
                style = AITypography.current.subTitleMNR,
                color = aiTextHeadingDark,
                textAlign = TextAlign.Center,
            )

            Spacer(modifier = Modifier.height(8.dp))

            renderStyledText(
                text = stringResource(id = R.string.schedulesearch_error_subtitle),
                style = AITypography.current.subTitleRegular,
                color = aiHeadingDark,
                textAlign = TextAlign.Center,
            )

            Spacer(modifier = Modifier.height(16.dp))
            // Rendered as styled text with a click modifier rather than a button, in the primary
            // button colour.
            renderStyledText(
                text = stringResource(id = R.string.schedulesearch_error_button),
                modifier =
                    Modifier
                        .clickable(
                            onClick = {
                                onClickResetFilter()
                            },
                        ),
                color = aiButtonPrimaryBackground,
            )
        }
    }
}

/**
 * Full-page message for a search that returned nothing. The route line follows the selected tab:
 * tab 0 reads "from - to" and any other tab reads "to - from". A missing first code falls back to
 * a single space and a missing second code to an empty string.
 */
@Composable
fun FlightScheduleErrorComponentFullList(uiState: FlightScheduleUIState) {
    val text =
        if (uiState.selectedTab == 0) {
            "${
                uiState.flightScheduleTravelData?.fromAirport?.airportCode ?: " "
            } - ${uiState.flightScheduleTravelData?.toAirport?.airportCode ?: ""}"
        } else {
            "${
                uiState.flightScheduleTravelData?.toAirport?.airportCode ?: " "
            } - ${uiState.flightScheduleTravelData?.fromAirport?.airportCode ?: ""}"
        }
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The 200 dp bottom padding lifts the centred content above the middle of the screen.
        Column(
            modifier = Modifier.fillMaxSize().padding(bottom = 200.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(R.drawable.vector_no_reservation_card),
                contentDescription = "No Flight Image",
            )
            Spacer(modifier = Modifier.height(40.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    stringResource(R.string.error_text) + " ",
                    color = aiRedR500,
                    style = AITypography.current.bodyMedium,
                )
                Spacer(modifier = Modifier.width(2.dp))
                Text(
                    stringResource(R.string.no_flight_schedule_found) + " ",
                    color = aiGreyG900,
                    style = AITypography.current.bodyNV,
                )
                Spacer(modifier = Modifier.width(2.dp))
                // The date is shown only when selectedDate is set; the rest of the sentence is
                // drawn either way.
                uiState.selectedDate?.let {
                    Text(
                        DateUtils.convertLocalDateToIsoString(it),
                        color = aiGreyG900,
                        style = AITypography.current.subTitleMNR,
                    )
                }
            }
            Spacer(modifier = Modifier.padding(top = 8.dp))
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                Text(
                    text,
                    color = aiGreyG900,
                    style = AITypography.current.subTitleM,
                )
            }
        }
    }
}

/**
 * Entry point for the results page. It starts the search effect and registers system back on every
 * composition, but draws its content only for the RESULT_TIME_TABLE_SCREEN route. The header and
 * the calendar receive the same updateTravelDateAndSelectedDate callback, so a date change from
 * either goes through one path.
 */
@Composable
fun FlightScheduleResultScreen(
    uiState: FlightScheduleUIState,
    menuNavigation: ((MenuRoute?, Any?) -> Unit)? = null,
    flightScheduleNavigation: ((FlightScheduleRoute?, Any?) -> Unit)?,
    invokeFlightScheduleSearch: ((FlightScheduleTravelData?, Int) -> Unit)?,
    onBookFlightClick: ((FlightScheduleExternalRoute?, Any?) -> Unit)?,
    baseUIState: BaseUIState,
    updateTravelDateAndSelectedDate: (
        (
            fromDate: Long?,
            toDate: Long?,
            flightDate: LocalDate?,
            tripType: TripType?,
            isByDateSearch: Boolean,
        ) -> Unit
    )?,
    applySortingAndUpdateList: (Pair<SortByType, SortOrder>) -> Unit,
    applyFilterAndUpdateList: (List<Filters>) -> Unit,
    onFilterClick: () -> Unit,
    resetFilter: () -> Unit,
) {
    val context = LocalContext.current
    val analytics_content_Page = "Flight Schedule Results"
    // Reports the page name through OnPageLoadEvent.
    OnPageLoadEvent(analytics_content_Page)
    // Re-read whenever uiState differs from the previous one by equality. The LaunchedEffect below
    // restarts only when this value changes.
    val flightScheduleResponse =
        remember(
            uiState,
        ) { uiState.data }
    // Handle date selection and search
    LaunchedEffect(key1 = flightScheduleResponse) {
        // Without a departure time in the travel data, nothing is searched and selectedDate is
        // left as it was.
        if (uiState.flightScheduleTravelData?.travelDate?.first != null) {
            val selectedDate = uiState.flightScheduleTravelData.travelDate?.first
            selectedDate?.let {
                // Writes straight onto the state object, so the calendar, the list header and the
                // empty-route message all read this date.
                uiState.selectedDate = DateUtils.millisToLocalDate(it)
            }
            val request = uiState.flightScheduleTravelData
            val date = selectedDate
            if (date != null) {
                // The formatted string only gates the call and is not passed on. The search gets
                // the travel data object itself, with 0 as its second argument.
                DateUtils.getDateStringFromMillisecond(date, "yyyy-MM-dd", false)?.let {
                    invokeFlightScheduleSearch?.invoke(request, 0)
                }
            }
        }
    }

    // System back first routes to FLIGHT_SCHEDULE, then resets selectedTab to 0, then calls the
    // menu navigation, so both callbacks run in that order.
    BackHandler {
        flightScheduleNavigation?.invoke(FlightScheduleRoute.FLIGHT_SCHEDULE, null)
        uiState.selectedTab = 0
        menuNavigation?.invoke(MenuRoute.MENU, null)
    }

    // Other routes draw nothing here, but the effect and back handler above stay active.
    if (uiState.route == FlightScheduleRoute.RESULT_TIME_TABLE_SCREEN) {
        Column(modifier = Modifier.statusBarsPadding()) {
            // This on-screen back only routes to FLIGHT_SCHEDULE. Unlike system back, it does not
            // reset the tab or call the menu navigation.
            LabeledButton(
                icon = R.drawable.vector_back_nav,
                onClick = {
                    flightScheduleNavigation?.invoke(FlightScheduleRoute.FLIGHT_SCHEDULE, null)
                },
                text = stringResource(R.string.back_nav_label).uppercase(),
            )

            HeaderComponent(
                uiState,
                baseUIState,
                updateTravelDateAndSelectedDate,
            )

            // The grey background and fillMaxSize give the calendar, divider and results one
            // shared area under the header.
            Column(
                modifier = Modifier.fillMaxSize().background(aiXXLightGray, RectangleShape),
            ) {
                HorizontalWeeklyCalender(uiState, baseUIState, updateTravelDateAndSelectedDate)
                Divider(
                    modifier =
                        Modifier.padding(
                            start = 16.dp,
                            top = 20.dp,
                            end = 10.dp,
                        ),
                    thickness = 1.dp,
                    color = aiDarkOnBackground,
                )
                // Takes the rest of the column; its own LazyColumn scrolls inside that space.
                FlightDetails(
                    uiState,
                    onBookFlightClick,
                    applySortingAndUpdateList,
                    applyFilterAndUpdateList,
                    onFilterClick,
                    resetFilter,
                )
            }
        }
    }
}

/**
 * Sort chip row. The four labels must stay in the same order as the index mapping in the two
 * helper functions below, because a chip's position decides its SortByType. A chip is selected
 * when its index equals the index mapped from uiState.selectedSortByAndSortingType; with a null
 * selection, no chip is selected.
 */
@Composable
fun SortByOptions(
    uiState: FlightScheduleUIState,
    applySortingAndUpdateList: (Pair<SortByType, SortOrder>) -> Unit,
) {
    val context = LocalContext.current
    val sortByList =
        listOf(
            stringResource(id = R.string.recommended),
            stringResource(id = R.string.departure_time),
            stringResource(id = R.string.arrival_time),
            stringResource(id = R.string.duration),
        )
    Column {
        Row(
            modifier = Modifier.padding(start = 24.dp, top = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            LazyRow(
                modifier =
                    Modifier
                        .padding(start = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The "sort by" label is the first lazy item, so it scrolls away together with the
                // chips.
                item {
                    Text(
                        text = stringResource(id = R.string.sort_by),
                        color = aiGrayG900,
                        style = AITypography.current.bodySmall,
                    )
                }
                items(sortByList.size) { index ->
                    val selectedSortBy = uiState.selectedSortByAndSortingType
                    // Example: a selection of (ARRIVAL, DESCENDING) maps to index 2, so only the
                    // third chip is highlighted.
                    val isSelected =
                        selectedSortBy != null &&
                            getSelectedIndexFromSelectedFilterType(selectedSortBy.first) == index
                    SortByRow(
                        text = sortByList[index],
                        backgroundColor = if (isSelected) aiCream else aiXXLightGray,
                        textColor = aiGrayG900,
                        borderColor = aiButtonPrimaryBackground,
                        isSelected = isSelected,
                        onClick = {
                            applySortingAndUpdateList(
                                Pair(
                                    getFilterTypeFromSelectedIndex(index),
                                    selectedSortBy?.second ?: SortOrder.ASCENDING,
                                ),
                            )
                        },
                    )
                }
            }
        }
    }
}

/**
 * Pill-shaped chip. The clip comes before clickable, so the ripple stays inside the pill. The
 * border and the small arrow appear only when isSelected is true.
 */
@Composable
fun SortByRow(
    text: String,
    backgroundColor: Color,
    textColor: Color,
    borderColor: Color,
    isSelected: Boolean,
    onClick: () -> Unit,
    showArrowDown: Boolean = false,
) {
    val shape = RoundedCornerShape(50.dp)
    // The arrow points down only when showArrowDown is true. SortByOptions leaves it at the
    // default false, so its arrow is not rotated.
    val rotationAngle =
        if (showArrowDown) {
            180f
        } else {
            0f
        }
    // Padding is applied last, so it sits inside the border and the clickable area, and the whole
    // pill responds to taps.
    Box(
        modifier =
            Modifier
                .clip(shape)
                .clickable(onClick = { onClick() })
                .background(
                    color = backgroundColor,
                    shape = RectangleShape,
                )
                .then(if (isSelected) Modifier.border(1.dp, borderColor, shape) else Modifier)
                .padding(
                    start = 16.dp,
                    top = 8.dp,
                    end = 10.dp,
                    bottom = 8.dp,
                ),
        contentAlignment = Alignment.Center,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            renderStyledText(
                text = text,
                style = AITypography.current.bodySmall,
                color = textColor,
            )
            if (isSelected) {
                Image(
                    painter = painterResource(id = R.drawable.vector_arrow_down_small),
                    contentDescription = stringResource(id = R.string.right_arrow),
                    modifier =
                        Modifier
                            .size(16.dp)
                            .padding(start = 8.dp)
                            .rotate(rotationAngle),
                )
            }
        }
    }
}

/**
 * Turns a chip position into its sort type; anything outside 0 to 3 falls back to RECOMMENDED, for
 * example 7 gives RECOMMENDED. For 0 to 3 it is the inverse of the function below.
 */
fun getFilterTypeFromSelectedIndex(index: Int): SortByType =
    when (index) {
        0 -> SortByType.RECOMMENDED
        1 -> SortByType.DEPARTURE
        2 -> SortByType.ARRIVAL
        3 -> SortByType.MIN_FLIGHT_DURATION
        else -> SortByType.RECOMMENDED
    }

/**
 * Written as a when expression with no else branch, so it must cover every SortByType case to
 * compile. Adding a case therefore needs both an index here and a chip label in SortByOptions.
 */
fun getSelectedIndexFromSelectedFilterType(sortByType: SortByType): Int =
    when (sortByType) {
        SortByType.RECOMMENDED -> {
            0
        }

        SortByType.DEPARTURE -> {
            1
        }

        SortByType.ARRIVAL -> {
            2
        }

        SortByType.MIN_FLIGHT_DURATION -> {
            3
        }
    }
