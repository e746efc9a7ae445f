/*
 * Renders a flight details form where the user enters a flight number, a departure date, and
 * origin and destination airports, then proceeds. Local remembered flags decide which overlay is
 * composed: the airport search (for either end), the calendar, or neither. Picks flow back through
 * the callbacks, and airports are also written straight onto uiState. Loading and error overlays
 * come from flightDisruptedUIData. The proceed button's enabled state is read from uiState, so it
 * only turns on if the caller keeps uiState in step with what the callbacks report.
 */
package app.renritix.form

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import button.PrimaryButton
import app.datetime.CalendarSelectionMode
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.core.models.GetOriginBasedDestination
import com.solvotia.airindia.ui.core.presentation.CalendarScreen
import com.solvotia.airindia.ui.core.presentation.CoreScreen
import com.solvotia.airindia.ui.core.presentation.CoreUIInteractor
import com.solvotia.airindia.ui.features.flightdisruptionstatement.domain.ui.FlightDisruptedUIData
import com.solvotia.airindia.ui.features.flightdisruptionstatement.presentation.uistate.DisruptionHomeUi
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiBackgroundDefault
import com.solvotia.airindia.ui.ui.theme.AiPrimaryDark
import com.solvotia.airindia.ui.ui.theme.AiTextBody
import com.solvotia.airindia.ui.ui.theme.AiTextHeadingDark
import com.solvotia.airindia.ui.ui.theme.AiWhite
import renritix.components.AIDisruptionExpandableCard
import com.solvotia.airindia.ui.features.flightdisruptionstatement.domain.ui.DisruptionLoadError as ErrorType
import feedback.ErrorDialog
import feedback.FullScreenLoader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.otp2.AIOutlinedTextField
import toolbar.LabeledButton

/**
 * Flight Disruption Form screen composable.
 */

@Composable
fun RenriTixForm(
    flightNumber: String,
    onFlightNumberEnter: (String) -> Unit,
    onClickBack: () -> Unit,
    uiState: DisruptionHomeUi,
    updateExpandableCardState: (Boolean) -> Unit,
    flightDisruptedUIData: FlightDisruptedUIData?,
    onDateSelected: (Long?) -> Unit,
    departureDateText: String?,
    daysBeforeToday: (days: Int) -> String?,
    updateAirportSelection: (airport: AirportDetails?) -> Unit,
    onProceedButtonClick: () -> Unit,
    updateErrorState: (ErrorType?) -> Unit,
    navigateToCustomerSupport: () -> Unit
) {
    // Called on every composition with a fixed page name. Whether it records once or each time is
    // decided inside OnPageLoadEvent.
    OnPageLoadEvent(
        "FDC - Flight Details"
    )
    // Shared by the scrolling column and AIDisruptionExpandableCard, so the card works with the
    // same scroll position as the form it sits in.
    val scrollState = rememberScrollState()
    // Held with remember, not rememberSaveable, so an open calendar survives recomposition but not
    // a configuration change.
    val showCalendar: MutableState<Boolean> = remember { mutableStateOf(false) }
    // Follows uiState.departureDate, so the field shows the default date set on entry, and a
    // calendar pick updates it at once.
    val departureDate = remember(uiState.departureDate) { mutableStateOf(uiState.departureDate) }
    // Whichever of these two flags is true tells the search which end to fill and picks its title.
    // Both are cleared together on a successful pick or on dismiss.
    var showFromAirport by remember { mutableStateOf(false) }
    var showToAirport by remember { mutableStateOf(false) }

// Airport selection
    if (showFromAirport || showToAirport) {
        // The title chooses one of two string resources. If both flags were true, the origin title
        // wins, because showFromAirport is checked first.
        val title = if (showFromAirport) stringResource(2131887979) else stringResource(2131887991)

// Origin/destination codes passed to the airport search
        val excludedAirport = GetOriginBasedDestination(
            originAirportCode = uiState.fromAirport?.airportCode,
            destinationAirportCode = uiState.toAirport?.airportCode,
            isFromClicked = showFromAirport
        )

        // The search receives both current airport codes plus which end was clicked. If the first
        // callback argument is not an AirportDetails, neither flag is cleared, so the search stays
        // composed.
        CoreUIInteractor(
            screen = CoreScreen.SEARCH,
            title = title,
            data = excludedAirport,

            onSuccessCallback = { selectedAirport, _, _ ->
                if (selectedAirport is AirportDetails) {
                    // Only the end whose flag is set is overwritten. updateAirportSelection
                    // receives the airport alone, without being told which end it fills.
                    if (showFromAirport) {
                        uiState.fromAirport = selectedAirport
                        updateAirportSelection(uiState.fromAirport)
                    }
                    if (showToAirport) {
                        uiState.toAirport = selectedAirport
                        updateAirportSelection(uiState.toAirport)
                    }
                    // Clearing both flags drops the search from composition on the next
                    // recomposition.
                    showFromAirport = false
                    showToAirport = false
                }
            },

            onDismiss = {
                // Close the airport selection
                showFromAirport = false
                showToAirport = false
            }
        )
    }
    // Runs once when the screen enters composition and pushes a default date, built from
    // daysBeforeToday(-2) and parsed with the "yyyyMMddHHmmss" pattern. If daysBeforeToday returns
    // null, onDateSelected receives null.
    LaunchedEffect(Unit) {
        onDateSelected(daysBeforeToday(-2)?.let {
            DateUtils.getTimeInMillSeconds(
                "yyyyMMddHHmmss",
                it
            )
        })

    }
// Show calendar picker when requested
    if (showCalendar.value) {
        // The enabled range runs from the date parsed from departureDateText to
        // daysBeforeToday(-1). Either bound is null when its source string is null.
        // calendarStartDate reuses the lower bound, and the highlighted day is
        // uiState.departureDate, not the local copy.
        CalendarScreen(
            calendarSelectionType = CalendarSelectionMode.SINGLE_SELECTION,
            title = stringResource(2131887994),
            selectedStartDate = uiState.departureDate,
            enabledStartDate = departureDateText?.let {
                DateUtils.getTimeInMillSeconds("yyyyMMddHHmmss", it)
            },
            enabledEndDate = daysBeforeToday(-1)?.let {
                DateUtils.getTimeInMillSeconds("yyyyMMddHHmmss", it)
            },
            calendarStartDate = departureDateText?.let {
                DateUtils.getTimeInMillSeconds("yyyyMMddHHmmss", it)
            },
            onDateSelection = { date, _ ->
                onDateSelected(date)
                departureDate.value = date
                showCalendar.value = false
            },
            onDismiss = {
                showCalendar.value = false
            },
        )
    }

    // The loader and the error dialog are composed inside the content lambda, before the form
    // column.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(AiWhite)
            .statusBarsPadding(),
        topBar = {
            // Top Bar
            LabeledButton(
                iconRes = R.drawable.ic_leftarrow,
                onClick = onClickBack,
                text = stringResource(2131886666).uppercase(Locale.ROOT)
            )
        }
    ) { paddingValues ->
        if (flightDisruptedUIData != null && flightDisruptedUIData.isLoading) {
            // Shown only when the data exists and isLoading is true. A null flightDisruptedUIData
            // shows neither the loader nor an error.
            FullScreenLoader(true)
        }

        if (flightDisruptedUIData?.errorMessage != null) {
            // NETWORK_ERROR gets its own message, and every other error type shares a general one.
            // The smart cast works because flightDisruptedUIData is a read-only parameter.
            val errorMessage = when (flightDisruptedUIData.errorMessage) {
                ErrorType.NETWORK_ERROR -> stringResource(2131887498)
                else -> stringResource(2131886673)
            }
            // The button only reports null through updateErrorState. The dialog stays until the
            // caller clears errorMessage in the data it passes back.
            ErrorDialog(
                title = stringResource(2131886674),
                message = errorMessage,
                buttonText = stringResource(2131887592),
                onButtonClick = { updateErrorState(null) },
                buttonColor = AiPrimaryDark
            )
        }

        // Content Card
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .background(AiBackgroundDefault)
                .imePadding()
                .verticalScroll(scrollState)
                .padding(24.dp)
        ) {
            Text(
                text = stringResource(2131887067),
                modifier = Modifier.fillMaxWidth(),
                color = AiTextHeadingDark,
                textAlign = TextAlign.Start,
                style = AITypography.current.h6
            )

            Spacer(modifier = Modifier.padding(4.dp))

            Text(
                text = stringResource(2131886952),
                modifier = Modifier.fillMaxWidth(),
                color = AiTextBody,
                style = AITypography.current.bodyMedium
            )

            // Flight Number Field
            Spacer(modifier = Modifier.padding(vertical = 10.dp))

            // The field holds no text of its own. It shows the flightNumber parameter, so a
            // keystroke appears only after the caller feeds the new value back. The number
            // keyboard suggests digits but does not filter what is entered.
            AIOutlinedTextField(
                value = flightNumber,
                onValueChange = onFlightNumberEnter,
                label = AnnotatedString(stringResource(2131886989)),
                placeholder = stringResource(2131886181),
                modifier = Modifier.fillMaxWidth(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
            )

// Date Field
            Spacer(modifier = Modifier.padding(vertical = 10.dp))

            // Disabled and read-only, so taps come only through the clickable modifier, which
            // opens the calendar. The text comes from the local departureDate copy, and a null
            // date shows an empty string.
            AIOutlinedTextField(
                value = departureDate.value?.let { formatDate(it) } ?: "",
                onValueChange = { },
                label = AnnotatedString(stringResource(2131886641)),
                modifier = Modifier.fillMaxWidth().clickable {
                    showCalendar.value = true
                },
                readOnly = true,
                enabled = false,
            )

// From Airport Field
            Spacer(modifier = Modifier.padding(vertical = 10.dp))

            // Shown as code then name in brackets, for example code "ABC" and name "Sample" give
            // "ABC (Sample)". A null airport shows nothing, and a tap opens the search for the
            // origin.
            AIOutlinedTextField(
                value = uiState.fromAirport?.let {
                    "${it.airportCode} (${it.airportName})"
                } ?: "",
                onValueChange = { },
                label = AnnotatedString(stringResource(2131887625)),
                modifier = Modifier.fillMaxWidth().clickable {
                    showFromAirport = true
                },
                readOnly = true,
                enabled = false,
            )

// To Airport Field
            Spacer(modifier = Modifier.padding(vertical = 10.dp))

            // Same format as the origin field, but a tap sets the destination flag, so the pick
            // lands in uiState.toAirport.
            AIOutlinedTextField(
                value = uiState.toAirport?.let {
                    "${it.airportCode} (${it.airportName})"
                } ?: "",
                onValueChange = { },
                label = AnnotatedString(stringResource(2131886649)),
                modifier = Modifier.fillMaxWidth().clickable {
                    showToAirport = true
                },
                readOnly = true,
                enabled = false,
            )

            Spacer(modifier = Modifier.padding(vertical = 16.dp))
            // Checks uiState.flightNumber, not the flightNumber parameter shown in the field. The
            // date check also uses uiState, not the local departureDate copy.
            val isFormValid = uiState.flightNumber.isNotEmpty() &&
                    uiState.departureDate != null &&
                    uiState.fromAirport != null &&
                    uiState.toAirport != null
            // The click passes no form values, so the handler has to read the caller's own state.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = onProceedButtonClick,
                enabled = isFormValid,
                text = stringResource(2131887826)
            )
            Spacer(modifier = Modifier.padding(vertical = 16.dp))
            // Expansion comes from uiState.isCardExpanded, and toggles are reported through
            // updateExpandableCardState. The card is fully controlled by the caller.
            AIDisruptionExpandableCard(
                scrollState = scrollState,
                navigateToCustomerSupport = navigateToCustomerSupport,
                updateExpandableCardState = updateExpandableCardState,
                expanded = uiState.isCardExpanded,
            )

        }
    }
}

/**
 * Formats in the device's default locale and time zone, without a year. For example, 0 ms gives
 * "Thu, 01 Jan" in UTC, but "Wed, 31 Dec" in a zone behind UTC.
 */
private fun formatDate(dateInMillis: Long): String {
    // Any exception is printed and turned into an empty string, so the date field looks the same
    // as when no date is set.
    return try {
        // A fresh SimpleDateFormat is built on each call, so no formatter instance is shared
        // between calls.
        val dateFormat = SimpleDateFormat("EEE, dd MMM", Locale.getDefault())
        dateFormat.format(Date(dateInMillis))
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}
