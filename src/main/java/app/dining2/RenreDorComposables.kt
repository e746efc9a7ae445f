/*
 * Renders the Compose views for the in-flight dining screens: a top bar, a summary card for a
 * journey's flights, a route header, the menu and drinks lists, and fallback views for a cabin
 * mismatch or a flight that has no data. The composables shown keep no remembered state. They read
 * RenreDorUIState fields or flight-schedule models passed in, and report taps back through
 * callback lambdas. The caller's isCollapsed flag goes to the top bar and the summary card, and
 * there it picks colours, labels and which header variant is drawn. StopOverBottomSheet fills its
 * list through RenreDorList, and the RenreDorComposables object exposes three of these composables
 * under other parameter names.
 */
package app.dining2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.Text as MaterialText
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.gartetia.AppNavigationTarget
import app.flightstatus.ui.FlightLabelComponent.FlightLabel
import app.dining2.CuisineList as CuisineSection
import app.renredor.ui.handleBackNavigation
import app.flightstatus.ui.FlightPathLine
import app.flightstatus.ui.FlightRowDetailsContent
import app.flightstatus.ui.FlightRowLayoutContent
import app.mytrip.interactor.BackNavRoute
import app.ui.fonts.ColorTokens
import app.ui.lottie.BottomSheet
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightschedule.Data
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightschedule.Flight
import com.solvotia.airindia.ui.features.flightstatus.presentation.state.RouteTravelData
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model.FlightDrinksUIData
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model.FlightMenuUIData
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.presentation.state.RenreDorDetails
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.presentation.state.RenreDorUIState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiBlack
import com.solvotia.airindia.ui.ui.theme.AiDarkDisabledWhite
import com.solvotia.airindia.ui.ui.theme.AiGold
import com.solvotia.airindia.ui.ui.theme.AiGray
import com.solvotia.airindia.ui.ui.theme.AiGray100
import com.solvotia.airindia.ui.ui.theme.AiGrayG900
import com.solvotia.airindia.ui.ui.theme.AiGrey10
import com.solvotia.airindia.ui.ui.theme.AiGrey70
import com.solvotia.airindia.ui.ui.theme.AiGreyG50
import com.solvotia.airindia.ui.ui.theme.AiLightOnPrimary
import com.solvotia.airindia.ui.ui.theme.AiPurple99
import com.solvotia.airindia.ui.ui.theme.AiRed600
import com.solvotia.airindia.ui.ui.theme.AiRed700
import com.solvotia.airindia.ui.ui.theme.AiTextBody
import com.solvotia.airindia.ui.ui.theme.AiWhite

/**
 * Draws a status-bar strip and an app bar whose colour follows isCollapsed. When expanded, it
 * shows the selected stop-over's flight number, date and time. When collapsed, it fades in one
 * circle per stop-over with that stop's arrival code, and the selected circle is filled red. The
 * back chevron only calls onIconClick, so leaving the screen is up to the caller.
 */
@Composable
fun DiningTopBar(
    uiState: RenreDorUIState,
    isCollapsed: Boolean,
    onIconClick: () -> Unit
) {
    // isNullOrEmpty treats null and "" alike, so a blank date or time hides its Text and also the
    // divider that needs both values.
    val isDateAvailable = !uiState.selectedDepartureDate.isNullOrEmpty()
    val isTimeAvailable = !uiState.selectedTime.isNullOrEmpty()

    Column {
        // Fills the status bar area with the app bar colour
        Box(
            modifier = Modifier.fillMaxWidth().background(
                color = if (isCollapsed) ColorTokens.collapsedBarColor else ColorTokens.barColor,
                shape = RectangleShape
            )
        ) {
            // statusBarsPadding on an empty Spacer gives it the height of the status-bar inset,
            // and that height sizes the coloured Box above the TopAppBar.
            Spacer(modifier = Modifier.statusBarsPadding())
        }
        // An elevation of 0 keeps the bar from casting a shadow, so it joins the strip above,
        // which is drawn in the same colour.
        TopAppBar(
            backgroundColor = if (isCollapsed) ColorTokens.collapsedBarColor else ColorTokens.barColor,
            elevation = 0.dp
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(end = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The fixed 48dp size gives the chevron a full-size touch area, whatever size the
                // icon itself has.
                IconButton(
                    onClick = onIconClick,
                    modifier = Modifier.padding(start = 12.dp).size(48.dp)
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.chevron_left),
                        contentDescription = "",
                        modifier = Modifier.wrapContentWidth().wrapContentHeight(
                            Alignment.CenterVertically
                        ),
                        tint = Color.White
                    )
                }
                // The expanded header and the collapsed stop-over row are gated separately: this
                // plain if removes the header at once, while the AnimatedVisibility below animates
                // its own content.
                if (!isCollapsed) {
                    // Looks up the entry at selectedJourneyStopOverIndex, and that index must lie
                    // within the list for get to return. A null list, entry, flightListDetails or
                    // flightNumber gives null, and then no number is drawn.
                    val topBar2 =
                        uiState.renreDorDetailsList?.get(uiState.selectedJourneyStopOverIndex)?.flightListDetails?.flightNumber

                    // weight(1f, fill = true) lets the flight number take all the spare width, so
                    // the date and time are pushed to the row's end. Without a number, they sit
                    // right after the chevron.
                    topBar2?.let { flightNumber ->
                        MaterialText(
                            text = flightNumber,
                            modifier = Modifier.padding(start = 5.dp)
                                .align(Alignment.CenterVertically)
                                .weight(1.0f, fill = true),
                            color = AiWhite,
                            style = AITypography.current.h7
                        )
                    }
                    // The trailing space here and the leading space on the time pad both sides of
                    // the 1dp divider. If only one value is present, the divider is skipped but
                    // that value's space is still drawn.
                    if (isDateAvailable) {
                        Text(
                            text = (uiState.selectedDepartureDate ?: "") + " ",
                            color = AiWhite,
                            textAlign = TextAlign.Center,
                            style = AITypography.current.overLineBrand
                        )
                    }
                    // The divider needs both values, so it never appears next to a single date or
                    // a single time.
                    if (isDateAvailable && isTimeAvailable) {
                        Divider(
                            modifier = Modifier.width(1.dp).height(10.dp),
                            thickness = 1.dp, color = AiGray100
                        )
                    }
                    if (isTimeAvailable) {
                        Text(
                            text = " " + (uiState.selectedTime ?: ""),
                            color = AiWhite,
                            textAlign = TextAlign.Center,
                            style = AITypography.current.overLineBrand
                        )
                    }
                }
                // AnimatedVisibility animates the row in and out with its default enter and exit
                // transitions, instead of swapping it instantly like the if above.
                AnimatedVisibility(visible = isCollapsed) {
                    Box(
                        modifier = Modifier.fillMaxWidth().wrapContentHeight().border(
                            width = 1.dp,
                            color = Color.Black
                        ).background(color = Color.Transparent)
                            .padding(start = 10.dp, end = 10.dp, top = 6.dp, bottom = 8.dp)
                    ) {
                        // When renreDorDetailsList is null, only the bordered, padded Box is drawn
                        // and it has no codes.
                        uiState.renreDorDetailsList?.let { stopOverList ->
                            val selectedIndex = uiState.selectedJourneyStopOverIndex
                            Row(
                                horizontalArrangement = Arrangement.SpaceBetween,
                                modifier = Modifier.fillMaxWidth().height(45.dp).padding(10.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Each stop-over draws an arrow and then a circle. For example,
                                // with three stops and selectedIndex 1: index 0 gets a transparent
                                // arrow and a white circle, index 1 gets a black arrow and a red
                                // circle with white text, and index 2 gets a black arrow and a
                                // white circle. The transparent first arrow keeps each item the
                                // same width, so SpaceBetween spaces them evenly.
                                for (stopOverIndex in stopOverList.indices) {
                                    val stopOverDetails = stopOverList[stopOverIndex]
                                    // A null entry or null details gives a null code, which is
                                    // shown as an empty circle.
                                    val stopOverTitle2 =
                                        stopOverDetails?.flightListDetails?.arrivalCode
                                    val stopOverTitle3 = stopOverIndex == selectedIndex
                                    val stopOverTitle4 = stopOverIndex != 0
                                    Icon(
                                        painter = painterResource(id = R.drawable.arrow_right),
                                        contentDescription = "",
                                        tint = if (stopOverTitle4) Color.Black else Color.Transparent,
                                        modifier = Modifier.size(22.dp)
                                    )
                                    Box(
                                        modifier = Modifier.padding(start = 4.dp, end = 4.dp)
                                            .background(
                                                color = if (stopOverTitle3) AiRed700 else Color.White,
                                                shape = CircleShape
                                            ).size(28.dp),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        // maxLines = 1 with an ellipsis keeps a long code on one
                                        // line inside the 28dp circle instead of wrapping.
                                        Text(
                                            text = stopOverTitle2 ?: "",
                                            fontStyle = FontStyle.Normal, maxLines = 1,
                                            modifier = Modifier.wrapContentWidth()
                                                .wrapContentHeight(Alignment.CenterVertically),
                                            color = if (stopOverTitle3) Color.White else Color.Black,
                                            textAlign = TextAlign.Center,
                                            overflow = TextOverflow.Ellipsis,
                                            style = AITypography.current.subtitle_m_n
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Builds one card with a header and then a row for each flight. The header shows departure and
 * arrival times on either side of a path line with a status label, and below them the origin and
 * destination cities with their dates. The departure time at the top comes from destinationList's
 * first flight. The cities, both dates and the arrival time come from
 * flightRouteDetailsData.flights: the first flight for the origin and the last for the
 * destination.
 */
@Composable
fun FlightSummaryCards(
    flightRouteDetailsData: Data?,
    isCollapsed: Boolean,
    destinationList: List<Flight>? = null,
    airportDetails: List<AirportDetails>?,
    onFlightItemClicked: (Flight?) -> Unit
) {
    Card(
        modifier = Modifier.fillMaxSize().padding(top = 8.dp),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = AiGrey70)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
                .background(color = AiLightOnPrimary, shape = RectangleShape)
                .clip(RoundedCornerShape(8.dp))
        ) {
            Row(
                modifier = Modifier.wrapContentHeight()
                    .padding(top = 12.dp, bottom = 12.dp)
                    .background(color = AiLightOnPrimary, shape = RectangleShape),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This 2dp divider on the left takes 4% of the header row's width. Its colour
                // switches on isCollapsed and matches the status label's colour.
                Divider(
                    modifier = Modifier.height(40.dp).weight(0.04f, fill = true)
                        .padding(start = 12.dp),
                    thickness = 2.dp,
                    color = if (isCollapsed) AiPurple99 else AiGold
                )
                Column(
                    modifier = Modifier.weight(0.9f, fill = true)
                        .background(color = AiLightOnPrimary, shape = RectangleShape)
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // DateUtils gets the first destination flight's local departure time, the
                        // "HH:mm" pattern and a full date-time pattern, and the result is turned
                        // into text with toString.
                        Text(
                            text = DateUtils.convertTimestampToString(
                                destinationList?.firstOrNull()?.origin?.departureLocalTime,
                                "HH:mm",
                                "yyyy-MM-dd'T'HH:mm:ss"
                            ).toString(),
                            modifier = Modifier.padding(start = 12.dp),
                            style = AITypography.current.subTitleM
                        )
                        // This inner Row takes the width between the two times. Its two
                        // FlightPathLines share that width equally, so the label sits in the
                        // middle of the line.
                        Row(
                            modifier = Modifier.weight(1.0f, fill = true),
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            FlightPathLine(
                                Modifier.weight(1.0f, fill = true).padding(start = 16.dp),
                                0
                            )
                            // The label text and its colour both switch on isCollapsed, like the
                            // divider at the start of the row.
                            Text(
                                text = if (isCollapsed) stringResource(2131886573) else stringResource(2131887565),
                                modifier = Modifier.padding(start = 8.dp),
                                color = if (isCollapsed) AiPurple99 else AiGold,
                                style = AITypography.current.bodyXS
                            )
                            FlightPathLine(
                                Modifier.weight(1.0f, fill = true).padding(start = 16.dp, end = 16.dp),
                                0
                            )
                        }
                        // The arrival time comes from the last flight in flightRouteDetailsData,
                        // so a multi-leg route shows when its final leg lands.
                        Text(
                            text = DateUtils.convertTimestampToString(
                                flightRouteDetailsData?.flights?.lastOrNull()?.destination?.arrivalLocalTime,
                                "HH:mm",
                                "yyyy-MM-dd'T'HH:mm:ss"
                            ).toString(),
                            modifier = Modifier.padding(end = 16.dp),
                            style = AITypography.current.subTitleM
                        )
                    }
                    // SpaceBetween puts the origin city and date at the left edge and the
                    // destination city and date at the right edge.
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(top = 6.dp),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Row {
                            // toPascalCase runs only when a city is present, and a missing city
                            // gives an empty string. The " | " separator and the date are drawn
                            // either way.
                            Text(
                                text = flightRouteDetailsData?.flights?.firstOrNull()?.origin?.airportCity
                                    ?.let { ExtensionFunctions.toPascalCase(it) } ?: "",
                                modifier = Modifier.padding(start = 12.dp),
                                color = AiGray,
                                style = AITypography.current.bodyS
                            )
                            Text(
                                text = " | ",
                                color = AiDarkDisabledWhite,
                                style = AITypography.current.bodyS
                            )
                            // The same DateUtils helper is used with a "dd MMM" pattern, so this
                            // row shows the departure day and month instead of the time.
                            Text(
                                text = DateUtils.convertTimestampToString(
                                    flightRouteDetailsData?.flights?.firstOrNull()?.origin?.departureLocalTime.toString(),
                                    "dd MMM",
                                    "yyyy-MM-dd'T'HH:mm:ss"
                                ).toString(),
                                modifier = Modifier.padding(end = 16.dp),
                                color = AiGray,
                                style = AITypography.current.bodyS
                            )
                        }
                        Row {
                            Text(
                                text = flightRouteDetailsData?.flights?.lastOrNull()?.destination?.airportCity
                                    ?.let { ExtensionFunctions.toPascalCase(it) } ?: "",
                                modifier = Modifier.padding(start = 5.dp),
                                color = AiGray,
                                style = AITypography.current.bodyS
                            )
                            Text(
                                text = " | ",
                                color = AiDarkDisabledWhite,
                                style = AITypography.current.bodyS
                            )
                            // Mirrors the origin date, but uses the last flight's local arrival
                            // time.
                            Text(
                                text = DateUtils.convertTimestampToString(
                                    flightRouteDetailsData?.flights?.lastOrNull()?.destination?.arrivalLocalTime.toString(),
                                    "dd MMM",
                                    "yyyy-MM-dd'T'HH:mm:ss"
                                ).toString(),
                                modifier = Modifier.padding(end = 16.dp),
                                color = AiGray,
                                style = AITypography.current.bodyS
                            )
                        }
                    }
                }
            }
            // Each flight in destinationList becomes a FlightItem below the header, and
            // isCollapsed is passed on as isContactUpdated. A null or empty list draws the header
            // alone. Each item's click passes that item's flight to onFlightItemClicked.
            destinationList?.forEach { flight ->
                FlightItem(
                    destination = flight,
                    isContactUpdated = isCollapsed,
                    onFlightItemClicked = { onFlightItemClicked(it) }
                )
            }
        }
    }
}

/**
 * Shows the travel date, then the from and to airport codes and cities on either side of a centred
 * cabin icon. Every field falls back to an empty string when data or the nested value is null.
 */
@Composable
fun RouteHeader(data: RouteTravelData?) {
    Column(
        modifier = Modifier.background(color = AiWhite, shape = RectangleShape)
            .wrapContentSize()
    ) {
        Column(
            modifier = Modifier.padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 16.dp)
        ) {
            // travelDate is passed to getDateStringFromMillisecond with the "dd MMM, EEEE yyyy"
            // pattern, and a null travelDate skips the call and shows "".
            Text(
                text = data?.travelDate?.let { travelDate ->
                    DateUtils.getDateStringFromMillisecond(
                        travelDate,
                        "dd MMM, EEEE yyyy",
                        false
                    )
                }?.toString() ?: "",
                color = AiGrayG900,
                style = AITypography.current.subTitleRegular
            )
            Spacer(modifier = Modifier.padding(top = 8.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Column {
                    // The code is passed through toString and uppercase, so it appears in capitals
                    // whatever case the model holds.
                    Text(
                        text = data?.fromAirport?.airportCode?.toString()?.uppercase() ?: "",
                        color = AiRed600,
                        style = AITypography.current.textLarge
                    )
                    // toPascalCase is called even when the city is null, and orEmpty turns a null
                    // result into "".
                    Text(
                        text = ExtensionFunctions.toPascalCase(data?.fromAirport?.airportCity)
                            .orEmpty(),
                        color = AiGrayG900,
                        style = AITypography.current.subTitleRegular
                    )
                }
                // Only this middle Box has a weight. The two airport columns keep their content
                // width, and the icon is centred in the space left between them.
                Box(
                    modifier = Modifier.weight(1.0f, fill = true),
                    contentAlignment = Alignment.Center
                ) {
                    // The 24dp icon plus 5dp padding on each side makes a 34dp box. A 300dp corner
                    // radius is limited to half that size, so the grey background is drawn as a
                    // circle.
                    Box(
                        modifier = Modifier.clip(RoundedCornerShape(300.dp))
                            .background(color = AiGreyG50, shape = RectangleShape)
                            .wrapContentSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        Box(modifier = Modifier.padding(5.dp)) {
                            Image(
                                painter = painterResource(id = R.drawable.ai_cabin_icon),
                                contentDescription = "",
                                modifier = Modifier.size(24.dp).align(Alignment.Center)
                            )
                        }
                    }
                }
                Column(horizontalAlignment = Alignment.End) {
                    Text(
                        text = data?.toAirport?.airportCode?.toString()?.uppercase() ?: "",
                        color = AiRed600,
                        textAlign = TextAlign.End,
                        style = AITypography.current.textLarge
                    )
                    Text(
                        text = ExtensionFunctions.toPascalCase(data?.toAirport?.airportCity)
                            .orEmpty(),
                        color = AiGrayG900,
                        style = AITypography.current.subTitleRegular
                    )
                }
            }
        }
    }
}

/**
 * Lists the menu's cuisines first and then the drinks. Each non-null entry becomes a
 * CuisineSection titled with its map key, in the order the maps iterate their keys, which for the
 * LinkedHashMap of drinks is the order of insertion.
 */
@Composable
fun FlightMenuContent(
    flightMenuUiData: FlightMenuUIData?,
    flightDrinksUiData: LinkedHashMap<String, FlightDrinksUIData>?
) {
    val hashMap = flightMenuUiData?.cusines
    Column(
        modifier = Modifier.fillMaxSize().background(color = AiGreyG50, shape = RectangleShape)
    ) {
        hashMap?.let { cuisines ->
            for (items in cuisines.keys) {
                val menuItem = cuisines[items]
                if (menuItem != null) {
                    CuisineSection(items, menuItem)
                }
            }
        }
        flightDrinksUiData?.let { drinksData ->
            for (flightKey in drinksData.keys) {
                drinksData[flightKey]?.drinks?.keys?.let { names ->
                    for (name in names) {
                        val items = drinksData[flightKey]?.drinks?.get(name)
                        if (items != null) {
                            CuisineSection(name, items)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Fills the screen with a centred ticket icon, a fixed title, and a subtitle that puts cabinClass
 * into its format string. The 50dp side padding and 100dp top and bottom padding keep the text in
 * a narrow centre column.
 */
@Composable
fun CabinClassMessage(cabinClass: String) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
        modifier = Modifier.fillMaxSize()
            .padding(start = 50.dp, top = 100.dp, end = 50.dp, bottom = 100.dp)
    ) {
        Image(
            painter = painterResource(id = R.drawable.ticket_cabin_icon),
            contentDescription = null,
            modifier = Modifier.size(70.dp)
        )
        MaterialText(
            text = stringResource(R.string.cabin_violation),
            modifier = Modifier.padding(top = 16.dp),
            color = AiBlack,
            textAlign = TextAlign.Center,
            style = AITypography.current.subtitle_m_n
        )
        // cabinClass is the format argument of cabin_violation_subtitle, and a space is added
        // after the formatted text.
        MaterialText(
            text = stringResource(R.string.cabin_violation_subtitle, cabinClass) + " ",
            modifier = Modifier.padding(top = 8.dp),
            color = AiTextBody,
            textAlign = TextAlign.Center,
            style = AITypography.current.bodyMedium
        )
    }
}

/**
 * Once loading ends, it shows an empty-state view whose message depends on the error and the
 * flight number. A close button is drawn in every state, loading included. navActionListener is
 * accepted, but this body never calls it.
 */
@Composable
fun FlightSelectionContent(
    uiState: RenreDorUIState,
    discoverBack: ((navRoutes: BackNavRoute, previousScreen: Any?) -> Unit)?,
    event: ((RenreDorUIState) -> Unit)?,
    navActionListener: ((navRouteInfo: AppNavigationTarget, previousScreen: Any?) -> Unit)?,
    onBackPress: (() -> Unit)?,
    onChangeLightStatusBarAppearance: (Boolean) -> Unit
) {
    Box {
        if (!uiState.isLoading) {
            val topBar2 = stringResource(R.string.flight_details)
            val topBar3 = uiState.selectedFlightNumber
            val errorMessage = uiState.errorMessage
            // The prefix check is case-sensitive, so only an exact uppercase "AI" prefix counts.
            val title = topBar3.startsWith("AI", ignoreCase = false)
            // If errorMessage is non-empty and the number is "AI101", the text is m_no_data_for
            // with that number. If errorMessage is non-empty and the number is "ai101" or any
            // other, the text is my_trip_more_no_flight_found. If errorMessage is null or empty,
            // the text is always your_flight_is_not_in_my_routes, whatever the number.
            val subTitle = if (!errorMessage.isNullOrEmpty()) {
                if (title) {
                    stringResource(R.string.m_no_data_for, topBar3)
                } else {
                    stringResource(R.string.my_trip_more_no_flight_found)
                }
            } else {
                stringResource(R.string.your_flight_is_not_in_my_routes)
            }
            EmptyStateView(
                title = topBar2,
                noDataMessage = subTitle,
                imageRes = R.drawable.arrow_back_24px
            )
        }
        // The button is declared after the empty state inside the Box, so it draws on top of it.
        // It sits at the top-start corner below the status-bar inset, and its click passes the
        // state and callbacks to handleBackNavigation.
        IconButton(
            onClick = {
                handleBackNavigation(
                    uiState,
                    event,
                    discoverBack,
                    onBackPress,
                    onChangeLightStatusBarAppearance
                )
            },
            modifier = Modifier.statusBarsPadding()
                .padding(horizontal = 20.dp, vertical = 6.dp)
                .align(Alignment.TopStart)
        ) {
            Icon(
                painter = painterResource(id = R.drawable.baseline_close_24),
                contentDescription = "", modifier = Modifier.size(24.dp).wrapContentWidth()
                    .wrapContentHeight(Alignment.CenterVertically), tint = AiBlack
            )
        }
    }
}

/**
 * One tappable flight row. The row shows a carrier-code and number label, then the layout and
 * details blocks from FlightRowLayoutContent and FlightRowDetailsContent, and finally a chevron.
 * Tapping anywhere on the column passes destination, which may be null, to onFlightItemClicked.
 */
@Composable
fun FlightItem(
    destination: Flight?,
    isContactUpdated: Boolean,
    onFlightItemClicked: (Flight?) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth()
            .background(color = AiLightOnPrimary, shape = RectangleShape)
            .clickable(onClick = {
                onFlightItemClicked.invoke(destination)
            })
    ) {
        // The 1dp divider at the top separates each row from the header or the row above it.
        Divider(
            modifier = Modifier.height(1.dp),
            color = AiGrey10
        )
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 12.dp, top = 12.dp, end = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().weight(1.0f, fill = true)
                    .padding(end = 20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label text has a leading space, with two spaces between the carrier code and
                // the flight number.
                FlightLabel(
                    text = " ${destination?.carrierCode}  ${destination?.flightNumber}"
                )
                Column(modifier = Modifier.fillMaxWidth()) {
                    FlightRowLayoutContent(destination, isContactUpdated)
                    // The leaving-soon banner is drawn between the layout and details blocks only
                    // when isContactUpdated is false. FlightSummaryCards passes its isCollapsed
                    // value into this flag.
                    if (!isContactUpdated) {
                        Box(modifier = Modifier.fillMaxWidth()) {
                            Image(
                                painter = painterResource(id = R.drawable.ai_leaving_soon_alert),
                                contentDescription = "",
                                modifier = Modifier.padding(start = 12.dp, end = 12.dp)
                                    .fillMaxWidth()
                            )
                        }
                    }
                    FlightRowDetailsContent(destination, isContactUpdated)
                }
            }
            // The chevron sits outside the weighted Row, and the 20dp end padding on that Row
            // keeps a gap before it.
            Image(
                painter = painterResource(id = R.drawable.chevron_right),
                contentDescription = "", modifier = Modifier.size(16.dp)
            )
        }
    }
}

/**
 * Opens a BottomSheet titled with the uppercased select_a_stopover string, with a lazy list of
 * stop-overs inside. Closing the sheet calls onDismiss.
 */
@Composable
fun StopOverBottomSheet(
    event: ((RenreDorUIState) -> Unit)?,
    uiState: RenreDorUIState,
    onStopOverSelected: (RenreDorDetails) -> Unit,
    onDismiss: () -> Unit
) {
    BottomSheet(
        title = stringResource(R.string.select_a_stopover).uppercase(),
        content = {
            Column(
                modifier = Modifier.fillMaxWidth()
                    .background(color = AiWhite, shape = RectangleShape)
                    .padding(bottom = 24.dp)
            ) {
                Column(modifier = Modifier.fillMaxWidth()) {
                    Spacer(modifier = Modifier.padding(top = 8.dp))
                    LazyColumn {
                        // RenreDorList is called with the state and callbacks, and its result is
                        // invoked with this LazyColumn's scope. The rows it adds become the
                        // sheet's stop-over choices, and onStopOverSelected is passed on for their
                        // taps.
                        RenreDorList(uiState, event, onStopOverSelected)(this)
                    }
                }
            }
        },
        onDismiss = { onDismiss() }
    )
}

/** The dining composables under the names and parameter names that the list items call. */
object RenreDorComposables {
    /**
     * Maps showImages to isCollapsed, flights to destinationList and airportList to
     * airportDetails. The fully qualified call is needed because a bare FlightSummaryCards inside
     * this object would resolve to this member and call itself.
     */
    @Composable
    fun FlightSummaryCards(
        data: Data?,
        showImages: Boolean,
        flights: List<Flight>?,
        airportList: List<AirportDetails>?,
        onFlightItemClicked: (Flight?) -> Unit
    ) = app.dining2.FlightSummaryCards(data, showImages, flights, airportList, onFlightItemClicked)

    /**
     * The call is fully qualified for the same reason: a bare RouteHeader here would resolve to
     * this member.
     */
    @Composable
    fun RouteHeader(data: RouteTravelData?) = app.dining2.RouteHeader(data)

    /**
     * Passes cabinClass unchanged to the top-level CabinClassMessage, again qualified so the call
     * does not resolve to itself.
     */
    @Composable
    fun CabinClassMessage(cabinClass: String) = app.dining2.CabinClassMessage(cabinClass)
}
