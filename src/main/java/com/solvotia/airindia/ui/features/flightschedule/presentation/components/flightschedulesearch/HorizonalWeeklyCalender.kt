/*
 * Draws the weekly date strip above the schedule results and turns a tapped date into one call to
 * updateTravelDateAndSelectedDate. That call carries the departure and return times in
 * milliseconds, the tapped LocalDate, the trip type and true. A tap while offline does not update
 * anything: it only sets showNetworkDialogue, and NetworkRequiredDialog is then composed after the
 * column until its button clears the flag.
 */
package com.solvotia.airindia.ui.features.flightschedule.presentation.components.flightschedulesearch

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.threeten.bp.LocalDate
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.core.helper.enums.TripType
import com.solvotia.airindia.ui.features.flightschedule.presentation.FlightScheduleUIState
import com.solvotia.airindia.ui.features.flightschedule.presentation.components.CalendarComponent
import com.solvotia.airindia.ui.ui.BaseUIState
import dialog.NetworkRequiredDialog

@Composable
fun HorizontalWeeklyCalender(
    state: FlightScheduleUIState?,
    baseUIState: BaseUIState,
    updateTravelDateAndSelectedDate: ((Long?, Long?, LocalDate, TripType, Boolean) -> Unit)?
) {
    // Kept across recompositions. The date callback sets it when offline, and the dialog button
    // clears it.
    var showNetworkDialogue by remember { mutableStateOf(false) }

    Column(modifier = Modifier.padding(16.dp, 8.dp, 16.dp, 0.dp)) {
        // Nothing is drawn while state or its selectedDate is null. The non-null date reaches
        // CalendarComponent as its last argument, it.
        state?.selectedDate?.let {
            CalendarComponent(
            2131231259,
            R.drawable.ic_calender_flight_schedule,
            R.drawable.img_cal_one_way,
            R.drawable.img_cal_round_way,
            onDateSelected = { newDate ->
                // Changing the date needs a connection; otherwise the network dialogue is shown
                if (!baseUIState.isConnected) {
                    showNetworkDialogue = true
                    // Leaving the lambda here skips the update, so the selected date and travel
                    // dates stay as they were.
                    return@CalendarComponent
                }

                when (state.flightScheduleTravelData?.tripType) {

                    // One-way search: only the departure slot gets the tapped date in
                    // milliseconds, and the return slot is passed as null.
                    TripType.ONE_WAY -> {
                        updateTravelDateAndSelectedDate?.invoke(
                            DateUtils.convertLocalDateToMillis(newDate),
                            null,
                            newDate,
                            state.flightScheduleTravelData!!.tripType,
                            true
                        )
                    }

                    // Example: with selectedTab 0 the call gets (tapped millis, existing return
                    // millis); with any other tab it gets (existing departure millis, tapped
                    // millis). The order of the two dates is compared only when Book Now is
                    // pressed in FlightDetails.
                    TripType.ROUND_TRIP -> {

                        // The selected tab decides whether the departure or the return date changes
                        updateTravelDateAndSelectedDate?.invoke(
                            if (state.selectedTab == 0) DateUtils.convertLocalDateToMillis(newDate) else state.flightScheduleTravelData!!.travelDate?.first,
                            if (state.selectedTab == 0) state.flightScheduleTravelData!!.travelDate?.second else DateUtils.convertLocalDateToMillis(
                                newDate
                            ),
                            newDate,
                            state.flightScheduleTravelData!!.tripType,
                            true
                        )
                    }

                    else -> {}
                }

            },
            it
        )
        }
    }

    // Composed only while the flag is true. The button's onButtonClick sets it false, which
    // removes the dialog on the next recomposition.
    if (showNetworkDialogue) {
        NetworkRequiredDialog(
            stringResource(2131887496),
            message = stringResource(2131886839),
            buttonText = stringResource(2131887592),
            onButtonClick = { showNetworkDialogue = false }
        )
    }
}
