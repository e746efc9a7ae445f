/*
 * Builds a Compose screen where the user either types a flight number and picks a travel date, or
 * taps one of their upcoming trip bounds, to open a flight menu. Both paths end in
 * renreDorNavigation with a FlightMenuRequest built from the entered or stored data. A bound that
 * holds more than one trip item goes to a legs listing instead. The screen keeps local remembered
 * state for input, date and calendar visibility, and syncs it to the caller through copies of
 * RenreDorUIState. travelDate is the exception: it is also written straight onto uiState, so later
 * compositions and the button handler read the same value.
 */
package app.jalrerel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import analytics.trackLinkClick
import app.ui.button2.OutlinedButton
import app.datetime.CalendarSelectionMode
import app.gartetia.AppNavigationTarget
import fieldvalidation.ATFinalTextFieldValidationError as FlightNumberState
import app.flightstatus.ui.UpcomingTripsContent.UpcomingTripsSection
import androidx.compose.ui.text.AnnotatedString
import app.otp2.AIOutlinedTextField
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.core.presentation.CalendarScreen
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.Leg
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.PnrTripItem
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model.FlightMenuRequest
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.presentation.state.RenreDorUIState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiDarkBlack
import com.solvotia.airindia.ui.ui.theme.AiGreyG50

/**
 * Input changes go out as full uiState copies through updateFlightStatusState, and the entry reset
 * goes through setDiningState. renreDorNavigation receives a target plus an optional payload,
 * which is null for the legs listing and a FlightMenuRequest otherwise.
 */
@Composable
fun RenreDorScreen(
    uiState: RenreDorUIState,
    renreDorNavigation: (AppNavigationTarget, Any?) -> Unit,
    updateFlightStatusState: (RenreDorUIState) -> Unit,
    setDiningState: (RenreDorUIState) -> Unit,
) {
    // The page name matches the first argument of the trackLinkClick call in the button handler,
    // so both events share a screen name.
    OnPageLoadEvent("F&B - Flight Number")
    // This runs once when the screen enters composition, at once rather than in a launched
    // coroutine, so it does not overwrite a route that an effect sets meanwhile. The selected
    // index goes back to 0 and any earlier menu response is cleared.
    DisposableEffect(Unit) {
        setDiningState(
            uiState.copy(
                selectedItemIndexForStopover = 0,
                flightMenuUIData = null
            )
        )
        // DisposableEffect requires an onDispose block as its last expression, and there is
        // nothing to undo when the screen leaves composition.
        onDispose { }
    }
    // remember seeds this from uiState.flightNumber only on first composition. Afterwards it
    // changes only through onValueChange and onClear, and the button uses it as a fallback when
    // uiState.flightNumber is empty.
    var flightNumberState by remember { mutableStateOf(uiState.flightNumber) }
    // FOCUSSED shows the hint text, ERROR shows the invalid-number description, and any other
    // value shows no supporting text. isError is true for both ERROR and EMPTY_DATA_ERROR.
    var flightNumberFocus by remember { mutableStateOf(FlightNumberState.FOCUSSED) }
    // The value 0 selects the departure-date label, and any other value selects the arrival-date
    // label.
    var isDepartingState: Int by remember { mutableIntStateOf(uiState.isDeparting) }
    var isShowCalendarScreen: Boolean by remember { mutableStateOf(false) }
    // Defaults to today's epoch millis, but the uiState check below replaces it on every
    // composition where uiState.travelDate is set.
    var travelDate: Long? by remember { mutableStateOf<Long?>(DateUtils.getTodayMillis()) }
    var isShowDatePicker: Boolean by remember { mutableStateOf(false) }
    // Recomputed on every composition, so the button is enabled once the flight number has at
    // least two characters. For example, "1" leaves it disabled and "12" enables it.
    isShowDatePicker = uiState.flightNumber.isNotEmpty() && uiState.flightNumber.length >= 2

    val context = LocalContext.current
    // Used both as the calendar's earliest selectable date and as the fallback written into
    // uiState when no travel date is stored yet.
    val currentDate = DateUtils.addDaysToCalendarDate(days = 0)
    // If uiState holds a date, the local value follows it. Otherwise uiState is filled in place,
    // so the calendar and the button see a non-null date.
    if (uiState.travelDate != null) {
        travelDate = uiState.travelDate
    } else {
        uiState.travelDate = currentDate
    }
    var arrivalDate: String? = null
    var maxDate: String? = null
    // Formats the current moment as a 14-digit yyyyMMddHHmmss string. That string is the base for
    // the 90-day upper bound.
    try {
        val sdf = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
        val minTimeInMillis: String = sdf.format(Date())
        maxDate = minTimeInMillis

    } catch (e: Exception) {
        // On a formatting failure maxDate stays null, and the calendar then gets no end limit.
        e.printStackTrace()
    }

    // arrivalDate is the current time plus 90 days in the same format. It is converted back to
    // millis below to become the calendar's last enabled date.
    if (maxDate != null) {
        arrivalDate = DateUtils.subtractOrAddDaysFromDate(
            givenDate = maxDate!!,
            daysToAddOrSubtract = 90,
            dateFormat = "yyyyMMddHHmmss"
        ) // Date 90 days after the current date
    }

    // On selection the date is written to both uiState and local state, then the calendar closes.
    // Only the local write would be reverted, because each composition copies uiState.travelDate
    // back into travelDate. Dismissing closes the calendar without changing either value.
    if (isShowCalendarScreen) {

        CalendarScreen(
            calendarSelectionType = CalendarSelectionMode.SINGLE_SELECTION,
            title = stringResource(R.string.select_date),
            selectedStartDate = uiState.travelDate,
            enabledStartDate = currentDate,
            enabledEndDate = if (arrivalDate != null) DateUtils.getTimeInMillSeconds(
                format = "yyyyMMddHHmmss",
                timestamp1 = arrivalDate!!
            ) else null,
            onDateSelection = { startDate, endDate ->
                uiState.travelDate = startDate
                travelDate = startDate
                isShowCalendarScreen = false
            },
            onDismiss = { isShowCalendarScreen = false },
        )
    }

    // The outer column fills the screen and scrolls vertically. The inner column adds the grey
    // background and 24dp side padding.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        Column(
            modifier = Modifier
                .background(AiGreyG50)
                .padding(horizontal = 24.dp)
        ) {
            Spacer(modifier = Modifier.height(20.dp))
            // The field shows uiState.flightNumber rather than the local copy, so a keystroke
            // appears only after the caller applies the copied state.
            AIOutlinedTextField(
                modifier = Modifier.fillMaxWidth(),
                label = AnnotatedString(stringResource(R.string.flight_number)),
                value = uiState.flightNumber,
                onValueChange = { value ->
                    if ((value.length <= 4 && !ExtensionFunctions.containsSpacesOrSpecialChars(value))) {
                        // Only input of at most four characters without spaces or special
                        // characters gets here. For example, "123" is accepted while "12345" is
                        // dropped, leaving the shown value unchanged.
                        flightNumberState = value
                        updateFlightStatusState(
                            uiState.copy(
                                flightNumber = flightNumberState
                            )
                        )
                    } else {
                        // This runs only for rejected input. The flag is recomputed from
                        // uiState.flightNumber on the next composition.
                        isShowDatePicker = false
                    }

                },
                supportingText = when (flightNumberFocus) {
                    FlightNumberState.FOCUSSED -> stringResource(R.string.flight_number_hint_text)
                    FlightNumberState.ERROR -> stringResource(R.string.invalid_flight_number_error_description)
                    else -> ""
                },
                placeholder = stringResource(R.string.flight_number_placeholder),
                isError = flightNumberFocus == FlightNumberState.ERROR || flightNumberFocus == FlightNumberState.EMPTY_DATA_ERROR,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
                showClearIcon = true,
                clearIconRes = R.drawable.ic_clear,
                onClear = {
                    flightNumberState = ""
                    updateFlightStatusState(
                        uiState.copy(
                            flightNumber = ""
                        )
                    )
                }
            )
            // The spacer's bottom padding gives it a 24dp height, which separates the two fields.
            Spacer(modifier = Modifier.padding(bottom = 24.dp))
            // This is null when travelDate is null and becomes an empty string if formatting
            // throws. The field below shows an empty string in both cases.
            val travelDateLabelMessage = try {
                val sdf = SimpleDateFormat("EEE, dd MMM", Locale.getDefault())
                travelDate?.let { it1 -> sdf.format(Date(it1)) }
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }

            // The field is read-only, so the date changes only through the calendar. Tapping the
            // trailing calendar icon, which sits in the clear-icon slot, or focusing the field
            // opens it.
            AIOutlinedTextField(
                value = travelDateLabelMessage ?: "",
                label = AnnotatedString(stringResource(
                    if (isDepartingState == 0) {
                        R.string.departure_date
                    } else {
                        R.string.arrival_date
                    }
                )),
                modifier = Modifier.fillMaxWidth(),
                onValueChange = {
                    travelDate?.let { it1 ->
                        try {
                            SimpleDateFormat("EEE, dd MMM", Locale.getDefault()).format(Date(it1))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                },
                readOnly = true,
                singleLine = true,
                showClearIcon = true,
                clearIconRes = R.drawable.ic_calendar,
                onClear = {
                    isShowCalendarScreen = true
                },
                onFocusChanged = {
                    if (it.isFocused) isShowCalendarScreen = true
                })

            Spacer(modifier = Modifier.height(20.dp))

            // The handler first logs the click. It then copies the local date into uiState and
            // pushes a display date in "dd MMM, yy" form with selectedTime cleared. Finally it
            // navigates to the detail screen.
            OutlinedButton(
                modifier = Modifier.fillMaxWidth(),
                enabled = isShowDatePicker,
                text = stringResource(R.string.view_menu),
                onClick = {
                    trackLinkClick(
                        "F&B - Flight Number",
                        "F&B - Flight Number - Get Menu",
                        null,
                        null
                    )
                    uiState.travelDate = travelDate
                    val travelDateMessage = uiState.travelDate?.let {
                        DateUtils.getDateStringFromMillisecond(
                            milli = it,
                            dateFormat = "dd MMM, yy",
                            isUTC = false
                        )
                    }
                    updateFlightStatusState(
                        uiState.copy(
                            flightNumber = flightNumberState,
                            selectedDepartureDate = travelDateMessage,
                            selectedTime = null
                        )
                    )

                    if (isDepartingState == 0) {

                        // Formats the date as yyyy-MM-dd in local time (isUTC = false). This is
                        // null only if uiState.travelDate is null.
                        val departureDateWithFormat = uiState.travelDate?.let {
                            DateUtils.getDateStringFromMillisecond(
                                milli = it,
                                dateFormat = "yyyy-MM-dd",
                                isUTC = false
                            )
                        }
                        // Prefixes the entered number with the literal "AI". For example, "123"
                        // gives "AI123", and flightNumberState is used only when
                        // uiState.flightNumber is empty.
                        val flightNumberWithAI: String =
                            "AI" + (uiState.flightNumber.ifEmpty { flightNumberState })

                        renreDorNavigation(
                            AppNavigationTarget.DINNING_EXPERIENCE_DETAIL,
                            FlightMenuRequest(
                                flightNumber = flightNumberWithAI,
                                flightDate = departureDateWithFormat
                            )
                        )

                    } else {
                        // Same yyyy-MM-dd local-time formatting as the departure branch, this time
                        // for the arrival-date label case.
                        val arrivalDateWithFormat = uiState.travelDate?.let {
                            DateUtils.getDateStringFromMillisecond(
                                milli = it,
                                dateFormat = "yyyy-MM-dd",
                                isUTC = false
                            )
                        }
                        // Same prefixing as the departure branch: uiState.flightNumber, or the
                        // local value if that is empty, after "AI".
                        val flightNumberWithAI: String =
                            "AI" + (uiState.flightNumber.ifEmpty { flightNumberState })

                        renreDorNavigation(
                            AppNavigationTarget.DINNING_EXPERIENCE_DETAIL,
                            FlightMenuRequest(
                                flightNumber = flightNumberWithAI,
                                flightDate = arrivalDateWithFormat
                            )
                        )
                    }

                }
            )

            // The upcoming-trips block sits below the form at full width and sizes to its content.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                Spacer(modifier = Modifier.padding(top = 16.dp))

                // Map keys identify bounds and may be null, hence the safe calls below. The header
                // and cards appear only when at least one key exists.
                val upcomingTripsKeys = uiState.upcomingTrips.keys
                if (upcomingTripsKeys.isNotEmpty()) {
                    Text(
                        color = AiDarkBlack,
                        style = AITypography.current.overLine,
                        text = stringResource(R.string.book_your_flight).uppercase()
                    )
                    upcomingTripsKeys.forEach { keyBounds ->
                        Spacer(modifier = Modifier.padding(top = 16.dp))
                        // The bound's arrival code is the key into uiState.imageUrl. A null code
                        // or a missing entry gives a null image.
                        val value = keyBounds?.arrivalCode
                        val image = uiState.imageUrl?.get(value)

                        // selectedIds is keyed by "<myTripReference>-<boundId>". For example,
                        // reference "R1" and bound 2 look up "R1-2".
                        UpcomingTripsSection(
                            upcomingTrips = Pair(keyBounds, uiState.upcomingTrips[keyBounds].orEmpty()),
                            imageUrl = image,
                            labels = uiState.boundDepartureDateMap,
                            selectedIds = uiState.airportCodesOfBound?.get("${keyBounds?.myTripReference}-${keyBounds?.boundId}"),
                            onClickBoundCard = {
                                if ((uiState.upcomingTrips[keyBounds] ?: ArrayList()).count() > 1) {
                                    // Several legs in this bound: let the user pick one first
                                    updateFlightStatusState(
                                        uiState.copy(
                                            tripItemsList = uiState.upcomingTrips[keyBounds],
                                            isMultipleLeg = (uiState.upcomingTrips[keyBounds]?.size ?: 0) > 1
                                        )
                                    )
                                    // The chosen bound's items were stored in tripItemsList just
                                    // before this, so the listing screen reads them from state and
                                    // the payload can stay null.
                                    renreDorNavigation(
                                        AppNavigationTarget.DINNING_EXPERIENCE_LEGS_LISTING,
                                        null
                                    )
                                    // Returning here skips the single-item path. Only bounds with
                                    // zero or one trip item reach the request built below.
                                    return@UpcomingTripsSection
                                }

                                fun getDepartureBoundInfo(bounds: List<PnrTripItem>?): Pair<PnrTripItem?, Leg?> {
                                    val departureBound = bounds?.firstOrNull()
                                    val departureLeg = departureBound?.legs?.firstOrNull()
                                    return Pair(departureBound, departureLeg)
                                }

                                val (departureBound, departureLeg) = getDepartureBoundInfo(uiState.upcomingTrips[keyBounds])

                                val departureDateWithFormat = DateUtils.convertTimestampToString(
                                    departureLeg?.departureDateLocal,
                                    outputFormat = "dd MMM, yy",
                                    inputFormat = "yyyyMMddHHmmss"
                                )
                                val departureTimeWIthFormat = DateUtils.convertTimestampToString(
                                    departureLeg?.departureDateLocal,
                                    outputFormat = "HH:mm",
                                    inputFormat = "yyyyMMddHHmmss"
                                )
                                updateFlightStatusState(
                                    uiState.copy(
                                        selectedDepartureDate = departureDateWithFormat,
                                        selectedTime = departureTimeWIthFormat
                                    )
                                )
                                val departureDateWithFormatForApi = DateUtils.convertTimestampToString(
                                    departureLeg?.departureDateLocal,
                                    outputFormat = "yyyy-MM-dd",
                                    inputFormat = "yyyyMMddHHmmss"
                                )
                                val flightNumberWithAI: String =
                                    "AI" + departureLeg?.flightNumber?.replace("AI", "")?.trim()
                                val arrivalCodeWithAIP: String? = departureBound?.legs?.lastOrNull()?.arrivalCode
                                val departureCodeWithAIP: String? = departureLeg?.departureCode
                                val cabinClassWithAIP: String? = departureLeg?.cabinClass
                                renreDorNavigation(
                                    AppNavigationTarget.DINNING_EXPERIENCE_DETAIL,
                                    FlightMenuRequest(
                                        flightNumber = flightNumberWithAI,
                                        flightDate = departureDateWithFormatForApi,
                                        destination = arrivalCodeWithAIP,
                                        origin = departureCodeWithAIP,
                                        cabinClass = cabinClassWithAIP
                                    )
                                )
                            })
                    }
                }
                // Adds 100dp of space after the last trip card.
                Spacer(modifier = Modifier.padding(bottom = 100.dp))
            }
        }
    }

}
