/*
 * Renders the form for claiming loyalty points on a past flight and turns what the user enters
 * into a claim request. The composable keeps the form fields in remembered state. The calendar,
 * the airport search and the airline bottom sheet open as overlays, each driven by a boolean flag.
 * It also reacts to the loading flags, message text and claim errors that arrive through the two
 * state objects passed in by the caller. The top-level helpers below decide field errors and
 * whether the submit button is enabled, and jsonParamsCreation builds the nested request from the
 * member's decrypted details and the form values. For airline code "UK" only the ticket number is
 * collected and sent through its own callback; the other airlines also need PNR, flight number,
 * date and both airports.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.claimstatus

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import bottomsheet.BottomSheet
import buttons.PrimaryButton
import app.datetime.CalendarSelectionMode
import app.datetime.DateTimeUtils.currentDateTimeString
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions.toUpperCaseFirstLetter
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.core.models.GetOriginBasedDestination
import com.solvotia.airindia.ui.core.presentation.CalendarScreen
import com.solvotia.airindia.ui.core.presentation.CoreScreen
import com.solvotia.airindia.ui.core.presentation.CoreUIInteractor
import com.solvotia.airindia.ui.features.checkin.presentation.doesShowPnrError
import com.solvotia.airindia.ui.features.loyalty.core.models.ClaimSubmitRequest
import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails
import com.solvotia.airindia.ui.features.loyalty.core.models.StarAlliance
import com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.presentation.state.RetrieveErrorType
import com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.presentation.state.RetroClaimUkPointState
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRoute
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRouteExternal
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.dateConversion
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiGrey
import com.solvotia.airindia.ui.ui.theme.aiGrey70
import com.solvotia.airindia.ui.ui.theme.aiGreyG400
import com.solvotia.airindia.ui.ui.theme.aiTransparent
import com.solvotia.airindia.ui.ui.theme.aiUnfocusedBorderColor
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import dialogs.AlertDialog
import dialogs.LoadingDialog
import palette.SearchFieldBackgroundColor
import textfield.InputTextField
import toolbar.TopBar
import validation.isAlphaNumericValid
import androidx.core.text.isDigitsOnly
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Holds all form state itself and reports back through callbacks: navigation, both kinds of
 * submission, loading, error clearing and the web view. uiLoyaltyState and ukPointClaimState feed
 * back loading flags, a message string and a claim error. Several blocks assign state during
 * composition, and the message handlers below clear toastMsg in the same pass so each message is
 * acted on only once.
 */
@SuppressLint("SuspiciousIndentation")
@Composable
fun ClaimYourPointsScreen(
    ukPointClaimState: RetroClaimUkPointState,
    uiLoyaltyState: LoyaltyLandingUiState,
    onBackPressed: (LoyaltyRoute) -> Unit,
    onSubmitButtonClicked: (LoyaltyRoute, ClaimSubmitRequest) -> Unit,
    onVistaraClaimSubmitClicked: (String) -> Unit,
    baseUIState: BaseUIState,
    onOkayClick: () -> Unit,
    onWebViewLoad: (LoyaltyRouteExternal, String) -> Unit,
    showLoadingInLoyalty: (Boolean) -> Unit,
    updateRetrieveUkErrorState: () -> Unit,
    triggerAEMEvent: () -> Unit
) {
    OnPageLoadEvent("Loyalty claim points")
    // Needed for the Toast calls in the message handling below.
    val context = LocalContext.current

    // These text fields hold input that has already been filtered. Each onValueChange handler
    // below drops any keystroke that would break its character or length rule, so the PNR, ticket
    // and flight values never exceed 6, 13 and 4 characters.
    var pnrNumber by remember {
        mutableStateOf("")
    }
    var ticketNumber by remember {
        mutableStateOf("")
    }
    var flightNumber by remember {
        mutableStateOf("")
    }
    // Chosen through the search overlay and null until picked; toAirport is also cleared when the
    // search reports deleted data.
    var toAirport by remember {
        mutableStateOf<AirportDetails?>(null)
    }
    var fromAirport by remember {
        mutableStateOf<AirportDetails?>(null)
    }
    // Written only by the airport fields' onValueChange handlers; fromAirportSelected drives the
    // origin field's error flag.
    var fromAirportSelected by remember { mutableStateOf<String?>(null) }
    var toAirportSelected by remember { mutableStateOf<String?>(null) }
    // Both flags feed the same CoreUIInteractor block. Whichever one is true picks the title and
    // the isFromClicked value, and decides whether the result becomes the origin or the
    // destination.
    var showFromAirportSearch by remember { mutableStateOf(false) }
    var showToAirportSearch by remember { mutableStateOf(false) }
    // Holds an airline code, not a name. The default "AI" is restored after a successful claim,
    // and "UK" switches the form to ticket-only mode.
    var selectedAirline by remember { mutableStateOf("AI") }
    var showCalendar by remember { mutableStateOf(false) }
    // selectedDate is the calendar's preselected day in millis and gets a default below.
    // selectedDateTimeStamp stays null until the user actually picks a day, and it is the value
    // the submit button checks.
    var selectedDate by remember {
        mutableStateOf<Long?>(null)
    }
    var selectedDateTimeStamp by remember {
        mutableStateOf<Long?>(null)
    }
    // Holds the formatted text of the picked day. Empty means no pick yet, which keeps the date
    // field blank even though selectedDate has a default.
    var dateCheckParam by remember {
        mutableStateOf<String?>("")
    }

    // Only the airlines whose codes are listed in the resource array can be claimed
    val starAirlineCodes = stringArrayResource(2130903065).toList()
    // A null entry has a null code, which the String list never contains, so null entries are
    // dropped here as well.
    val starAirlines = uiLoyaltyState.airLineList.filter { starAirlineCodes.contains(it?.airlineCode) }

    // Opens the airline search bottom sheet.
    var showAirlineSearch by remember { mutableStateOf(false) }

    // Recomputed from the full airline list on every recomposition, so the assignment in the
    // sheet's click handler lasts only for that pass; selectedAirline is what persists. It is null
    // when no entry has the code, which leaves the airline field blank and the retro period at its
    // default of 12.
    var selectedAirlineDetails: StarAlliance? =
        uiLoyaltyState.airLineList.firstOrNull { it?.airlineCode == selectedAirline }

    // Both bounds are day offsets from now, applied to yyyyMMddHHmmss text; minDate goes back the
    // number of days in the last 12 months.
    val minDate = currentDateTimeString()?.let {
        DateUtils.subtractOrAddDaysFromDate(
            it,
            -getDaysDifference(12L),
            "yyyyMMddHHmmss"
        )
    }
    // Goes back the selected airline's retroPeriod in months, read as a whole number. A missing
    // airline, a null period or text such as "6m" falls back to 12. Example: retroPeriod "6" gives
    // the day count of the last six months, roughly 181 to 184 days.
    val maxDate = currentDateTimeString()?.let {
        DateUtils.subtractOrAddDaysFromDate(
            it,
            -getDaysDifference(selectedAirlineDetails?.retroPeriod?.toLongOrNull() ?: 12L),
            "yyyyMMddHHmmss"
        )
    }
    // Six days before now: the last day that can be claimed. The calendar shows the months from
    // minDate, and its days are enabled from maxDate (the airline's retro period) to this one.
    val initialDate = currentDateTimeString()?.let {
        DateUtils.subtractOrAddDaysFromDate(
            it,
            -6,
            "yyyyMMddHHmmss"
        )
    }

    // Fills only a null value, so a day chosen in the calendar survives recomposition. The default
    // is seven days back, one day before the enabled end set by initialDate.
    selectedDate = selectedDate ?: currentDateTimeString()?.let {
        DateUtils.subtractOrAddDaysFromDate(
            it,
            -7,
            "yyyyMMddHHmmss"
        )
    }?.let {
        // Converts the shifted text back to epoch millis, the unit that CalendarScreen and
        // convertToMMMDayYear take.
        DateUtils.getTimeInMillSeconds(
            "yyyyMMddHHmmss",
            it
        )
    }

    // System back and the top bar's icon both lead to the loyalty home route.
    BackHandler {
        onBackPressed(LoyaltyRoute.LOYALTY_HOME)
    }

    // Set when submit is pressed while baseUIState reports no connection.
    var showNetworkDialogue by remember { mutableStateOf(false) }
    // Set after an airline change and cleared when the date field is opened. While it is set, the
    // block near the end resets the date on every recomposition.
    var changeDateSelected by remember { mutableStateOf(false) }

    // Picking a day sets both date states and the formatted dateCheckParam in one step, then
    // closes the calendar. The second lambda argument is ignored under single selection.
    if (showCalendar) {
        CalendarScreen(
            calendarSelectionType = CalendarSelectionMode.SINGLE_SELECTION,
            title = stringResource(2131887994),
            selectedStartDate = selectedDate,
            onDateSelection = { date, _ ->
                selectedDate = date
                selectedDateTimeStamp = date
                dateCheckParam = selectedDate?.convertToMMMDayYear()
                showCalendar = false
            },
            onDismiss = {
                showCalendar = false
            },
            enabledStartDate = maxDate?.let {
                // Each bound is turned into millis with the same pattern the offsets were produced
                // in; a null date string leaves that bound null.
                DateUtils.getTimeInMillSeconds(
                    "yyyyMMddHHmmss",
                    it
                )
            },
            enabledEndDate = initialDate?.let {
                DateUtils.getTimeInMillSeconds(
                    "yyyyMMddHHmmss",
                    it
                )
            },
            calendarStartDate = minDate?.let {
                // The earliest month the calendar shows is always 12 months back, whatever airline
                // is selected.
                DateUtils.getTimeInMillSeconds(
                    "yyyyMMddHHmmss",
                    it
                )
            }
        )
    }


    if (showFromAirportSearch || showToAirportSearch) {
        // GetOriginBasedDestination passes both current airport codes and which side was tapped.
        CoreUIInteractor(
            screen = CoreScreen.SEARCH,
            title = if (showFromAirportSearch) stringResource(2131887983) else stringResource(2131887975),
            data = GetOriginBasedDestination(
                originAirportCode = fromAirport?.airportCode,
                destinationAirportCode = toAirport?.airportCode,
                isFromClicked = showFromAirportSearch
            ),
            onSuccessCallback = { data, loading, deletedData ->
                if (data is AirportDetails) {
                    if (showFromAirportSearch) {
                        fromAirport = data
                        showFromAirportSearch = false
                        // Right after an origin pick with no destination yet, the destination
                        // search opens by itself. With toAirport null, the validity check always
                        // passes.
                        if (isAirportSelectionValid(
                                fromAirport, toAirport
                            ) && toAirport == null
                        ) {
                            // The post runs only after this callback returns, so the
                            // showToAirportSearch check just below still sees false and the origin
                            // is not also stored as the destination.
                            Handler(Looper.getMainLooper()).postDelayed({
                                showToAirportSearch = true
                            }, 100)
                        }
                    }
                    if (showToAirportSearch) {
                        toAirport = data
                        showToAirportSearch = false
                    }
                }
                if (loading is Boolean) showLoadingInLoyalty(loading)
                if (deletedData == true) toAirport = null
            },
            onDismiss = {
                showFromAirportSearch = false
                showToAirportSearch = false
            }
        )
    }

    // Set by the 407 message that also contains 38092, in the message handling below.
    var showSubmitErrorCs by remember { mutableStateOf(false) }

    if (showSubmitErrorCs) {
        // Confirm opens the contact page through the web view route; dismiss only closes the
        // dialog.
        AlertDialog(
            title = stringResource(R.string.ai_common_sorry).toUpperCaseFirstLetter(),
            text = stringResource(2131886497),
            confirmText = stringResource(R.string.ai_common_okay),
            dismissText = stringResource(R.string.ai_booking_how_to_reach),
            onConfirm = {
                onWebViewLoad(LoyaltyRouteExternal.WEB_VIEW, "https://www.airline.example/in/en/contact-us.html")
                showSubmitErrorCs = false
            },
            onDismiss = {
                showSubmitErrorCs = false
            }
        )
    }

    var showSubmitSuccess by remember { mutableStateOf(false) }

    if (showSubmitSuccess) {
        // Okay hides the sheet and also calls the caller's onOkayClick; dismiss only hides it.
        SubmitSuccessScreen(
            onOkayClick = {
                showSubmitSuccess = false
                onOkayClick()
            },
            onDismiss = {
                showSubmitSuccess = false
            }
        )
    }

    // Shows a blocking loader while either state reports work in progress; the loader has no
    // dismiss action.
    if (uiLoyaltyState.isLoadingForLoyalty || ukPointClaimState.isLoading) {
        LoadingDialog(isVisible = true, onDismiss = {})
    }

    when {
        // Messages arrive as display strings and are matched against string resources by exact
        // text, or by containment for the 407 case. The success branch puts every field back to
        // its initial value, including the "AI" airline code, and then shows the success sheet.
        uiLoyaltyState.toastMsg == stringResource(R.string.ai_loyalty_tab_success_thanks_msg) -> {
            pnrNumber = ""
            ticketNumber = ""
            flightNumber = ""
            selectedAirline = "AI"
            dateCheckParam = ""
            selectedDateTimeStamp = null
            selectedDate = null
            fromAirport = null
            toAirport = null
            // Cleared in the same pass, so the reset and the success sheet happen once per
            // message.
            uiLoyaltyState.toastMsg = ""
            showSubmitSuccess = true
        }

        // This LoadingDialog is emitted only in the pass that sees the message, because the
        // message is cleared just before it.
        uiLoyaltyState.toastMsg == stringResource(R.string.ai_loyalty_ai_loader_msg2) -> {
            uiLoyaltyState.toastMsg = ""
            LoadingDialog(isVisible = true, onDismiss = {})
        }

        // Matched by containment because the message carries more text than the resource. If the
        // message also contains 38092 the contact dialog opens; anything else gets the generic
        // toast.
        uiLoyaltyState.toastMsg?.contains(stringResource(R.string.ai_loyalty_error_407)) == true -> {
            if (uiLoyaltyState.toastMsg?.contains("38092") == true) {
                showSubmitErrorCs = true
            } else {
                Toast.makeText(
                    context,
                    stringResource(R.string.ai_common_generic_error),
                    Toast.LENGTH_SHORT
                ).show()
            }
            uiLoyaltyState.toastMsg = ""
        }
        // An exact match on one resource shows the text of a different resource as the toast.
        uiLoyaltyState.toastMsg == stringResource(R.string.ai_loyalty_flying_blue_account_exists_error) -> {
            Toast.makeText(
                context,
                stringResource(R.string.ai_loyalty_flying_blue_account_exists),
                Toast.LENGTH_SHORT
            ).show()
            uiLoyaltyState.toastMsg = ""
        }

        // Server error message: shows the generic toast, then clears the message.
        uiLoyaltyState.toastMsg == stringResource(R.string.ai_loyalty_error_500) -> {
            Toast.makeText(context, stringResource(R.string.ai_common_generic_error), Toast.LENGTH_SHORT)
                .show()
            uiLoyaltyState.toastMsg = ""
        }
    }

    /*ukPointClaimState*/
    if (ukPointClaimState.isError) {
        // Stays on screen while ukPointClaimState.isError is true, and confirming calls
        // updateRetrieveUkErrorState. Four error types have their own title and text; the other
        // listed types share the same fallback pair as else.
        AlertDialog(
            title = when (ukPointClaimState.ukClaimPointErrorType) {
                RetrieveErrorType.AccountIsInvalid -> stringResource(R.string.ai_loyalty_blocked_account_title)
                RetrieveErrorType.TicketInvalid -> stringResource(R.string.ai_loyalty_no_records)
                RetrieveErrorType.TicketNotPresent -> stringResource(R.string.ai_loyalty_claim_uk_miles_ticket_invalid_title)
                RetrieveErrorType.OldTicketInvalid -> stringResource(R.string.ai_loyalty_old_ticket_error_title)
                RetrieveErrorType.UnexpectedInvalidAccount -> stringResource(R.string.ai_loyalty_error_500)
                RetrieveErrorType.InvalidCreatedDate -> stringResource(R.string.ai_loyalty_error_500)
                RetrieveErrorType.InvalidName -> stringResource(R.string.ai_loyalty_error_500)
                else -> stringResource(R.string.ai_loyalty_error_500)
            },
            text = when (ukPointClaimState.ukClaimPointErrorType) {
                RetrieveErrorType.AccountIsInvalid -> stringResource(R.string.ai_loyalty_blocked_account_description)
                RetrieveErrorType.TicketInvalid -> stringResource(R.string.ai_loyalty_uk_ticket_error)
                RetrieveErrorType.TicketNotPresent -> stringResource(R.string.ai_loyalty_claim_uk_miles_error_message)
                RetrieveErrorType.OldTicketInvalid -> stringResource(R.string.ai_loyalty_old_ticket_error_text)
                RetrieveErrorType.UnexpectedInvalidAccount -> stringResource(R.string.ai_loyalty_generic_error_message)
                RetrieveErrorType.InvalidCreatedDate -> stringResource(R.string.ai_loyalty_generic_error_message)
                RetrieveErrorType.InvalidName -> stringResource(R.string.ai_loyalty_generic_error_message)
                else -> stringResource(R.string.ai_loyalty_generic_error_message)
            },
            confirmText = stringResource(R.string.ai_common_okay),
            onConfirm = {
                updateRetrieveUkErrorState.invoke()
            }
        )
    }

    // When both loading flags are true, an invisible loader replaces the form and only the
    // overlays above stay on screen; otherwise the scrollable form is drawn.
    // uiLoyaltyState.isLoading is a different flag from the isLoadingForLoyalty checked earlier.
    if (uiLoyaltyState.isLoading && ukPointClaimState.isLoading) {
        LoadingDialog(isVisible = false, onDismiss = {})
    } else {
        // imePadding together with verticalScroll keeps the lower fields reachable above the
        // keyboard.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .imePadding()
                .background(aiTransparent)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.Top),
            horizontalAlignment = Alignment.Start
        ) {
            TopBar(
                icon = 2131231569,
                onIconClick = {
                    onBackPressed.invoke(LoyaltyRoute.LOYALTY_HOME)
                },
                title = stringResource(2131886494),
                onActionClick = {},
                showDivider = false
            )
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.Top),
                horizontalAlignment = Alignment.Start
            ) {
                // Shows the name and code of the airline found for selectedAirline, and a tap or
                // the trailing icon opens the search sheet. A value change clears the picked date
                // and sets changeDateSelected, the same reset a sheet pick causes. The error shows
                // when selectedAirline is empty.
                InputTextField(
                    value = selectedAirlineDetails?.let { "${it.airlineName} (${it.airlineCode})" } ?: "",
                    onValueChange = { value ->
                        dateCheckParam = ""
                        selectedDateTimeStamp = null
                        selectedDate = null
                        changeDateSelected = true
                        if (value.isNotEmpty() && value.validateAirport()) {
                            selectedAirline = value
                        }
                    },
                    label = stringResource(2131886197),
                    errorMessage = stringResource(2131886196),
                    readOnly = true,
                    isError = doesAirlineError(selectedAirline),
                    enabled = false,
                    showTrailingIcon = true,
                    trailingIcon = 2131231564,
                    onTrailingIconClick = {
                        showAirlineSearch = true
                    },
                    onClick = {
                        showAirlineSearch = true
                    },
                    disabledBorderColor = aiUnfocusedBorderColor,
                    unfocusedBorderColor = aiUnfocusedBorderColor,
                    singleLine = true,
                    autoFocus = false
                )

                if (showAirlineSearch) {
                    // The query lives inside the sheet's content, so it starts empty every time
                    // the sheet opens.
                    BottomSheet(
                        title = stringResource(2131887964),
                        content = {
                            var searchQuery by remember { mutableStateOf("") }
                            val filteredAirlines = starAirlines.filter {
                                // Matches name or code without regard to case. An empty query
                                // matches every non-null entry because contains("") is true, and a
                                // null entry never matches.
                                it?.airlineName?.contains(searchQuery, ignoreCase = true) == true ||
                                        it?.airlineCode?.contains(searchQuery, ignoreCase = true) == true
                            }
                            Column(
                                modifier = Modifier
                                    .background(aiGrey70, RectangleShape)
                                    .fillMaxWidth()
                                    .fillMaxHeight()
                                    .padding(start = 24.dp, top = 24.dp, end = 24.dp)
                            ) {
                                Surface(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .border(1.dp, aiGrey, RoundedCornerShape(8.dp))
                                        .background(SearchFieldBackgroundColor, RectangleShape)
                                ) {
                                    // An unstyled field with no label or placeholder; the
                                    // surrounding Surface draws the border.
                                    BasicTextField(
                                        value = searchQuery,
                                        onValueChange = { searchQuery = it },
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(12.dp),
                                        singleLine = true
                                    )
                                }
                                Text(
                                    text = stringResource(2131886209),
                                    modifier = Modifier.padding(top = 24.dp, bottom = 8.dp),
                                    style = AITypography.current.h7
                                )
                                LazyColumn {
                                    // Each row shows "name (code)", and a null field prints as the
                                    // word null.
                                    items(filteredAirlines) { airline ->
                                        Text(
                                            text = "${airline?.airlineName} (${airline?.airlineCode})",
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .clickable {
                                                    // The enabled date range depends on the airline's
                                                    // retroPeriod, so the pick also flags the date for
                                                    // reset. A null code stores an empty string, which
                                                    // turns on the airline field error.
                                                    selectedAirlineDetails = airline
                                                    selectedAirline = airline?.airlineCode ?: ""
                                                    changeDateSelected = true
                                                    showAirlineSearch = false
                                                }
                                                .padding(vertical = 12.dp),
                                            style = AITypography.current.bodyMedium
                                        )
                                    }
                                }
                            }
                        },
                        onDismiss = {
                            showAirlineSearch = false
                        }
                    )
                }

                // Keystrokes that are not digits, or that would go past 13 characters, are
                // dropped. The error shows while the value is non-empty and shorter than 13.
                InputTextField(
                    value = ticketNumber,
                    onValueChange = { value ->
                        if (value.isDigitsOnly() && value.length <= 13) {
                            ticketNumber = value.uppercase()
                        }
                    },
                    label = stringResource(2131888162),
                    errorMessage = stringResource(2131888161),
                    isError = doesShowTicketNumberError(ticketNumber),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    showTrailingIcon = false,
                    unfocusedBorderColor = aiUnfocusedBorderColor,
                    singleLine = true
                )

                // For code "UK" only the ticket number is shown. The hidden fields keep their
                // values, and the button then relies on the ticket-only rule.
                if (selectedAirline != "UK") {
                    // Input is filtered by isAlphaNumericValid and a 6-character cap, and the
                    // stored value is upper-cased.
                    InputTextField(
                        value = pnrNumber,
                        onValueChange = { value ->
                            if (value.isAlphaNumericValid() && value.length <= 6) {
                                pnrNumber = value.uppercase()
                            }
                        },
                        label = stringResource(2131886365),
                        errorMessage = stringResource(2131886364),
                        isError = doesShowPnrError(pnrNumber),
                        keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Characters),
                        showTrailingIcon = false,
                        unfocusedBorderColor = aiUnfocusedBorderColor,
                        singleLine = true
                    )

                    // Accepts digits only, at most 4. doesShowFlightNumberError adds a minimum of
                    // 3, so "12" shows an error while "123" and "1234" do not.
                    InputTextField(
                        value = flightNumber,
                        onValueChange = { value ->
                            if (validateFlightNumber(value) && value.length <= 4) {
                                flightNumber = value.uppercase()
                            }
                        },
                        label = stringResource(2131886989),
                        errorMessage = stringResource(2131886992),
                        isError = doesShowFlightNumberError(flightNumber),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        showTrailingIcon = false,
                        unfocusedBorderColor = aiUnfocusedBorderColor,
                        singleLine = true
                    )

                    // Shows text only after a calendar pick sets dateCheckParam; the default
                    // selectedDate alone leaves the field blank. Opening the calendar clears
                    // changeDateSelected, which stops the reset block at the end from overwriting
                    // the coming pick.
                    InputTextField(
                        value = if (dateCheckParam.isNullOrEmpty()) "" else selectedDate?.convertToMMMDayYear() ?: "",
                        onValueChange = {},
                        label = stringResource(2131886980),
                        readOnly = true,
                        enabled = false,
                        showTrailingIcon = true,
                        trailingIcon = 2131231603,
                        onTrailingIconClick = {
                            changeDateSelected = false
                            showCalendar = true
                        },
                        onClick = {
                            changeDateSelected = false
                            showCalendar = true
                        },
                        disabledBorderColor = aiUnfocusedBorderColor,
                        unfocusedBorderColor = aiUnfocusedBorderColor,
                        singleLine = true,
                        autoFocus = false
                    )

                    // Displays the code and name once an origin with a non-empty name is chosen; a
                    // tap opens the origin search.
                    InputTextField(
                        value = if (fromAirport?.airportName.isNullOrEmpty()) "" else "${fromAirport?.airportCode} (${fromAirport?.airportName})",
                        onValueChange = { value ->
                            if (validateError(value)) {
                                fromAirportSelected = value
                            }
                        },
                        label = stringResource(2131887625),
                        errorMessage = stringResource(2131887039),
                        readOnly = true,
                        isError = doesShowError(fromAirportSelected),
                        enabled = false,
                        showTrailingIcon = false,
                        onClick = {
                            showFromAirportSearch = true
                        },
                        disabledBorderColor = aiUnfocusedBorderColor,
                        unfocusedBorderColor = aiUnfocusedBorderColor,
                        singleLine = true
                    )

                    // The error shows when both airports are set to the same code.
                    InputTextField(
                        value = if (toAirport?.airportName.isNullOrEmpty()) "" else "${toAirport?.airportCode} (${toAirport?.airportName})",
                        onValueChange = { value ->
                            if (validateError(value)) {
                                toAirportSelected = value
                            }
                        },
                        label = stringResource(2131886649),
                        errorMessage = stringResource(2131887976),
                        readOnly = true,
                        isError = doesAirportSelectionValid(fromAirport, toAirport),
                        enabled = false,
                        showTrailingIcon = false,
                        onClick = {
                            showToAirportSearch = true
                        },
                        disabledBorderColor = aiUnfocusedBorderColor,
                        unfocusedBorderColor = aiUnfocusedBorderColor,
                        singleLine = true
                    )
                }

                // Enabled either by the full check for the other airlines or, for code "UK", by a
                // 13-digit ticket alone. selectedDateTimeStamp is the date passed here, so a date
                // counts only after a real calendar pick.
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    enabled = isCheckInButtonEnabled(
                        pnrNumber,
                        ticketNumber,
                        flightNumber,
                        selectedDateTimeStamp,
                        fromAirport,
                        toAirport
                    ) || (selectedAirline == "UK" && ticketNumber.isDigitsOnly() && ticketNumber.length == 13),
                    text = stringResource(if (selectedAirline == "UK") 2131888108 else 2131886390),
                    onClick = {
                        if (baseUIState.isConnected) {
                            // With no connection, nothing is sent and a dialog explains why. The
                            // "UK" path sends only the ticket number. The other path also needs at
                            // least one membership record and two different airports. The event
                            // callback fires just before each submit callback, and only when that
                            // submit happens.
                            if (selectedAirline == "UK") {
                                if (ticketNumber.isNotEmpty()) {
                                    triggerAEMEvent.invoke()
                                    onVistaraClaimSubmitClicked.invoke(ticketNumber)
                                }
                            } else if (uiLoyaltyState.membershipDetails.isNotEmpty() &&
                                airportSelectionValidity(fromAirport, toAirport)
                            ) {
                                triggerAEMEvent.invoke()
                                // The request carries the code from selectedAirline and the
                                // formatted selectedDate, which the builder converts again.
                                onSubmitButtonClicked.invoke(
                                    LoyaltyRoute.CLAIM_POINTS,
                                    jsonParamsCreation(
                                        uiLoyaltyState,
                                        fromAirport,
                                        toAirport,
                                        pnrNumber,
                                        ticketNumber,
                                        selectedAirline,
                                        flightNumber,
                                        selectedDate?.convertToMMMDayYear() ?: ""
                                    )
                                )
                            }
                        } else {
                            showNetworkDialogue = true
                        }
                    }
                )

                // Static help text: a heading, a paragraph and a bulleted list from a string array
                // resource.
                Column {
                    Text(
                        text = stringResource(2131887797),
                        modifier = Modifier.padding(top = 12.dp),
                        color = Color.Black,
                        style = AITypography.current.subTitleL2
                    )
                    Text(
                        text = stringResource(2131887798),
                        modifier = Modifier.padding(top = 10.dp, end = 5.dp),
                        color = aiGreyG400,
                        style = AITypography.current.bodyMedium
                    )
                    Column(modifier = Modifier.padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 16.dp)) {
                        ListItemWithBulletPoint(stringArrayResource(2130903045), aiGreyG400)
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        }
    }

    // Runs during composition on every pass while the flag is set. It puts the date back to the
    // seven-day default and drops any pick, so the date must be chosen again after an airline
    // change.
    if (changeDateSelected) {
        dateCheckParam = ""
        selectedDateTimeStamp = null
        selectedDate = currentDateTimeString()?.let {
            DateUtils.subtractOrAddDaysFromDate(
                it,
                -7,
                "yyyyMMddHHmmss"
            )
        }?.let {
            DateUtils.getTimeInMillSeconds(
                "yyyyMMddHHmmss",
                it
            )
        }
    }

    // Confirm only hides the dialog; nothing is resent automatically.
    if (showNetworkDialogue) {
        AlertDialog(
            title = stringResource(2131887496),
            text = stringResource(R.string.no_internet_desc),
            confirmText = stringResource(R.string.ai_common_okay),
            onConfirm = {
                showNetworkDialogue = false
            }
        )
    }
}

/**
 * A ticket number is flagged only when it is non-empty and either contains a non-digit or is
 * shorter than 13. Example: "12345" is flagged, a 13-digit string is not, and empty input shows no
 * error.
 */
fun doesShowTicketNumberError(ticketNumber: String?): Boolean {
    val containsError = if (ticketNumber?.isNotEmpty() == true) {
        ticketNumber.isDigitsOnly().not() || ticketNumber.length < 13
    } else false
    return containsError
}

/**
 * Empty input is never flagged; otherwise the value must be digits only with a length of 3 to 4.
 * Example: "12" and "12345" are flagged, "123" is not.
 */
fun doesShowFlightNumberError(flightNumber: String?): Boolean {
    val containsError = if (flightNumber?.isNotEmpty() == true) {
        validateFlightNumber(flightNumber).not() || flightNumber.length > 4 || flightNumber.length < 3
    } else false
    return containsError
}


/**
 * Passes any string made only of letters and digits, including the empty string, since all is true
 * when there are no characters.
 */
fun validateError(field: String): Boolean {
    return field.all { it.isLetter() } || field.all { it.isLetterOrDigit() }
}

/**
 * Used for the airline code: true for null or empty, false for any other text.
 */
fun doesAirlineError(field: String?): Boolean {
    return field == null || field.isEmpty()
}

/**
 * True for any non-empty string; null and empty both give false.
 */
fun doesShowError(field: String?): Boolean {
    return field?.isNotEmpty() == true && field.length > 0
}

/**
 * Every clause must hold: a 6-character alphanumeric PNR, a 13-digit ticket, a 3 to 4 digit flight
 * number, a date that formats, non-empty names for both airports and different airport codes.
 * Example: PNR "AB12CD", a 13-digit ticket, flight "123", a picked day and two different airports
 * give true. Changing only the flight to "12" makes it false.
 */
fun isCheckInButtonEnabled(
    pnrNumber: String?,
    ticketNumber: String?,
    flightNumber: String?,
    dateCheckParam: Long?,
    firstAirport: AirportDetails?,
    secondAirport: AirportDetails?
): Boolean {
    // The elvis operator binds tighter than &&, so each ?: false applies only to its own clause.
    // Because && stops at the first false, the !! on the flight length is reached only after the
    // previous clause returned true, which needs a non-null flightNumber.
    val isEnabled = pnrNumber?.isAlphaNumericValid() ?: false && pnrNumber?.length == 6 &&
            ticketNumber?.isDigitsOnly() ?: false && ticketNumber?.length == 13 && (flightNumber?.let {
        validateFlightNumber(
            it
        )
    } ?: false) && (flightNumber?.length!! in 3..4) && (dateCheckParam?.let { validateDate(it) } ?: false) && (
            firstAirport?.airportName?.validateAirport() ?: false) && (secondAirport?.airportName?.validateAirport() ?: false) && (
            isAirportSelectionValid(
                firstAirport, secondAirport
            ))

    return isEnabled
}

/**
 * Checks only that the text is non-empty; it is used for airline codes and airport names alike.
 */
fun String.validateAirport(): Boolean {
    return this.isNotEmpty()
}

/**
 * An empty string passes, since all is true when there are no characters; callers add the length
 * checks.
 */
fun validateFlightNumber(flight: String): Boolean {
    return flight.all { it.isDigit() }
}

/**
 * Takes epoch millis, and returns false only when formatting throws or yields an empty string.
 */
fun validateDate(dateString: Long): Boolean {
    return !dateString.convertToMMMDayYear().isNullOrEmpty()
}

/**
 * Used as the destination field's error flag: true only when both airports are set and share a
 * code.
 */
fun doesAirportSelectionValid(first: AirportDetails?, second: AirportDetails?): Boolean {
    return first != null && second != null && first.airportCode == second.airportCode
}

/**
 * The inverse of doesAirportSelectionValid. A missing airport counts as valid, so only two
 * airports with the same code are rejected.
 */
fun isAirportSelectionValid(first: AirportDetails?, second: AirportDetails?): Boolean {
    return first == null || second == null || first.airportCode != second.airportCode
}

/**
 * Same rule as isAirportSelectionValid; this one gates the submit click.
 */
fun airportSelectionValidity(first: AirportDetails?, second: AirportDetails?): Boolean {
    return first == null || second == null || first.airportCode != second.airportCode
}

/**
 * Parses text in the yyyy-MM-dd'T'HH:mm:ss pattern through DateUtils and returns it in the MMM dd,
 * yyyy pattern as a String.
 */
fun dateConversion(date: String): String {
    val inputFormat = "yyyy-MM-dd'T'HH:mm:ss"
    val outputFormat = "MMM dd, yyyy"
    val claimDateFormatted = DateUtils.convertTimestampToString(
        timestamp = date,
        inputFormat = inputFormat,
        outputFormat = outputFormat
    ).toString()
    return claimDateFormatted
}

/**
 * The member comes from the first membership record. Its individualEncrypt field is decrypted with
 * AES-GCM, the result is read with Gson, and its romanized names go into the request. The request
 * is built as a Gson JsonObject tree and then mapped onto ClaimSubmitRequest, so any property name
 * that matches no field of that class is dropped by Gson.
 */
fun jsonParamsCreation(uiState: LoyaltyLandingUiState, fromAirport: AirportDetails?, toAirportDetails: AirportDetails?, bookingReference: String?, ticketNumber: String?, airLineCode: String?, flightNumber: String?, date: String): ClaimSubmitRequest {
    val membershipDetail =
        AIUtils.decryptStringAESWithGCM(uiState.membershipDetails.firstOrNull()?.individualEncrypt)
    val myMembershipData =
        Gson().fromJson(
            membershipDetail,
            MembershipDetails.ResponsePayload.MyMembershipData.Individual::class.java
        )
    val requestDataParams = JsonObject()
    val data = JsonObject()
    // Tree shape: data holds mode, member, flight and source, and the top level also gets type.
    requestDataParams.add("data", data)
    data.addProperty("mode", "FORCED")
    val member = JsonObject()
    data.add("member", member)
    member.addProperty("companyCode", "AI")
    member.addProperty("programCode", "AIC")
    // addProperty with a null value stores JSON null in the tree, so a missing membership id, name
    // or form value ends up as a null field rather than an absent one.
    member.addProperty("membershipId", uiState.membershipDetails.firstOrNull()?.membershipId)
    val name = JsonObject()
    member.add("name", name)
    name.addProperty("firstName", myMembershipData.identity?.name?.romanized?.firstName)
    name.addProperty("lastName", myMembershipData.identity?.name?.romanized?.lastName)
    // Fixed text, not taken from the member's data.
    member.addProperty("ticketedName", "Sname/fname")
    val flight = JsonObject()
    data.add("flight", flight)
    // segments is an array holding a single segment object. Departure and arrival get the same day
    // because the form collects only one date.
    val segment = JsonArray()
    flight.add("segments", segment)
    val segments = JsonObject()
    segment.add(segments)
    val segmentDeparture = JsonObject()
    segments.add("departure", segmentDeparture)
    segmentDeparture.addProperty("iataCode", fromAirport?.airportCode)
    // The imported dateConversion (it wins over this file's own): the form's MMM dd, yyyy day as yyyy-MM-dd
    segmentDeparture.addProperty("at", dateConversion(date))
    val arrivalSegment = JsonObject()
    segments.add("arrival", arrivalSegment)
    arrivalSegment.addProperty("iataCode", toAirportDetails?.airportCode)
    arrivalSegment.addProperty("at", dateConversion(date))
    // The top-level and operating carrier and number are both set from the form's airline code and
    // flight number.
    segments.addProperty("carrierCode", airLineCode)
    segments.addProperty("number", flightNumber)
    val operating = JsonObject()
    segments.add("operating", operating)
    operating.addProperty("carrierCode", airLineCode)
    operating.addProperty("number", flightNumber)
    val ticket = JsonObject()
    flight.add("ticket", ticket)
    ticket.addProperty("number", ticketNumber)
    val source = JsonObject()
    data.add("source", source)
    val pnr = JsonObject()
    source.add("pnr", pnr)
    pnr.addProperty("recordLocator", bookingReference)
    requestDataParams.addProperty("type", "[Retroclaim Request] request")
    return Gson().fromJson(requestDataParams, ClaimSubmitRequest::class.java)
}

/**
 * Formats in the device's default locale and time zone, so the month abbreviation follows the
 * device language; returns null if formatting throws.
 */
fun Long.convertToMMMDayYear(): String? {
    return try {
        val format = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
        format.format(Date(this))
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * Calculates the number of days between the current date and a date `x` months ago.
 *
 * @param months The number of months to subtract from the current date.
 * @return The difference in days between the current date and the date `x` months ago.
 */
fun getDaysDifference(months: Long): Int {
    // Steps the calendar back by whole months, measures the gap in milliseconds, and uses integer
    // division to keep whole days. Example: 12 months back spans about 365 days, and the exact
    // count depends on month lengths and leap days in between.
    val calendar = Calendar.getInstance()
    val currentDateInMillisSec = calendar.timeInMillis
    calendar.add(Calendar.MONTH, (-months).toInt())
    val dateAgoInMillisSec = calendar.timeInMillis
    val differenceInMillisSec: Long = currentDateInMillisSec - dateAgoInMillisSec
    val differenceInDays: Long = differenceInMillisSec / (24 * 60 * 60 * 1000)
    return differenceInDays.toInt()
}

/**
 * Draws one row per string: a bold bullet, then the text indented 6 dp, both in the given color.
 * An empty array draws nothing.
 */
@Composable
fun ListItemWithBulletPoint(items: Array<String>, color: Color) {
    items.forEach { item ->
        Row(modifier = Modifier.padding(start = 12.dp, end = 6.dp)) {
            Text(
                text = "\u2022",
                color = color,
                fontWeight = FontWeight.Bold,
                style = AITypography.current.bodyMedium
            )
            Text(
                text = item,
                modifier = Modifier.padding(start = 6.dp),
                color = color,
                style = AITypography.current.bodyMedium
            )
        }
    }
}
