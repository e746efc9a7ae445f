/*
 * Shows the multi-city flight search form as one scrolling item and hosts the pop-ups it opens: an
 * alert, passenger and class pickers, a departure calendar and an airport search. Trips live in a
 * state map keyed by trip number. The map starts with two trips and is refilled from the saved
 * booking details when those differ. Flags and indices kept in remembered state objects go to
 * MultiCityScreenItemContent, which sets them to open a pop-up. On a selection, the pickers,
 * calendar and airport search write into the map, passengers or class, pass all three to
 * saveFlightBookingDetails, then clear their flag or index to close.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation.multicity

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.datetime.CalendarSelectionMode
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.core.helper.enums.TripType
import com.solvotia.airindia.ui.core.models.GetOriginBasedDestination
import com.solvotia.airindia.ui.core.presentation.CalendarScreen
import com.solvotia.airindia.ui.core.presentation.CoreScreen
import com.solvotia.airindia.ui.core.presentation.CoreUIInteractor
import com.solvotia.airindia.ui.features.bookflight.core.models.ClassType
import com.solvotia.airindia.ui.features.bookflight.core.models.FlightBookingDetails
import com.solvotia.airindia.ui.features.bookflight.presentation.BookFlightUIState
import com.solvotia.airindia.ui.features.bookflight.presentation.onewayandround.ClassSelectionScreen
import com.solvotia.airindia.ui.features.bookflight.presentation.onewayandround.PassengerSelectionScreen
import dialog.AirAlertDialog

@Composable
fun MultiCityScreen(
    uiState: BookFlightUIState,
    showLoading: (Boolean) -> Unit,
    searchFlight: (FlightBookingDetails) -> Unit,
    saveFlightBookingDetails: (Map<Int, Triple<AirportDetails?, AirportDetails?, Long?>>,
                               Triple<Int, Int, Int>,
                               ClassType?) -> Unit
) {
    // The states are held as objects too, so the form item below can write them.
    val showPassengerSelectionState = remember { mutableStateOf(false) }
    var showPassengerSelection by showPassengerSelectionState
    val showClassSelectionState = remember { mutableStateOf(false) }
    var showClassSelection by showClassSelectionState
    val showDialogueState = remember { mutableStateOf(Pair<String?, String?>(null, null)) }
    var showDialogue by showDialogueState
    val showCalendarState = remember { mutableStateOf(false) }
    var showCalendar by showCalendarState
    // An index of 0 means no airport search is open, which works because trip keys start at 1; a
    // non-zero value names the trip whose departure or arrival airport is being picked.
    val toAirportIndexState = remember { mutableIntStateOf(0) }
    var toAirportIndex by toAirportIndexState
    val fromAirportIndexState = remember { mutableIntStateOf(0) }
    var fromAirportIndex by fromAirportIndexState
    // Holds three passenger counts and starts with one in the first count, so the form never
    // begins with zero passengers.
    val passengersState = remember { mutableStateOf(Triple(1, 0, 0)) }
    var passengers by passengersState
    val selectedClassState = remember { mutableStateOf<ClassType?>(null) }
    var selectedClass by selectedClassState
    // Holds the trip key whose date the calendar edits; MultiCityScreenItemContent sets it before
    // raising the calendar flag.
    val selectedItemIndexState = remember { mutableIntStateOf(0) }
    var selectedItemIndex by selectedItemIndexState

    // This runs on every composition while no class is chosen, so it takes effect once the class
    // list arrives. It matches the class name case-insensitively and marks that list entry as
    // selected.
    if (selectedClass == null) {
        selectedClass = uiState.classTypeList?.firstOrNull { it?.className?.lowercase() == "economy" }
        selectedClass?.selected = true
    }

    val currentDate = DateUtils.getTodayMillis()

    // Holds the first saved trip's date, if any, so a new form continues from the earlier search
    // instead of today.
    val previousSelectedDate =
        uiState.flightBookingDetails.selectedDates.firstOrNull()?.first

    // Trip number -> (departure airport, arrival airport, departure date)
    val multiFlightDetails = remember {
        // Built only once per screen instance. Trip 1 gets the saved date or today, and trip 2
        // gets one day after that. For example, if trip 1 is on day 10, trip 2 starts on day 11.
        mutableStateMapOf<Int, Triple<AirportDetails?, AirportDetails?, Long?>>().apply {
            putAll(
                mapOf(
                    1 to Triple(
                        null, null, previousSelectedDate ?: currentDate,
                    ),
                    2 to Triple(
                        null, null,
                        if (previousSelectedDate == null) {
                            DateUtils.addDaysToCalendarDate(currentDate, 1)
                        } else {
                            DateUtils.addDaysToCalendarDate(
                                previousSelectedDate,
                                1
                            )
                        },
                    )
                )
            )
        }
    }
    // Uses the first key the map yields, falling back to 1 if the map is empty. The calendar code
    // treats this trip as the one with no earlier trip.
    val multiFlightStartKey = multiFlightDetails.keys.firstOrNull() ?: 1

    val savedAirportList = uiState.flightBookingDetails.airportList
    // Saved details are copied in only when their first departure airport differs from trip 1's
    // and payBy is not "M". Once copied, trip 1 matches the saved one, so later compositions skip
    // this block and keep the user's edits.
    if (savedAirportList?.firstOrNull()?.first != multiFlightDetails[1]?.first
        && uiState.flightBookingDetails.payBy != "M"
    ) {
        passengers = uiState.flightBookingDetails.passengerDetails
        selectedClass = uiState.flightBookingDetails.classType

        // Airports are written first with no date. A saved list longer than the map adds keys, for
        // example index 2 becomes trip 3.
        savedAirportList?.forEachIndexed { index, pair ->
            multiFlightDetails[index + 1] = Triple(pair.first, pair.second, null)
        }
        // Dates are laid over the airports just written, taking the first value of each saved pair
        // as that trip's departure date.
        uiState.flightBookingDetails.selectedDates.forEachIndexed { index, pair ->
            val multiCityDetail = multiFlightDetails[index + 1]
            multiFlightDetails[index + 1] =
                Triple(
                    multiCityDetail?.first,
                    multiCityDetail?.second,
                    pair.first
                )
        }
    }

    val addFlightButtonEnabled = getAddFlightButtonEnabled(multiFlightDetails)

    // The alert is visible whenever a title is set, and OK closes it by clearing both title and
    // message.
    if (showDialogue.first != null) {
        AirAlertDialog(
            title = showDialogue.first!!,
            message = showDialogue.second.toString(),
            neutralButtonText = stringResource(R.string.ok),
            onNeutralClick = { showDialogue = Pair(null, null) },
        )
    }

    // On submit, the new counts are stored before saving, so the save receives them rather than
    // the old counts.
    if (showPassengerSelection) {
        PassengerSelectionScreen(
            passengers,
            onDismiss = { showPassengerSelection = false },
            disableInfantSelection = false,
            onSubmitClick = {
                passengers = it
                saveFlightBookingDetails(
                    multiFlightDetails,
                    passengers, selectedClass
                )
                showPassengerSelection = false
            }
        )
    }

    // The new class is assigned before the save runs, so the saved details carry it.
    if (showClassSelection) {
        ClassSelectionScreen(
            uiState.classTypeList,
            selectedClass,
            { selectedClass = it
                saveFlightBookingDetails(
                    multiFlightDetails,
                    passengers, selectedClass
                )
                showClassSelection = false },
            { showClassSelection = false },
        )
    }
    if (showCalendar) {
        // Walks the map to find the key just before the edited trip. If the edited trip is the
        // first one, this stays at the start key.
        var previousIndex = multiFlightStartKey
        for (entry in multiFlightDetails) {
            if (entry.key == selectedItemIndex) break
            previousIndex = entry.key
        }
        // A trip other than the first receives its previous trip's date as the end date. The first
        // trip receives null.
        CalendarScreen(
            classType = uiState.flightBookingDetails.classType?.className,
            calendarSelectionType = CalendarSelectionMode.SINGLE_SELECTION,
            title = stringResource(R.string.depart),
            selectedStartDate = multiFlightDetails[selectedItemIndex]?.third,
            selectedEndDate = if (multiFlightStartKey != selectedItemIndex) {
                multiFlightDetails[previousIndex]?.third
            } else null,
            enabledStartDate = null,
            enabledEndDate = null,
            onDateSelection = { startDate, _ ->
                var lastEntryIndex = multiFlightStartKey
                var isAfterSelectedTrip = false
                for (entry in multiFlightDetails) {
                    // Trips after the changed one keep their date only if it is still later
                    // than the previous trip's date, otherwise they move to the next day.
                    if (isAfterSelectedTrip) {
                        // Missing dates count as 0 in this comparison. A trip with no date
                        // therefore always moves to the day after the trip before it.
                        val maxDate: Long = entry.value.third ?: 0L
                        // lastEntryIndex points at the entry handled just before this one, and
                        // that entry may already have been rewritten in this loop. Because of
                        // this, pushes carry down the chain. For example, with trips on days 10,
                        // 12 and 13, moving trip 2 to day 15 moves trip 3 to day 16.
                        val selectedDate = multiFlightDetails[lastEntryIndex]?.third ?: 0L
                        multiFlightDetails[entry.key] = Triple(
                            entry.value.first,
                            entry.value.second,
                            if (selectedDate < maxDate) maxDate else {
                                DateUtils.addDaysToCalendarDate(selectedDate, 1)
                            },
                        )
                    }
                    // This check comes after the adjustment and sets the flag only once the
                    // selected trip is written. As a result, the selected trip keeps exactly the
                    // picked date, and only the trips after it are adjusted.
                    if (entry.key == selectedItemIndex) {
                        multiFlightDetails[entry.key] = Triple(
                            entry.value.first,
                            entry.value.second,
                            startDate,
                        )
                        isAfterSelectedTrip = true
                    }
                    lastEntryIndex = entry.key
                }
                saveFlightBookingDetails(
                    multiFlightDetails,
                    passengers, selectedClass
                )
                showCalendar = false
            },
            onDismiss = { showCalendar = false },
        )
    }
    // The search opens when either index is set. If both are set, the departure index wins, both
    // for the title and for which trip is read.
    if (fromAirportIndex != 0 || toAirportIndex != 0) {
        val searchTitle =
            if (fromAirportIndex != 0) stringResource(R.string.departure_airport)
            else stringResource(R.string.arrival_airport)
        val currentIndex =
            if (fromAirportIndex != 0) fromAirportIndex else toAirportIndex
        CoreUIInteractor(
            screen = CoreScreen.SEARCH,
            searchTitle,
            data =
                GetOriginBasedDestination(multiFlightDetails[currentIndex]?.first?.airportCode,
                    multiFlightDetails[currentIndex]?.second?.airportCode,
                    fromAirportIndex != 0),
            onSuccessCallback = { value, isLoading, resetDestination ->
                if (value is AirportDetails) {
                    if (fromAirportIndex != 0) {
                        // A new departure keeps the trip's arrival and date unless the search
                        // reports resetDestination as true, or the trip was not in the map. In
                        // those cases the arrival is cleared.
                        multiFlightDetails[fromAirportIndex] = Triple(
                            value,
                            if ((resetDestination as? Boolean != true)
                                && multiFlightDetails[fromAirportIndex] != null
                            ) {
                                multiFlightDetails[fromAirportIndex]?.second
                            } else null,
                            multiFlightDetails[fromAirportIndex]?.third,
                        )
                    } else if (toAirportIndex != 0) {
                        multiFlightDetails[toAirportIndex] = Triple(
                            multiFlightDetails[toAirportIndex]?.first,
                            value,
                            multiFlightDetails[toAirportIndex]?.third,
                        )
                    }
                    // The map has already been updated here, so setSecondDepartureAirport sees the
                    // new airport before the save runs.
                    setSecondDepartureAirport(multiFlightDetails)
                    saveFlightBookingDetails(
                        multiFlightDetails,
                        passengers, selectedClass
                    )
                    // Clearing both indices closes the search. This happens only when an airport
                    // was returned, so loading-only callbacks leave it open.
                    fromAirportIndex = 0
                    toAirportIndex = 0
                }
                if (isLoading is Boolean) {
                    showLoading(isLoading)
                }
            },
            onDismiss = {fromAirportIndex = 0; toAirportIndex = 0},
        )
    }
    // A new composition local with a default of 0 is created on every composition and handed to
    // the form item.
    val localReload = staticCompositionLocalOf { 0 }
    val context: Context = LocalContext.current
    // The whole form is a single lazy item. The remembered list state keeps the scroll position
    // across recompositions.
    LazyColumn(
        modifier = Modifier.fillMaxSize(fraction = 1f),
        state = rememberLazyListState(),
    ) {
        item {
            // This passes the state objects rather than their values, so the form can open pop-ups
            // and change values that this screen then reads back.
            MultiCityScreenItemContent(
                localReload, addFlightButtonEnabled, multiFlightDetails,
                fromAirportIndexState, toAirportIndexState, selectedItemIndexState,
                showCalendarState, saveFlightBookingDetails, passengersState,
                selectedClassState, multiFlightStartKey,
                showDialogueState, showPassengerSelectionState, showClassSelectionState, context,
                searchFlight
            )
        }
    }
}
