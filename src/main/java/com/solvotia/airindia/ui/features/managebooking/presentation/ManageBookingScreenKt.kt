/*
 * Builds the manage-booking screen as a two-page pager, with a search form on page 0 and the
 * upcoming-trips list on page 1. Field values, error flags and trip data come from the
 * ManageBookingUIState passed in, and every edit goes back out through a callback. The screen
 * itself keeps only the pager position, a list scroll state and one saved flag. Several
 * LaunchedEffects do the work: loading cached trips on entry, adding a pending trip when the list
 * changes, clearing the form when the tab changes, and prefilling from scanned boarding-pass data.
 * The current tab index is handed to updatePagerState before the scanner opens, before a submit
 * and before the trip web view opens, and uiState.pagerState then sets the page the pager starts
 * on.
 */
package com.solvotia.airindia.ui.features.managebooking.presentation

import analytics.AnalyticsTracker
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import banner.imageBanner
import button.submitButton
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.features.aeye.core.models.BarcodeExtractedDetails
import com.solvotia.airindia.ui.features.checkin.presentation.isCheckInButtonEnabled
import com.solvotia.airindia.ui.features.managebooking.presentation.components.ManageUpcomingTripsList
import com.solvotia.airindia.ui.ui.theme.AiTransparent
import com.solvotia.airindia.ui.ui.theme.AiWhite
import app.ui.flight.drawHorizontalDashedLine
import app.ui.flight.NoDataView
import pager.addPagerWithTabs
import androidx.compose.material3.TabRow
import tabmodel.TabItem
import textfield.AITextField
import toolbar.backButton

/**
 * Submit and web-view callbacks both receive the PNR, the last name and the screen's main title,
 * in that order, while addOrRefreshTrip receives only the PNR and the last name.
 */
@Composable
fun ManageBookingScreen(
    manageBookingSubmitClick: (String, String, String) -> Unit,
    goToManageBookingWebViewScreen: (String, String, String) -> Unit,
    updatePnrNumberState: (String) -> Unit,
    updateLastNameState: (String) -> Unit,
    updatePagerState: (Int) -> Unit,
    onAeyeVisionClick:() -> Unit,
    backPressed: () -> Unit,
    uiState: ManageBookingUIState,
    refreshUpComingTripFromCache: () -> Unit,
    resetSelectedPNRandLastname : () -> Unit,
    addOrRefreshTrip: (String, String) -> Unit
) {
    OnPageLoadEvent("Manage Booking")

    val scrollState = rememberLazyListState()
    // The page count is fixed at 2 to match the two TabItems built below. The initial page is read
    // only when this state is first created, so later changes to uiState.pagerState do not move
    // the pager by themselves; the upcoming-list effect does that.
    val pagerState = rememberPagerState(initialPage = uiState.pagerState, pageCount = { 2 })
    // Opaque at both edges and transparent in the middle, so the divider fades out sideways
    val gradientBrush = Brush.horizontalGradient(
        listOf(
            AiWhite.copy(alpha = 1f),
            AiTransparent.copy(alpha = 0f),
            AiTransparent.copy(alpha = 0f),
            AiWhite.copy(alpha = 1f),
        )
    )
    val mainTitle = stringResource(id = R.string.title_text_manage_booking)
    val context = LocalContext.current
    val upcomingTitle = stringResource(id = R.string.upcoming_trips)
    val searchTitle  = stringResource(id = R.string.search_trip)

    // Routes the system back gesture through the same backHandler as the toolbar button, so both
    // record the same analytics event before leaving.
    BackHandler {
        backHandler(
            context,
            backPressed
        )
    }

    // Safe cast: any other type, or null, gives null here, and the prefill effect below then does
    // nothing.
    val barcodeExtractedDetails = uiState.externalData as? BarcodeExtractedDetails

    // The constant key makes this run once each time the screen enters composition, not on
    // recompositions.
    LaunchedEffect(true) {
        refreshUpComingTripFromCache()
    }

    // Saved with this entry, so a return from the scanner or the web view doesn't count as a first
    // showing of the list.
    var upcomingShown by rememberSaveable { mutableStateOf(false) }

    // Re-runs whenever the upcoming list changes and each time this screen enters composition. A
    // pending PNR and last name are handed to addOrRefreshTrip and then cleared, so the same trip
    // is not added again on the next list change. A non-empty list then moves the pager to the
    // upcoming tab the first time, and after that only when uiState.pagerState asks for it, so a
    // return from the scanner keeps the search tab it was opened from.
    LaunchedEffect(uiState.upcomingData) {
        // Both values must be non-empty. For example, a selectedPnr of "ABC123" with a null last
        // name calls nothing and leaves both values pending for the next list change.
        if (!uiState.selectedPnr.isNullOrEmpty() && !uiState.selectedLastName.isNullOrEmpty()){
            addOrRefreshTrip(uiState.selectedPnr?:"", uiState.selectedLastName?:"")
            resetSelectedPNRandLastname()
        }
        uiState.upcomingData?.let {
            if (it.isNotEmpty() && (!upcomingShown || uiState.pagerState == 1)) {
                upcomingShown = true
                // scrollToPage jumps to the page without animation; index 1 is the upcoming-trips
                // tab.
                pagerState.scrollToPage(1)
            }
        }
    }

    // The key is a Boolean, so this runs on first composition and again each time the pager moves
    // onto or off the upcoming tab, clearing both fields in every case. It is declared before the
    // prefill effect, so on a first composition the clearing is launched before the scanned values
    // are written.
    LaunchedEffect(pagerState.currentPage == 1) {
        updatePnrNumberState("")
        updateLastNameState("")
    }

    // Prefills the search form with the details read from a scanned boarding pass
    LaunchedEffect(uiState.externalData) {

        barcodeExtractedDetails?.let {
            // Both scanned values must be non-blank. A PNR with a blank last name leaves the form
            // unchanged, so a half-read pass never overwrites one field alone.
            if (!it.lastName.isNullOrBlank() && !it.pnr.isNullOrBlank()) {
                updatePnrNumberState(it.pnr ?: "")
                updateLastNameState(it.lastName ?: "")
            }
        }
    }

    // The link-click event is sent once each time a page becomes current, not on every
    // recomposition.
    if(pagerState.currentPage==0){
        LaunchedEffect(Unit) {
            AnalyticsTracker.trackLinkClick("Manage Booking", "Manage Booking - Search")
        }
        // Sends the site section and sub-section along with the page name, matching the tab that
        // is current.
        OnPageLoadEvent(
            "Manage Booking - Search",
            siteSection = "Manage Booking",
            siteSubSection = "Search Trip"
        )
    } else{
        LaunchedEffect(Unit) {
            AnalyticsTracker.trackLinkClick("Manage Booking", "Manage Booking - Upcoming")
        }
        OnPageLoadEvent(
            "Manage Booking - Upcoming",
            siteSection = "Manage Booking",
            siteSubSection = "Upcoming Trips"
        )
    }
    // The list is shown only for a non-empty upcomingData. Opening a trip first stores tab 1 so
    // the return lands on this list, then passes the PNR and the trip's last name run through
    // AIUtils.getDecryptedString. A null trip or null fields become empty strings before the call.
    val upcomingTripsTab = @Composable {
            uiState.upcomingData.takeIf { !it.isNullOrEmpty() }?.let { upcomingList ->
                ManageUpcomingTripsList(
                    upcomingTrips = upcomingList,
                    onViewTripClick = {
                        updatePagerState(1)
                        goToManageBookingWebViewScreen(
                            it?.pnr.orEmpty(),
                            AIUtils.getDecryptedString(it?.myTripData?.lastName.orEmpty())
                                .orEmpty(),
                            mainTitle
                        )
                    },
                    upcomingTripsScrollState = scrollState,
                    uiState = uiState
                )
            } ?: run {
                // Reached for both a null and an empty upcomingData, because takeIf turns an empty
                // list into null.
                NoDataView(
                    noDataMessage = stringResource(id = R.string.no_upcoming_trips),
                    imageRes = R.drawable.ic_no_trips
                )
            }
    }
    // The outer column scrolls vertically, so the banner, divider and form stay reachable on short
    // screens.
    val searchTripTab = @Composable {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .background(AiWhite),
                horizontalAlignment = Alignment.Start,
            ) {
                Column(
                    modifier = Modifier.wrapContentHeight(),
                    verticalArrangement = Arrangement.spacedBy(24.dp),
                    horizontalAlignment = Alignment.Start,
                ) {

                    // The click records the analytics event, then stores tab 0, then opens the
                    // scanner, so the tab is saved before this screen is left.
                    imageBanner(
                        {
                            AnalyticsTracker.trackLinkClick("Manage Booking", "Manage Booking - Open AEYE")
                            updatePagerState(0)
                            onAeyeVisionClick()
                        },
                        stringResource(id = R.string.aeye_banner_text)
                    )

                    // The children are stacked in order: the dashed line, then an empty circular
                    // card centred on it, then the gradient row on top. The row is drawn last so
                    // that the faded edges cover the line.
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        drawHorizontalDashedLine(Modifier.padding(horizontal = 24.dp))
                        Card(
                            shape = CircleShape,
                            colors = CardDefaults.cardColors(containerColor = AiWhite)
                        ) {
                        }
                        Row(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(brush = gradientBrush)
                        ) {
                        }
                    }

                    Column(
                        modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp),
                        verticalArrangement = Arrangement.spacedBy(24.dp),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Character capitalization is only a hint to the keyboard; the value
                        // stored through updatePnrNumberState is not changed by it.
                        val pnrKeyboardOptions =
                            KeyboardOptions(capitalization = KeyboardCapitalization.Characters)
                        // The field shows whatever uiState holds, so typed text appears only after
                        // updatePnrNumberState writes it back and the screen recomposes.
                        val enteredTicketNumber = uiState.pnrOrTicketNumber
                        val isPnrTextFieldError = uiState.isPnrError
                        val pnrTextFieldTitleText = stringResource(id = R.string.pnr_ticket_no)
                        val pnrTextFieldPlaceholderText =
                            stringResource(id = R.string.text_enter_pnr_ticket_no)
                        val pnrTextFiledHelperErrorText =
                            stringResource(id = R.string.please_enter_pnr_ticket_number)
                        val pnrTextFieldSingleLine = true

                        // Clearing sends an empty string through the same update path as typing.
                        AITextField(
                            enteredText = enteredTicketNumber,
                            isError = isPnrTextFieldError,
                            modifier = Modifier.fillMaxWidth(),
                            mainLabel = pnrTextFieldTitleText,
                            placeholder = pnrTextFieldPlaceholderText,
                            helperErrorText = pnrTextFiledHelperErrorText,
                            keyboardOptions = pnrKeyboardOptions,
                            singleLine = pnrTextFieldSingleLine,
                            onValueChange = { value -> updatePnrNumberState(value) },
                            onClearClick = { updatePnrNumberState("") })

                        val nameKeyboardOptions =
                            KeyboardOptions(capitalization = KeyboardCapitalization.Characters)
                        val enteredLastName = uiState.lastName
                        val isTextFieldError = uiState.isLastNameError
                        val nameTextFieldTitleText = stringResource(id = R.string.last_name)
                        val nameTextFieldPlaceholderText = stringResource(id = R.string.text_enter_lastname)
                        val nameTextFiledHelperErrorText =
                            stringResource(id = R.string.please_enter_last_name)
                        val nameTextFieldIconResource = R.drawable.ic_person_large
                        val nameTextFieldSingleLine = true

                        // Built the same way as the PNR field, with a person icon added.
                        AITextField(
                            enteredText = enteredLastName,
                            isError = isTextFieldError,
                            modifier = Modifier.fillMaxWidth(),
                            mainLabel = nameTextFieldTitleText,
                            placeholder = nameTextFieldPlaceholderText,
                            helperErrorText = nameTextFiledHelperErrorText,
                            iconResId = nameTextFieldIconResource,
                            keyboardOptions = nameKeyboardOptions,
                            singleLine = nameTextFieldSingleLine,
                            onValueChange = { value -> updateLastNameState(value) },
                            onClearClick = { updateLastNameState("") }
                        )

                        val submitButtonModifier = Modifier.fillMaxWidth()
                        // The enabled state is recomputed on every recomposition from the current
                        // PNR and last name, using the check-in screen's rule.
                        val isSubmitButtonEnabled = isCheckInButtonEnabled(
                            uiState.pnrOrTicketNumber,
                            uiState.lastName
                        )
                        val submitButtonTitleText = stringResource(id = R.string.submit)
                        // The lambda is rebuilt on each recomposition, so it submits the values
                        // held in uiState at that point. It stores tab 0 before submitting, so the
                        // return shows the search form.
                        val onSubmitClick: () -> Unit = {
                            AnalyticsTracker.trackLinkClick("Manage Booking", "Manage Booking - Search")
                            updatePagerState(0)
                            manageBookingSubmitClick(
                                uiState.pnrOrTicketNumber,
                                uiState.lastName,
                                mainTitle
                            )
                        }

                        submitButton(
                            modifier = submitButtonModifier,
                            enabled = isSubmitButtonEnabled,
                            text = submitButtonTitleText,
                            onClick = onSubmitClick
                        )
                    }
                }
            }
    }
            // The status-bar padding keeps the toolbar below the system bar. The toolbar and the
            // pager share this column, with the pager filling the remaining height.
            Column(
                modifier = Modifier.statusBarsPadding(),
                horizontalAlignment = Alignment.Start,
            ) {
                backButton(
                    image = R.drawable.ic_arrow_back_white,
                    text = mainTitle.uppercase(),
                    onBackPressed = {
                        backHandler(
                            context,
                            backPressed
                        )
                    }
                )

                // The order of the tabs fixes the page indices: search is 0 and upcoming is 1. The
                // effects above and the updatePagerState calls rely on these indices.
                addPagerWithTabs(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(AiWhite),
                    pagerData = listOf(
                        TabItem(searchTitle, false, searchTripTab),
                        TabItem(upcomingTitle, false, upcomingTripsTab)
                    ),
                    pagerState = pagerState
                )
            }
}
/**
 * Shared by the system back handler and the toolbar button. The analytics event is recorded before
 * backPressed is called, so it is sent even if the callback ends the screen.
 */
fun backHandler(
    context: Context,
    backPressed: () -> Unit
) {
    AnalyticsTracker.trackLinkClick("Manage Booking", "Manage Booking - Back")
    backPressed()
}
