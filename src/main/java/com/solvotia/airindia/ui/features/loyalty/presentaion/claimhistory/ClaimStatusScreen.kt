/*
 * Renders a paged list of loyalty claims as cards, each showing the flight, a status badge, the
 * route, the ticket and record locator, both airports and the departure date. ClaimStatusScreen
 * hides the bottom navigation, makes the status bar transparent, checks the network once and shows
 * a retry view while offline. It hands the list to TripStatusScreens, which composes one
 * TripStatusItem per loaded paging entry and then one trailing row for the load state. Taps on a
 * badge travel back up as a visibility flag and a message, which the screen holds in state to
 * drive the warning sheet and the caller's bottom sheet text. Top-level helpers turn airport codes
 * into names or cities from uiState.airportList and reformat the departure timestamp.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.claimhistory

import analytics.logAnalyticsEvent
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.features.home.presentation.components.NoNetworkView
import com.solvotia.airindia.ui.features.loyalty.core.models.ClaimHistoryResponse
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRoute
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiBackgroundDefault
import com.solvotia.airindia.ui.ui.theme.AiBlackSubTitle
import com.solvotia.airindia.ui.ui.theme.AiBlue
import com.solvotia.airindia.ui.ui.theme.AiCreamBase
import com.solvotia.airindia.ui.ui.theme.AiGreen500
import com.solvotia.airindia.ui.ui.theme.AiGrey
import com.solvotia.airindia.ui.ui.theme.AiGreyG400
import com.solvotia.airindia.ui.ui.theme.AiHeadingDark
import com.solvotia.airindia.ui.ui.theme.AiRedR500
import com.solvotia.airindia.ui.ui.theme.AiTextBody
import com.solvotia.airindia.ui.ui.theme.AiTextFilled
import com.solvotia.airindia.ui.ui.theme.AiTextHeadingDark
import com.solvotia.airindia.ui.ui.theme.AiTransparent
import com.solvotia.airindia.ui.ui.theme.AiWhite
import java.util.Locale
import toolbar.AppToolbar

/**
 * The caller owns the paging items, the network flag and the base UI state; this screen reads
 * baseUIState and asks for changes only through updateBaseUIState. A null myClaimHistory gives an
 * empty list with no loading, empty or error row.
 */
@Composable
fun ClaimStatusScreen(
    uiState: LoyaltyLandingUiState,
    onBackPressed: (navigationPages: LoyaltyRoute) -> Unit,
    myClaimHistory: LazyPagingItems<ClaimHistoryResponse.ResponsePayload.ClaimHistoryData>?,
    baseUIState: BaseUIState,
    updateBaseUIState: (BaseUIState) -> Unit,
    updateBottomSheetData: (String) -> Unit,
    fetchClaimHistory: () -> Unit,
    checkAndUpdateNetworkStatus: () -> Unit,
) {
    // The page name here is the same text passed as the first argument to logAnalyticsEvent
    // further down.
    OnPageLoadEvent(
        pageName = "Loyalty claim status"
    )
    // Keyed on Unit, so the network check runs once when the screen enters composition, not on
    // every recomposition; the retry action in the offline view runs it again.
    LaunchedEffect(Unit) {
        checkAndUpdateNetworkStatus()
    }

    // Keyed on the two fields it overwrites, so if anything else changes either of them while this
    // screen is shown, the effect restarts and writes them back. Once they hold false and
    // AiTransparent the keys stop changing, so it does not loop. copy keeps every other field of
    // baseUIState as it was.
    LaunchedEffect(baseUIState.bottomNavigationVisibility, baseUIState.statusBarColor) {
        updateBaseUIState(
            baseUIState.copy(
                bottomNavigationVisibility = false,
                statusBarColor = AiTransparent
            )
        )
    }

    // Back goes to the loyalty home route rather than the default back behaviour.
    BackHandler {
        onBackPressed(LoyaltyRoute.LOYALTY_HOME)
    }

    val context = LocalContext.current

    // Holds the newline-joined issue titles from the most recent badge tap; it stays empty until
    // the first tap.
    var errorMsg by remember { mutableStateOf("") }
    // Set through the item callback and cleared only by the sheet's onDismiss.
    var showWarningBottom by remember { mutableStateOf(false) }

    // Both back handlers send the same route, so whichever one receives the event, navigation ends
    // at LOYALTY_HOME.
    BackHandler {
        onBackPressed(LoyaltyRoute.LOYALTY_HOME)
    }

    // This call sits directly in composition, so it runs on every recomposition with the current
    // errorMsg. After a tap writes a new message, the next recomposition forwards it.
    updateBottomSheetData(errorMsg)

    // While the flag is false the sheet and its effect leave composition, so the analytics effect
    // starts again on the next opening.
    if (showWarningBottom) {
        // This is logged once each time the sheet is opened.
        LaunchedEffect(Unit) {
            logAnalyticsEvent("Loyalty claim status", "Loyalty claim list rejected", null, null)
        }
        // Dismissing clears only the flag; errorMsg keeps its last text until another tap replaces
        // it.
        RejectedBottomScreen(
            onDismiss = { showWarningBottom = false },
            uiState = uiState
        )
    }

    // statusBarsPadding keeps the toolbar below the status bar, which the effect above has made
    // transparent.
    Column(
        modifier = Modifier
            .background(Color.Transparent)
            .statusBarsPadding()
    ) {
        // The navigation icon goes to the same route as the back handlers, and the action is
        // hidden, so its click is a no-op.
        AppToolbar(
            icon = 2131231569,
            onIconClick = { onBackPressed(LoyaltyRoute.LOYALTY_HOME) },
            title = stringResource(2131886496),
            onActionClick = {},
            isActionVisible = false,
        )
        // The offline view is added above the list, not instead of it; the list column below is
        // composed whatever the network state.
        if (!baseUIState.isConnected)
            NoNetworkView(
                Modifier.width(300.dp),
                stringResource(2131887613),
                stringResource(2131887533),
                stringResource(R.string.retry).uppercase(Locale.ROOT),
                {
                    // Retry asks the caller to fetch the history first and only then refreshes the
                    // connectivity flag.
                    fetchClaimHistory()
                    checkAndUpdateNetworkStatus()
                },
                2131820575,
            )
        // Fills the rest of the screen height, with 30dp kept clear at the bottom.
        Column(
            modifier = Modifier
                .background(AiBackgroundDefault)
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(bottom = 30.dp)
        ) {
            // Each badge tap reports a flag and a message; both writes below are state changes
            // that recompose this screen.
            TripStatusScreens(
                list = myClaimHistory,
                uiState = uiState
            ) { isVisible, message ->
                showWarningBottom = isVisible
                // The message is stored even when the flag is false, so a tap on a claim without
                // issues resets errorMsg to empty.
                errorMsg = message
            }
        }
    }
}

/**
 * Draws one claim card. Every field is read with safe calls, only the first flight segment is
 * used, and the callback reports whether the sheet should open and with what text.
 */
@Composable
fun TripStatusItem(
    item: ClaimHistoryResponse.ResponsePayload.ClaimHistoryData,
    uiState: LoyaltyLandingUiState,
    onBottomSheetVisibleChange: (Boolean, String) -> Unit,
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 12.dp, top = 6.dp, end = 12.dp, bottom = 10.dp)
            .clickable {

            },
        shape = RoundedCornerShape(10.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 3.dp)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(AiWhite)
        ) {
            Column(modifier = Modifier.background(AiWhite)) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(AiWhite)
                ) {
                    Row(
                        modifier = Modifier
                            .padding(start = 2.dp, top = 15.dp, end = 10.dp, bottom = 8.dp)
                            .fillMaxWidth()
                            .background(AiWhite),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Flight label is the first segment's carrier code and number with one
                        // space between, for example "XY" and "123" give "XY 123".
                        val qrOutsourcePassengerSubTitle =
                            "${item.flight?.segments?.firstOrNull()?.carrierCode} ${item.flight?.segments?.firstOrNull()?.number}"

                        Text(
                            text = qrOutsourcePassengerSubTitle,
                            modifier = Modifier.padding(
                                start = 12.dp,
                                top = 0.dp,
                                end = 8.dp,
                                bottom = 0.dp
                            ),
                            color = AiHeadingDark,
                            fontWeight = FontWeight.Bold,
                            style = AITypography.current.subTitleM
                        )

                        // Status label and badge colour depend on the claim status reported by the server
                        var statusColor = AiGrey
                        // Uppercasing with Locale.ROOT makes the comparisons below independent of
                        // the server's letter case. A missing report or status gives null, which
                        // matches no branch and leaves an empty label on grey.
                        val status = item.processReport?.status?.uppercase(Locale.ROOT)
                        // Branches are tried in order, and the first match sets both the badge
                        // colour and the label. The third branch displays a different resource
                        // from the one it compares against. In the fourth, the two resources are
                        // compared as they stand, not uppercased, so a match needs their text to
                        // be upper case already.
                        val statusText = when {
                            status == stringResource(2131887731).uppercase(Locale.ROOT) -> {
                                statusColor = AiGrey
                                stringResource(2131887731)
                            }

                            status == stringResource(2131887889).uppercase(Locale.ROOT) -> {
                                statusColor = AiRedR500
                                stringResource(2131887889)
                            }

                            status == stringResource(2131887500).uppercase(Locale.ROOT) -> {
                                statusColor = AiBlue
                                stringResource(2131887832)
                            }

                            status == stringResource(2131886134) || status == stringResource(2131886133) -> {
                                statusColor = AiGreen500
                                stringResource(2131886248)
                            }

                            else -> ""
                        }

                        // RoundedCornerShape with an Int takes a percentage, so 90 rounds the
                        // corners almost fully into a capsule behind the label.
                        Box(
                            modifier = Modifier
                                .wrapContentWidth()
                                .padding(start = 5.dp, end = 5.dp)
                                .background(statusColor, RoundedCornerShape(90))
                        ) {
                            Row(
                                modifier = Modifier
                                    .padding(start = 10.dp, end = 10.dp)
                                    .wrapContentWidth(),
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Tapping the label asks for the sheet only when the issue list is
                                // non-empty, and the message joins every issue title regardless of
                                // category. For titles "A" and null, the flag is true and the text
                                // is "A" followed by an empty line. A null issue list gives false
                                // and "".
                                Text(
                                    text = statusText,
                                    modifier = Modifier
                                        .wrapContentWidth()
                                        .padding(start = 5.dp, top = 5.dp, end = 5.dp, bottom = 5.dp)
                                        .clickable {
                                            onBottomSheetVisibleChange(
                                                item.processReport?.issues?.isNotEmpty() == true,
                                                item.processReport?.issues
                                                    ?.joinToString("\n") { it.title.orEmpty() }
                                                    .orEmpty()
                                            )
                                        },
                                    color = Color.White,
                                    fontSize = 13.sp,
                                    textAlign = TextAlign.End,
                                    style = AITypography.current.airportTextDestination
                                )
                                // This compares the uppercased status, so the icon appears
                                // whatever case the server sends.
                                if (status == stringResource(2131887889).uppercase(Locale.ROOT)) {
                                    // Titles of the issues in the first category, falling back to the second one
                                    var rejectionReasons = item.processReport?.issues
                                        ?.filter { it.category == stringResource(2131888443).uppercase(Locale.ROOT) }
                                        ?.map { it.title.orEmpty() }
                                    // The second category is tried only when the first filter ran
                                    // and found nothing. A null issue list leaves rejectionReasons
                                    // null, so the icon's message becomes "".
                                    if (rejectionReasons != null && rejectionReasons.isEmpty()) {
                                        rejectionReasons = item.processReport?.issues
                                            ?.filter { it.category == stringResource(2131886832).uppercase(Locale.ROOT) }
                                            ?.map { it.title.orEmpty() }
                                    }
                                    // The icon appears only for the status that matches the second
                                    // branch. Its click always passes true, so the sheet opens
                                    // even when the joined reasons are empty.
                                    Icon(
                                        painter = painterResource(2131231946),
                                        contentDescription = stringResource(2131887890),
                                        modifier = Modifier
                                            .width(16.dp)
                                            .clickable {
                                                onBottomSheetVisibleChange(
                                                    true,
                                                    rejectionReasons?.joinToString("\n").orEmpty()
                                                )
                                            },
                                        tint = Color.White
                                    )
                                }
                            }
                        }
                    }
                }

                // Route line: departure city, a separator resource, then arrival city, each
                // uppercased. An unknown or missing code gives an empty city, leaving only the
                // separator on that side.
                Text(
                    text = "${
                        getCityNameFromAirportCode(
                            uiState,
                            item.flight?.segments?.firstOrNull()?.departure?.iataCode ?: ""
                        ).uppercase(Locale.ROOT)
                    }${stringResource(2131888208)}${
                        getCityNameFromAirportCode(
                            uiState,
                            item.flight?.segments?.firstOrNull()?.arrival?.iataCode ?: ""
                        ).uppercase(Locale.ROOT)
                    }",
                    modifier = Modifier.padding(start = 14.dp, top = 8.dp, end = 14.dp, bottom = 0.dp),
                    color = AiGreyG400,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    style = AITypography.current.textIcon
                )

                // Two equal-weight labels, the right one end-aligned, so the values in the next
                // row line up beneath them.
                Row(
                    modifier = Modifier
                        .padding(start = 14.dp, top = 16.dp, end = 14.dp, bottom = 0.dp)
                        .fillMaxWidth()
                ) {
                    Text(
                        text = stringResource(2131886694),
                        modifier = Modifier.weight(0.5f),
                        color = AiBlackSubTitle,
                        fontWeight = FontWeight.Bold,
                        style = AITypography.current.overLineBrand
                    )
                    Text(
                        text = stringResource(2131886365),
                        modifier = Modifier.weight(0.5f),
                        color = AiBlackSubTitle,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.End,
                        style = AITypography.current.overLineBrand
                    )
                }

                Row(
                    modifier = Modifier
                        .padding(start = 14.dp, top = 5.dp, end = 14.dp, bottom = 0.dp)
                        .fillMaxWidth()
                ) {
                    // Ticket number on the left and booking record locator on the right, in the
                    // same 0.5/0.5 split; missing values show as empty text.
                    Text(
                        text = item.flight?.ticket?.number ?: "",
                        modifier = Modifier.weight(0.5f),
                        color = AiTextBody,
                        style = AITypography.current.bodyMedium
                    )
                    Text(
                        text = item.source?.pnr?.recordLocator ?: "",
                        modifier = Modifier.weight(0.5f),
                        color = AiTextBody,
                        textAlign = TextAlign.End,
                        style = AITypography.current.bodyMedium
                    )
                }

                // Three columns weighted 0.3, 0.4 and 0.3: departure airport, date pill over an
                // image, arrival airport.
                Row(
                    modifier = Modifier
                        .padding(start = 14.dp, top = 14.dp, end = 14.dp, bottom = 10.dp)
                        .fillMaxWidth()
                ) {
                    Column(modifier = Modifier.weight(0.3f)) {
                        Text(
                            text = item.flight?.segments?.firstOrNull()?.departure?.iataCode ?: "",
                            color = AiTextHeadingDark,
                            fontWeight = FontWeight.Bold,
                            style = AITypography.current.h6
                        )
                        // The lookup returns null when the airport list is null or has no entry
                        // for the code, which shows as empty text.
                        Text(
                            text = getAirportNameFromCode(
                                item.flight?.segments?.firstOrNull()?.departure?.iataCode,
                                uiState.airportList
                            ) ?: "",
                            color = AiTextFilled,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AITypography.current.bodyNV
                        )
                    }
                    // The row weight sets this box's width and fillMaxSize fills it. The date text
                    // is drawn over the image because it is the later child.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .weight(0.4f)
                            .padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 8.dp)
                            .align(Alignment.CenterVertically)
                    ) {
                        Image(
                            painter = painterResource(2131231376),
                            contentDescription = "",
                            modifier = Modifier
                                .fillMaxSize()
                                .align(Alignment.Center),
                            contentScale = ContentScale.FillWidth
                        )
                        // A missing departure time is passed on as an empty string to the
                        // converter.
                        Text(
                            text = dateConversion(item.flight?.segments?.firstOrNull()?.departure?.at ?: ""),
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(start = 10.dp, top = 5.dp, end = 10.dp, bottom = 5.dp)
                                .background(AiCreamBase, RoundedCornerShape(100)),
                            color = AiHeadingDark,
                            fontSize = 13.sp,
                            textAlign = TextAlign.Center,
                            style = AITypography.current.overLine
                        )
                    }
                    // Mirrors the departure column; only the airport code is end-aligned.
                    Column(modifier = Modifier.weight(0.3f)) {
                        Text(
                            text = item.flight?.segments?.firstOrNull()?.arrival?.iataCode ?: "",
                            color = AiTextHeadingDark,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.End,
                            style = AITypography.current.h6
                        )
                        Text(
                            text = getAirportNameFromCode(
                                item.flight?.segments?.firstOrNull()?.arrival?.iataCode,
                                uiState.airportList
                            ) ?: "",
                            color = AiTextFilled,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AITypography.current.bodyNV
                        )
                    }
                }
            }
        }
    }
}


/**
 * One lazy column: an item for each paging slot, then at most one extra row picked from the
 * current load states.
 */
@Composable
fun TripStatusScreens(
    list: LazyPagingItems<ClaimHistoryResponse.ResponsePayload.ClaimHistoryData>?,
    uiState: LoyaltyLandingUiState,
    onBottomSheetVisibleChange: (Boolean, String) -> Unit,
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxHeight()
            .padding(
                start = 6.dp,
                top = 6.dp,
                end = 6.dp,
                bottom = 16.dp
            ),
        verticalArrangement = Arrangement.spacedBy(1.dp)
    ) {
        if (list != null) {
            // itemCount includes placeholders not yet loaded. Reading list[index] tells Paging
            // which position is in view so it can load further pages, and a null result for a
            // placeholder composes nothing.
            items(
                count = list.itemCount,
                key = list.itemKey(),
                contentType = list.itemContentType()
            ) { index ->
                list[index]?.let { item ->
                    TripStatusItem(
                        item = item,
                        uiState = uiState,
                        onBottomSheetVisibleChange = onBottomSheetVisibleChange
                    )
                }
            }
        }
        if (list != null) {
            // Only the first matching state adds a row. The spinner wins over the empty message,
            // and the empty message wins over the error row. So a refresh error shows the empty
            // text instead if append has already reached its end with zero items.
            when {
                // The spinner is appended after any items already shown, so during a refresh it
                // sits below the old list.
                list.loadState.refresh is LoadState.Loading -> item {
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator()
                    }
                }

                list.loadState.append.endOfPaginationReached && list.itemCount == 0 -> item {
                    Text(
                        text = "No claims found",
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center
                    )
                }

                // A refresh error adds a row with a message and a retry action.
                list.loadState.refresh is LoadState.Error -> item {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = "Unable to load claims",
                            modifier = Modifier.fillMaxWidth(),
                            textAlign = TextAlign.Center
                        )
                        Text(
                            text = stringResource(R.string.retry).uppercase(Locale.ROOT),
                            modifier = Modifier
                                .padding(top = 8.dp)
                                .clickable { list.retry() },
                            color = AiBlue,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    }
}

/**
 * Reparses a timestamp with a literal T and seconds precision into a two-digit day, abbreviated
 * month and four-digit year. toString is applied to whatever the converter returns.
 */
fun dateConversion(date: String): String {
    return DateUtils.convertTimestampToString(
        timestamp = date,
        outputFormat = "dd MMM yyyy",
        inputFormat = "yyyy-MM-dd'T'HH:mm:ss"
    ).toString()
}

/**
 * Returns the name of the first entry whose code equals airportCode, or null when the list is null
 * or nothing matches.
 */
fun getAirportNameFromCode(airportCode: String?, airportList: List<AirportDetails>?): String? {
    return airportList
        ?.firstOrNull { it?.airportCode == airportCode }
        ?.airportName
}

/**
 * Returns "" for an empty list. A null list makes size null, which is not 0, so the lookup still
 * runs and its null result also becomes "". An unmatched code or a missing city gives "" too.
 */
fun getCityNameFromAirportCode(uiState: LoyaltyLandingUiState, airportCode: String): String {
    return if (uiState.airportList?.size != 0) {
        uiState.airportList?.firstOrNull { it?.airportCode == airportCode }?.airportCity ?: ""
    } else ""
}
