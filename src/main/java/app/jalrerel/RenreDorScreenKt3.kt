/*
 * Renders a route form where the user picks origin and destination airports and a travel date,
 * then checks the pair and hands a FlightScheduleRequest to renreDorNavigation. Below the form it
 * lists upcoming trips, and a tapped trip leads either to a detail screen with a FlightMenuRequest
 * or to a legs listing. Three remembered flags decide which dialog is drawn. Focusing a field sets
 * a flag, and the CoreUIInteractor search or CalendarScreen callback then writes the choice
 * straight into uiState and clears that flag. Typed text goes to the no-op callback singletons, so
 * every field's value is rebuilt on each pass from uiState and millisDates, and selectable dates
 * run from today to 90 days ahead.
 */
package app.jalrerel

import analytics.trackLinkClick
import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.button2.OutlinedButton
import app.datetime.CalendarSelectionMode
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.core.models.GetOriginBasedDestination
import com.solvotia.airindia.ui.core.presentation.CalendarScreen
import com.solvotia.airindia.ui.core.presentation.CoreScreen
import com.solvotia.airindia.ui.core.presentation.CoreUIInteractor
import com.solvotia.airindia.ui.features.flightstatus.core.models.request.FlightScheduleRequest
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model.FlightMenuRequest
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.presentation.state.RenreDorUIState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiDarkBlack
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.gartetia.AppNavigationTarget
import app.otp2.AIOutlinedTextField
import app.flightstatus.ui.UpcomingTripsContent.UpcomingTripsSection as UpcomingTripsContent
import androidx.compose.ui.text.AnnotatedString

// ==============================
// Composable entry point
// ==============================
@Composable
fun RenreDorScreen(
    uiState: RenreDorUIState,
    renreDorNavigation: (AppNavigationTarget, response: Any?) -> Unit,
    updateFlightStatusState: (RenreDorUIState) -> Unit,
    setFlightStatusState: (RenreDorUIState) -> Unit,
    showLoading: (isLoading: Boolean) -> Unit,
    clearToAirport: () -> Unit
) {
    // The page name here is the same string passed as the category to trackLinkClick when the Get
    // Menu button is pressed.
    OnPageLoadEvent(pageName = "F&B - Route")

    // Ensure global flight status state is synced with the latest UI state
    setFlightStatusState(uiState.copy(pagerState = 2, errorMessage = null))

    // Dialog visibility states (used for airport & date selection)
    val showFromAirport = remember { mutableStateOf(false) }
    // Set when the destination field gains focus; together with showFromAirport it tells the
    // shared search dialog which end of the route the result belongs to.
    val showToAirport = remember { mutableStateOf(false) }
    // Set either by focusing the date field or by tapping its calendar icon, and cleared when a
    // date is picked or the calendar is dismissed.
    val showDatePicker = remember { mutableStateOf(false) }

    // Read here because a CompositionLocal can only be read in composable scope; it is needed
    // later inside onClick, for the Toast shown on an invalid route.
    val context = LocalContext.current

    // State for holding numeric date (in millis) used by date picker
    val millisDates = remember { mutableStateOf<Long?>(DateUtils.getTodayMillis()) }

    // Compute formatted date strings used for calendar constraints
    val currentDate = try {
        // Formats the current moment as a 14-digit year-to-second string in the default locale,
        // the same pattern later given to DateUtils for parsing.
        val sdf = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
        sdf.format(Date())
    } catch (exp: Exception) {
        exp.printStackTrace()
        // If formatting fails, currentDate becomes null, so afterDate is null too and the calendar
        // gets no enabled end date.
        null
    }
    val afterDate: String? = currentDate?.let {
        // Shifts the current timestamp by 90 days, keeping the same pattern; it is converted to
        // millis below and used as the last selectable day.
        DateUtils.subtractOrAddDaysFromDate(it, 90, "yyyyMMddHHmmss")
    }
    // An offset of 0 days gives today's calendar date; it is both the default travel date and the
    // calendar's enabled start.
    val dateSelectedDate: Long? = DateUtils.addDaysToCalendarDate(days = 0)

    // If UI state doesn't have travel date, sync default date values
    if (uiState.travelDate != null) millisDates.value = uiState.travelDate
    else {
        // When no travel date is set yet, the default goes into both uiState.travelDate and the
        // nested routeTravelData, so later passes take the first branch instead. That first branch
        // re-copies uiState.travelDate into millisDates on every pass, which makes uiState the
        // source of the shown date.
        uiState.travelDate = dateSelectedDate
        uiState.routeTravelData?.travelDate = dateSelectedDate
    }
    // --------------------------------------------------------------
    // 1) Airport selection dialogs (From / To)
    // --------------------------------------------------------------
    if (showFromAirport.value || showToAirport.value) {
        // One search dialog serves both fields: its data carries the current codes of both ends,
        // plus a flag that is true when the origin is being chosen.
        CoreUIInteractor(
            screen = CoreScreen.SEARCH,
            title = stringResource(R.string.your_route),
            data = GetOriginBasedDestination(
                uiState.routeTravelData?.fromAirport?.airportCode,
                uiState.routeTravelData?.toAirport?.airportCode,
                showFromAirport.value
            ),
            onSuccessCallback = { response, showLoader, forceReset ->
                // If a new airport is selected, update UI state
                if (response is AirportDetails) {
                    // An AirportDetails result is written to whichever end's flag is set, and then
                    // both flags are cleared so the dialog leaves composition. Other responses
                    // leave the dialog open and only drive the loader and the destination reset.
                    if (showFromAirport.value) uiState.routeTravelData?.fromAirport = response
                    if (showToAirport.value) uiState.routeTravelData?.toAirport = response
                    showFromAirport.value = false
                    showToAirport.value = false
                }
                // When loader toggles
                if (showLoader is Boolean) showLoading.invoke(showLoader)
                // Reset clear destination if needed
                if (forceReset == true) clearToAirport()
            },
            onDismiss = {
                showFromAirport.value = false
                showToAirport.value = false
            }
        )
    }
    // --------------------------------------------------------------
    // 2) Date picker
    // --------------------------------------------------------------
    if (showDatePicker.value) {
        // Single selection, so only the first argument of onDateSelection is used. The pick
        // updates uiState.travelDate and millisDates but not routeTravelData, which is only synced
        // when Get Menu is clicked.
        CalendarScreen(
            onDateSelection = { from, _ ->
                uiState.travelDate = from
                millisDates.value = from
                showDatePicker.value = false
            },
            calendarSelectionType = CalendarSelectionMode.SINGLE_SELECTION,
            enabledStartDate = dateSelectedDate,
            enabledEndDate = afterDate?.let { DateUtils.getTimeInMillSeconds("yyyyMMddHHmmss", it) },
            selectedEndDate = null,
            title = stringResource(R.string.midflight_dining_experience_select_travel_date),

            selectedStartDate = uiState.travelDate,
            onDismiss = { showDatePicker.value = false }
        )
    }
    // --------------------------------------------------------------
    // Main UI Column
    // --------------------------------------------------------------
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .verticalScroll(rememberScrollState())
    ) {
        // The inner column holds the form with 24dp padding; the outer column supplies the
        // vertical scrolling.
        Column(
            modifier = Modifier
                .padding(24.dp)
                .fillMaxHeight()
        ) {
            // -----------------------------
            // Origin Input
            // -----------------------------
            val originString = if (uiState.routeTravelData?.fromAirport?.airportName.isNullOrEmpty()) ""
            else "${uiState.routeTravelData?.fromAirport?.airportCode} (${uiState.routeTravelData?.fromAirport?.airportName})"
            val originLabelText = stringResource(R.string.miniflight_from)
            // The shown text is blank until fromAirport has a non-empty name, otherwise "code
            // (name)", for example BOM (Mumbai). The check is on the name only. Focus opens the
            // search dialog for the origin.
            AIOutlinedTextField(
                value = originString,
                label = AnnotatedString(originLabelText),
                modifier = Modifier
                    .fillMaxWidth(),
                enabled = true,
                isError = false,
                onFocusChanged = { if (it.isFocused) showFromAirport.value = true },
                onValueChange = OriginTextCallback.instance
            )
            // A padding modifier on an empty Spacer is used here as a 24dp vertical gap between
            // fields.
            Spacer(modifier = Modifier.padding(top = 24.dp))
            // -----------------------------
            // Destination Input
            // -----------------------------
            val destinationString = if (uiState.routeTravelData?.toAirport?.airportName.isNullOrEmpty()) ""
            else "${uiState.routeTravelData?.toAirport?.airportCode} (${uiState.routeTravelData?.toAirport?.airportName})"
            val toLabelText = (stringResource(R.string.miniflight_to))
            // Mirrors the origin field: it stays blank until toAirport has a name, and gaining
            // focus sets showToAirport instead of showFromAirport.
            AIOutlinedTextField(
                value = destinationString,
                label = AnnotatedString(toLabelText),
                modifier = Modifier
                    .fillMaxWidth(),
                enabled = true,
                isError = false,
                onFocusChanged = { if (it.isFocused) showToAirport.value = true },
                onValueChange = DestinationTextCallback.instance
            )
            // The same 24dp gap is used before the date field.
            Spacer(modifier = Modifier.padding(top = 24.dp))
            // -----------------------------
            // Date Input
            // -----------------------------
            val dateString = millisDates.value?.let { millis ->
                try {
                    // Shows the abbreviated weekday, a two-digit day and the abbreviated month,
                    // with names localized by the device's default locale; no year is shown.
                    val sdf = SimpleDateFormat("EEE, dd MMM", Locale.getDefault())
                    sdf.format(Date(millis))
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A formatting failure yields null, which the elvis operator below turns into
                    // an empty field.
                    null
                }
            } ?: ""
            val dateLabelText = stringResource(R.string.travel_date)
            // The field is read-only, and its clear icon is drawn with the calendar drawable.
            // onClear reopens the picker rather than clearing, so the date cannot be emptied from
            // here.
            AIOutlinedTextField(
                value = dateString,
                label = AnnotatedString(dateLabelText),
                onValueChange = DateTextCallback.instance,
                onFocusChanged = { if (it.isFocused) showDatePicker.value = true },
                modifier = Modifier.fillMaxWidth(),
                enabled = true,
                isError = false,
                readOnly = true,
                showClearIcon = true,
                clearIconRes = R.drawable.calendar,
                onClear = { showDatePicker.value = true }
            )

            // -----------------------------
            // Get Menu Button
            // -----------------------------
            val routeErrorMessage = stringResource(R.string.cms_196)
            val getMenuText = stringResource(R.string.get_menu_content_description)

            // The button is enabled once both airports have names. The equality check between the
            // two ends happens only inside onClick, so an identical pair enables the button and
            // then gets the Toast.
            val isValidForSearch = !uiState.routeTravelData?.fromAirport?.airportName.isNullOrEmpty() &&
                    !uiState.routeTravelData?.toAirport?.airportName.isNullOrEmpty()

            // travelDate is copied into routeTravelData before validation, so the copy happens
            // even when the Toast is shown and no navigation takes place.
            OutlinedButton(
                onClick = {
                    trackLinkClick("F&B - Route", "F&B - Route - Get Menu", null, null)
                    uiState.routeTravelData?.travelDate = uiState.travelDate
                    // Both airports must be set and differ from each other
                    if (uiState.routeTravelData?.fromAirport?.airportName.isNullOrEmpty() ||
                        uiState.routeTravelData?.toAirport?.airportName.isNullOrEmpty() ||
                        uiState.routeTravelData?.fromAirport == uiState.routeTravelData?.toAirport
                    ) {
                        // Shown when either name is missing or when both ends are equal by ==,
                        // which compares them through AirportDetails.equals.
                        Toast.makeText(context, routeErrorMessage, Toast.LENGTH_SHORT).show()
                    } else {
                        // The codes are converted with toString(), which turns a null code into
                        // the text "null". A missing travelDate falls back to 0 millis before
                        // being formatted as year-month-day.
                        val req = FlightScheduleRequest(
                            origin = uiState.routeTravelData?.fromAirport?.airportCode.toString(),
                            destination = uiState.routeTravelData?.toAirport?.airportCode.toString(),
                            departureDate = DateUtils.getDateStringFromMillisecond(
                                uiState.travelDate ?: 0,
                                "yyyy-MM-dd",
                                false
                            ).toString()
                        )
                        // The schedule request travels as the navigation payload, not through
                        // updateFlightStatusState.
                        renreDorNavigation.invoke(AppNavigationTarget.DINNING_EXPERIENCE_SCHEDULE_LISTING, req)
                    }
                },
                enabled = isValidForSearch,
                text = getMenuText,
                modifier = Modifier
                    .fillMaxWidth()

                    .padding(top = 40.dp),
            )
            // A full-width, wrap-content column holds the optional upcoming trips section below
            // the button.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                Spacer(modifier = Modifier.padding(top = 16.dp))
                // -----------------------------
                // Upcoming Trips Section
                // -----------------------------
                if (uiState.upcomingTrips.keys.isNotEmpty()) {
                    val upcomingTripsTitle = stringResource(R.string.upcoming_trip)
                    // The Kotlin uppercase() without arguments uses the root locale, so the title
                    // casing does not depend on the device language.
                    val upcomingTripsTitleLabel = upcomingTripsTitle.uppercase()

                    Text(
                        text = upcomingTripsTitleLabel,
                        color = AiDarkBlack,
                        style = AITypography.current.overLine
                    )

                    // One card is drawn per map key, in the map's own key order. Each key is
                    // paired with its items, using an empty list when there are none. The image is
                    // looked up by arrival code, and the selected ids by a
                    // "myTripReference-boundId" key such as ABC123-2.
                    for (bounds in uiState.upcomingTrips.keys) {
                        // Spacer between cards
                        Spacer(modifier = Modifier.padding(top = 16.dp))

                        // Pass PnrTrip and airport codes into Upcoming Trip Card
                        UpcomingTripsContent(
                            upcomingTrips = Pair(bounds, uiState.upcomingTrips[bounds].orEmpty()),
                            imageUrl = uiState.imageUrl?.get(bounds?.arrivalCode),
                            labels = uiState.boundDepartureDateMap,
                            selectedIds = uiState.airportCodesOfBound?.get("${bounds?.myTripReference}-${bounds?.boundId}"),
                        ) {
                            // Handle click on a single trip card
                            val selectedLeg = uiState.upcomingTrips[bounds]
                            // Exactly one item leads to the detail screen. A null or multi-item
                            // entry falls to the else branch, because a null size is never equal
                            // to 1.
                            if (selectedLeg?.size == 1) {

                                // Format departure date from the first leg
                                val departureDate = selectedLeg.firstOrNull()?.legs?.firstOrNull()?.departureDateLocal.let {
                                    // Reparses the first leg's departure timestamp from the
                                    // year-to-second pattern into day, short month and two-digit
                                    // year. Because .let is used without ?., a null value is
                                    // passed straight to the converter.
                                    DateUtils.convertTimestampToString(
                                        it,
                                        "dd MMM, yy",
                                        "yyyyMMddHHmmss"
                                    )
                                }

                                // Format departure time from the first leg
                                val departureTime = selectedLeg.firstOrNull()?.legs?.firstOrNull()?.departureDateLocal.let {
                                    // The same timestamp is reformatted as 24-hour HH:mm. Both
                                    // values are stored through updateFlightStatusState before
                                    // navigating, so the next screen can read them from the shared
                                    // state.
                                    DateUtils.convertTimestampToString(
                                        it,
                                        "HH:mm",
                                        "yyyyMMddHHmmss"
                                    )
                                }

                                // Update global state with selected flight info (for next screen use)
                                updateFlightStatusState(
                                    uiState.copy(selectedDepartureDate = departureDate, selectedTime = departureTime)
                                )
                                // The flight number has every "AI" removed, is trimmed and is then
                                // re-prefixed, so "AI 101" becomes "101" and then "AI101". Origin
                                // comes from the first leg and destination from the last leg, so a
                                // multi-leg item spans its whole journey; cabin class comes from
                                // the first leg.
                                val req = FlightMenuRequest(
                                    flightNumber = "AI" + (selectedLeg.firstOrNull()?.legs?.firstOrNull()?.flightNumber?.replace("AI", "")?.trim()),
                                    origin = selectedLeg.firstOrNull()?.legs?.firstOrNull()?.departureCode,
                                    destination = selectedLeg.firstOrNull()?.legs?.lastOrNull()?.arrivalCode,
                                    flightDate = selectedLeg.firstOrNull()?.legs?.firstOrNull()?.departureDateLocal.let { it1 ->
                                        DateUtils.convertTimestampToString(
                                            it1,
                                            "yyyy-MM-dd",
                                            "yyyyMMddHHmmss"
                                        )
                                    },
                                    cabinClass = selectedLeg.firstOrNull()?.legs?.firstOrNull()?.cabinClass
                                )
                                // The menu request is the payload for the detail screen.
                                renreDorNavigation.invoke(AppNavigationTarget.DINNING_EXPERIENCE_DETAIL, req)
                            } else {
                                // Not exactly one trip item → update state & navigate to the legs list
                                updateFlightStatusState(uiState.copy(tripItemsList = uiState.upcomingTrips[bounds]))
                                // No payload is sent here; the legs list is handed over through
                                // tripItemsList, set by the updateFlightStatusState call just
                                // before.
                                renreDorNavigation.invoke(AppNavigationTarget.DINNING_EXPERIENCE_LEGS_LISTING, null)
                            }
                        }
                    }
                }
            }

            // Bottom spacing for scroll view
            Spacer(modifier = Modifier.padding(bottom = 100.dp))
        }
    }
}
