/*
 * Draws the header of the flight schedule search: a row of route tabs and a "travel date" control
 * that opens a calendar. Each time it runs, it first rewrites
 * uiState.flightScheduleTravelData.travelDate so the dates fit the trip type, and from that picks
 * single or range selection for the calendar. Date picks and tab changes are both reported through
 * updateTravelDateAndSelectedDate as start millis, end millis, the LocalDate of the direction
 * being shown, the trip type, and true. Tab changes are refused while baseUIState.isConnected is
 * false; an alert dialog is shown instead. getTabPosition turns a tab index into a TabPosition.
 */
package com.solvotia.airindia.ui.features.flightschedule.presentation.components.flightschedulesearch

import app.datetime.CalendarSelectionMode
import app.flightschedule.TabPosition
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui2.AlertDialog
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.core.helper.enums.TripType
import com.solvotia.airindia.ui.core.presentation.CalendarScreen
import com.solvotia.airindia.ui.features.flightschedule.presentation.FlightScheduleUIState
import com.solvotia.airindia.ui.features.flightschedule.presentation.components.SwitchButtonFlightTimetable
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiGreyG900
import androidx.compose.ui.graphics.Color
import org.threeten.bp.LocalDate

/**
 * Reads and writes fields of uiState directly. If updateTravelDateAndSelectedDate is null,
 * selections still close the calendar and change the tab, but nothing is reported.
 */
@Composable
fun HeaderComponent(
    uiState: FlightScheduleUIState, baseUIState: BaseUIState,
    updateTravelDateAndSelectedDate: ((Long?, Long?, LocalDate?, TripType?, Boolean) -> Unit)?
) {
    /**
     * variables
     */
    val context = LocalContext.current
    // Kept across recompositions by remember. It is set when the date row is tapped and cleared
    // when a date is picked or the calendar is dismissed.
    var showCalendar by remember {
        mutableStateOf(false)
    }
    // Set only when a tab is tapped while offline, and cleared when the alert dialog is dismissed.
    var showNetworkDialogue by remember {
        mutableStateOf(false)
    }
    // Serves as the default start date whenever no start date is stored.
    val todayMillis = DateUtils.getTodayMillis()

    // Normalises the stored travel dates for the trip type and picks the calendar's selection mode
    val selectionMode = if (uiState.flightScheduleTravelData?.tripType == TripType.ONE_WAY) {
        // A one-way trip keeps its stored start date and drops any end date. For example, (start,
        // end) becomes (start, null).
        if (uiState.flightScheduleTravelData?.travelDate?.first != null) {
            uiState.flightScheduleTravelData?.travelDate = Pair(
                uiState.flightScheduleTravelData?.travelDate?.first, null
            )
        } else {
            // With no start date stored, a one-way trip begins today and has no end date.
            uiState.flightScheduleTravelData?.travelDate =
                Pair(todayMillis, null)
        }
        CalendarSelectionMode.SINGLE_SELECTION
    } else {
        // This branch runs for every trip type other than ONE_WAY, including a null trip type.
        // When both dates are present, they are kept as they are.
        if (uiState.flightScheduleTravelData?.travelDate?.first != null && uiState.flightScheduleTravelData?.travelDate?.second != null) {
            uiState.flightScheduleTravelData?.travelDate =
                Pair(
                    uiState.flightScheduleTravelData?.travelDate?.first,
                    uiState.flightScheduleTravelData?.travelDate?.second
                )
        } else if (uiState.flightScheduleTravelData?.travelDate?.first != null && uiState.flightScheduleTravelData?.travelDate?.second == null) {
            // When only a start date is present, the end date is filled in by
            // DateUtils.addDaysToToday, called with that start date and 3.
            uiState.flightScheduleTravelData?.travelDate =
                Pair(
                    uiState.flightScheduleTravelData?.travelDate?.first,
                    DateUtils.addDaysToToday(
                        uiState.flightScheduleTravelData?.travelDate?.first, 3
                    )
                )
        } else {
            // When no start date is stored, the range runs from today to
            // DateUtils.addDaysToCalendarDate(todayMillis, 3).
            uiState.flightScheduleTravelData?.travelDate =
                Pair(todayMillis, DateUtils.addDaysToCalendarDate(todayMillis, 3))
        }
        // Range selection lets the calendar return both a start and an end date.
        CalendarSelectionMode.MULTI_SELECTION
    }
    // The calendar opens with the normalised stored dates already selected.
    if (showCalendar) {
        CalendarScreen(
            calendarSelectionType = selectionMode,
            title = stringResource(id = R.string.travelling_on),
            selectedStartDate = uiState.flightScheduleTravelData?.travelDate?.first,
            selectedEndDate = uiState.flightScheduleTravelData?.travelDate?.second,
            onDateSelection = { firstData, seconData ->
                showCalendar = false
                when (uiState.flightScheduleTravelData?.tripType) {
                    // A one-way pick is reported only when a start date came back, and the end
                    // date is sent as null.
                    TripType.ONE_WAY -> {
                        firstData?.let {
                            updateTravelDateAndSelectedDate?.invoke(
                                firstData,
                                null,
                                DateUtils.millisToLocalDate(firstData),
                                uiState.flightScheduleTravelData?.tripType,
                                true
                            )
                        }
                    }

                    // The LocalDate follows the selected tab: tab 0 uses the start date and any
                    // other tab uses the end date. For example, if selectedTab is 1, the return
                    // date's LocalDate is sent. Trip types that are neither one-way nor round trip
                    // fall into the empty else branch, so the calendar closes without reporting
                    // anything.
                    TripType.ROUND_TRIP -> {
                        updateTravelDateAndSelectedDate?.invoke(
                            firstData,
                            seconData,
                            if (uiState.selectedTab == 0) DateUtils.millisToLocalDate(firstData) else DateUtils.millisToLocalDate(
                                seconData
                            ),
                            uiState.flightScheduleTravelData?.tripType,
                            true
                        )
                    }

                    else -> {}
                }
            },
            onDismiss = {
                showCalendar = false
            },
        )
    }

    // Tab labels built from the airport codes; a round trip gets a tab for each direction
    val map = hashMapOf<Int, String>()
    // The map keys are the tab indices that getTabPosition and uiState.selectedTab use. A round
    // trip shows the route in both directions as 0 and 1.
    when (uiState.flightScheduleTravelData?.tripType) {
        TripType.ROUND_TRIP -> {
            map[0] =
                "${uiState.flightScheduleTravelData?.fromAirport?.airportCode} - ${uiState.flightScheduleTravelData?.toAirport?.airportCode}"
            map[1] =
                "${uiState.flightScheduleTravelData?.toAirport?.airportCode} - ${uiState.flightScheduleTravelData?.fromAirport?.airportCode}"
        }

        // A one-way trip has a single tab, key 0, for the outbound route.
        TripType.ONE_WAY -> {
            map[0] =
                "${uiState.flightScheduleTravelData?.fromAirport?.airportCode} - ${uiState.flightScheduleTravelData?.toAirport?.airportCode}"
        }

        else -> {}
    }
    Column(
        modifier = Modifier.padding(top = 2.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A white full-width row that puts the tabs at the start and the date control at the end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = Color.White, shape = RectangleShape
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The switch shows the map's labels and highlights uiState.selectedTab.
            SwitchButtonFlightTimetable(
                selectedIndex = uiState.selectedTab,
                tabValues = map,
                onTabSelected = { selectedIndex ->
                    if (!baseUIState.isConnected) {
                        // While offline, the tab is left unchanged and only the alert dialog is
                        // shown.
                        showNetworkDialogue = true
                    } else {
                        // Tapping the tab that is already selected does nothing, so no duplicate
                        // update is reported.
                        if (uiState.selectedTab != selectedIndex) {
                            // The new tab is written into uiState before the callback runs.
                            uiState.selectedTab = selectedIndex
                            when (getTabPosition(selectedIndex)) {
                                TabPosition.SOURCE_DESTINATION -> {
                                    // Nothing is reported when the trip type is null. Both stored
                                    // dates are passed through unchanged, and the LocalDate comes
                                    // from the start date.
                                    uiState.flightScheduleTravelData?.tripType?.let { tripType ->
                                        val travelDate =
                                            uiState.flightScheduleTravelData?.travelDate?.first
                                        updateTravelDateAndSelectedDate?.invoke(
                                            uiState.flightScheduleTravelData?.travelDate?.first,
                                            uiState.flightScheduleTravelData?.travelDate?.second,
                                            travelDate?.let {
                                                DateUtils.millisToLocalDate(
                                                    travelDate
                                                )
                                            },
                                            tripType,
                                            true
                                        )
                                    }
                                }

                                // The return tab reports the same two dates, but its LocalDate
                                // comes from the end date. If no end date is stored, that
                                // LocalDate is null.
                                TabPosition.DESTINATION_SOURCE -> {
                                    uiState.flightScheduleTravelData?.tripType?.let { tripType ->
                                        val travelDate =
                                            uiState.flightScheduleTravelData?.travelDate?.second
                                        updateTravelDateAndSelectedDate?.invoke(
                                            uiState.flightScheduleTravelData?.travelDate?.first,
                                            uiState.flightScheduleTravelData?.travelDate?.second,
                                            travelDate?.let {
                                                DateUtils.millisToLocalDate(
                                                    it
                                                )
                                            },
                                            tripType,
                                            true
                                        )
                                    }
                                }

                                else -> {}
                            }

                        }
                    }
                })
            // Tapping the label or the chevron opens the calendar through showCalendar.
            Row(
                modifier = Modifier
                    .padding(end = 24.dp)
                    .clickable {
                        showCalendar = true
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically

            ) {
                Text(
                    stringResource(id = R.string.travel_date), modifier = Modifier.padding(end = 8.dp),
                    color = aiGreyG900, style = AITypography.current.subTitleMNR
                )
                Image(
                    painterResource(id = R.drawable.chevron_down),
                    contentDescription = "",
                    modifier = Modifier.size(16.dp)
                )
            }
        }
    }

    // Stays on screen until dismissed, whatever the tab or calendar state.
    if (showNetworkDialogue) {
        AlertDialog(
            stringResource(R.string.no_internet_tst),
            message = stringResource(R.string.no_internet_message),
            confirmButtonText = stringResource(R.string.ok),
            onDismissRequest = { showNetworkDialogue = false })
    }
}


/**
 * Index 1 is the return direction. Every other value, such as 0, 2 or -1, falls back to
 * SOURCE_DESTINATION.
 */
fun getTabPosition(index: Int): TabPosition {
    return when (index) {
        0 -> TabPosition.SOURCE_DESTINATION
        1 -> TabPosition.DESTINATION_SOURCE
        else -> TabPosition.SOURCE_DESTINATION
    }
}
