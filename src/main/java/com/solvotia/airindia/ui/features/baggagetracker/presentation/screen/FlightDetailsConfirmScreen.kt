/*
 * Renders the baggage-tracking step where a user confirms a flight number and departure date
 * before continuing. The flight number and departure date live in the caller's
 * BaggageTrackerUIState, which this screen changes only through updateBaggageTrackerUIState and
 * onDateSelected. Remembered locals mirror these values for the confirm callback and the date
 * field. Tapping the date field sets a local flag that composes CalendarScreen over the page; a
 * pick reports the millisecond value upward, stores it locally and closes the calendar. System
 * back, the toolbar and the tag-count card's action all call onBackClick.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation.screen

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui.button2.OutlinedButton as PrimaryActionButton
import app.datetime.CalendarSelectionMode
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions.containsSpacesOrSpecialChars
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.core.helper.addLeadingZerosIfLessThan10
import com.solvotia.airindia.ui.core.presentation.CalendarScreen
import com.solvotia.airindia.ui.features.baggagetracker.presentation.state.BaggageTrackerUIState
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiGrayG900
import com.solvotia.airindia.ui.ui.theme.AiGreyG50
import com.solvotia.airindia.ui.ui.theme.AiTextPrimaryRed
import com.solvotia.airindia.ui.ui.theme.AiWhite
import edittext.UnderlineEditText
import fieldvalidation.ATFinalTextFieldValidationError as FlightNumberState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import toolbar.IconButtonBack

/**
 * The lint suppression is needed because the Scaffold content lambda below ignores its padding
 * argument; the Column supplies its own spacing instead. tagsCount is only displayed, and
 * onConfirmFlightDetails receives the locally held flight number rather than the uiState copy.
 */
@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun FlightDetailsConfirmationScreen(
    baseUIState: BaseUIState,
    setBaseUIState: (BaseUIState) -> Unit,
    uiState: BaggageTrackerUIState,
    updateBaggageTrackerUIState: (BaggageTrackerUIState) -> Unit,
    onConfirmFlightDetails: (String) -> Unit,
    onBackClick: () -> Unit,
    tagsCount: Int,
    onDateSelected: (Long?) -> Unit
) {
    val context = LocalContext.current
    // Starts as FOCUSSED; only ERROR and EMPTY_DATA_ERROR turn on the flight number field's error
    // styling and message below.
    var flightNumberEntryState by remember { mutableStateOf(FlightNumberState.FOCUSSED) }
    // Seeded once from uiState on first composition; the change and clear handlers below update it
    // and uiState together, so the confirm button sends the same text the field shows.
    var flightNumber by remember { mutableStateOf(uiState.flightNumber) }
    var isShowCalendar by remember { mutableStateOf(false) }

    // Holds the chosen departure time in epoch milliseconds, or null before one is chosen; the
    // date field formats this local value, while the calendar preselects uiState.departureDate.
    var selectedDate by remember { mutableStateOf(uiState.departureDate) }
    // Lower bound of the selectable dates; it is parsed below with the yyyyMMddHHmmss pattern, so
    // it must come back from DateUtils in that form.
    val tilToSysDate = DateUtils.calculateMonthsAgoDateFromCurrentDate(5)

    // The current moment as a 14-character yyyyMMddHHmmss string, or null if formatting throws; a
    // null here also leaves the upper bound null.
    val formattedCurrentDate = try {
        val sdf = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
        sdf.format(Date())
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
    // Upper bound, set two days after now in the same pattern, so the calendar allows picks up to
    // two days ahead; with no current date, no end bound is passed.
    val congoLiveDate = if (formattedCurrentDate != null) {
        DateUtils.subtractOrAddDaysFromDate(
            formattedCurrentDate,
            +2,
            "yyyyMMddHHmmss"
        )
    } else null

    // The Unit key makes this run once per entry into composition, not on every recomposition;
    // copy keeps the other BaseUIState fields while requesting a white status bar with the
    // light-appearance flag.
    LaunchedEffect(Unit) {
        setBaseUIState(
            baseUIState.copy(
                statusBarColor = AiWhite, isAppearanceLightStatusBars = true
            )
        )
    }

    // Routes system back to the same callback as the toolbar and the card's action, so all three
    // leave the screen the same way.
    BackHandler {
        onBackClick()
    }

    // Reports a page-load event under a fixed name for this screen.
    OnPageLoadEvent(
        "Track Baggage - Flight Details"
    )

    // Composed ahead of the Scaffold only while the flag is set; both selection and dismiss clear
    // the flag, which removes the calendar. The enabled window runs from tilToSysDate to
    // congoLiveDate, and the grid starts at tilToSysDate.
    if (isShowCalendar) {
        CalendarScreen(
            calendarSelectionType = CalendarSelectionMode.SINGLE_SELECTION,
            selectedStartDate = uiState.departureDate,
            enabledStartDate = DateUtils.getTimeInMillSeconds(
                "yyyyMMddHHmmss", tilToSysDate
            ),
            enabledEndDate = if (congoLiveDate != null) DateUtils.getTimeInMillSeconds(
                "yyyyMMddHHmmss", congoLiveDate
            ) else null,
            calendarStartDate = DateUtils.getTimeInMillSeconds(
                "yyyyMMddHHmmss",
                tilToSysDate
            ),
            onDateSelection = { startDate, _ ->
                onDateSelected(startDate)
                selectedDate = startDate
                isShowCalendar = false
            },
            onDismiss = {
                isShowCalendar = false
            }
        )
    }
    // systemBarsPadding keeps the content clear of the status and navigation bars, and the grey
    // background fills the space around the white card.
    Scaffold(modifier = Modifier
        .fillMaxSize()
        .background(color = AiGreyG50)
        .systemBarsPadding(), topBar = {
        IconButtonBack(
            title = stringResource(2131886982).uppercase(),
            icon = 2131231569,
            onClick = { onBackClick() }
        )
    }, content = {
        Column(
            modifier = Modifier
                .padding(
                    horizontal = 24.dp, vertical = 12.dp
                )
        ) {

            // Padding on an empty Spacer acts as a 48dp gap; together with the card's own top
            // padding, this places the card below the toolbar.
            Spacer(modifier = Modifier.padding(bottom = 48.dp))
            // Tag count summary with an edit action that goes back
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp),
                shape = RoundedCornerShape(8.dp),
                colors = CardDefaults.cardColors(containerColor = AiWhite),
                elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 20.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) lets the count group take all the width left over, which pushes
                    // the action row to the trailing edge.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The count text comes from addLeadingZerosIfLessThan10 applied to
                        // tagsCount and is drawn in the primary red.
                        Text(
                            text = tagsCount.addLeadingZerosIfLessThan10(),
                            color = AiTextPrimaryRed,
                            style = AITypography.current.subTitleL
                        )
                        Text(
                            text = stringResource(2131886286),
                            modifier = Modifier.padding(start = 4.dp, end = 4.dp),
                            color = AiGrayG900,
                            style = AITypography.current.caption
                        )
                        Image(
                            painter = painterResource(2131231701),
                            contentDescription = null,
                            modifier = Modifier.size(14.dp)
                        )
                    }
                    // The whole row, icon and label together, is a single click target that calls
                    // onBackClick.
                    Row(
                        modifier = Modifier.clickable { onBackClick() },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(2131231662),
                            contentDescription = null,
                            modifier = Modifier.size(14.dp),
                            colorFilter = ColorFilter.tint(AiTextPrimaryRed)
                        )
                        Text(
                            text = stringResource(2131887399),
                            modifier = Modifier.padding(start = 4.dp),
                            color = AiTextPrimaryRed,
                            style = AITypography.current.buttonSmall
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.padding(top = 32.dp))
            // Flight Number
            UnderlineEditText(
                value = uiState.flightNumber,
                onValueChange = { newNumber ->
                    if (newNumber.length <= 4 && !newNumber.containsSpacesOrSpecialChars()) {
                        // Reached only for input of at most four characters that passes
                        // containsSpacesOrSpecialChars. For example, typing a fifth digit after
                        // 1234 is dropped, and because the field shows uiState.flightNumber it
                        // keeps displaying 1234.
                        flightNumber = newNumber
                        // Pushes the accepted text up; the field's displayed value comes back
                        // through uiState on the next recomposition.
                        updateBaggageTrackerUIState(
                            uiState.copy(
                                flightNumber = flightNumber
                            )
                        )
                    }
                },
                label = stringResource(2131886989),
                placeholder = stringResource(2131886181),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
                trailingIcon = 2131231637,
                onTrailingIconClick = {
                    flightNumber = ""
                    updateBaggageTrackerUIState(
                        uiState.copy(
                            flightNumber = ""
                        )
                    )
                },
                isError = flightNumberEntryState == FlightNumberState.ERROR ||
                        flightNumberEntryState == FlightNumberState.EMPTY_DATA_ERROR,
                errorText = when (flightNumberEntryState) {
                    // Each error state maps to its own message; any other state, including the
                    // initial FOCUSSED, shows an empty string with isError false.
                    FlightNumberState.ERROR -> stringResource(2131886990)
                    FlightNumberState.EMPTY_DATA_ERROR -> stringResource(2131887764)
                    else -> ""
                },
                modifier = Modifier.fillMaxWidth()
            )

            Spacer(modifier = Modifier.padding(bottom = 24.dp))
            // Departure Date
            UnderlineEditText(
                value = selectedDate?.let {
                    // Formats as weekday, day and short month with no year; if formatting throws,
                    // null falls through the elvis to an empty field. The field is read-only and
                    // disabled, so it opens through its onClick and trailing icon rather than by
                    // typing.
                    try {
                        SimpleDateFormat(
                            "EEE, dd MMM", Locale.getDefault()
                        ).format(Date(it))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } ?: "",
                onValueChange = { selectedDate?.let {
                    try {
                        val sdf = SimpleDateFormat("EEE, dd MMM", Locale.getDefault())
                        sdf.format(Date(it))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } ?: "" },
                label = stringResource(2131886641),
                readOnly = true,
                enabled = false,
                singleLine = true,
                trailingIcon = 2131231603,
                onTrailingIconClick = { isShowCalendar = true },
                onClick = { isShowCalendar = true },
                modifier = Modifier.fillMaxWidth(),
            )

            Spacer(modifier = Modifier.padding(bottom = 24.dp))
            // Enabled once uiState holds at least two characters; with the four-character cap
            // above, accepted lengths are two to four. For example, 7 keeps the button disabled
            // and 77 enables it. onClick hands the local flightNumber to onConfirmFlightDetails.
            PrimaryActionButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(2131886565),
                enabled = uiState.flightNumber.isNotEmpty() && uiState.flightNumber.length >= 2,
                onClick = {
                    onConfirmFlightDetails(flightNumber)
                    uiState.departureDate?.let {
                        DateUtils.getDateStringFromMillisecond(
                            it,
                            "dd/MM/yyyy",
                            false
                        )
                        uiState.baggageTagList.plus(uiState.scannedBagTags)
                    }
                }
            )
        }
    })
}
