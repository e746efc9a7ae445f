/*
 * Builds a Compose date-selection screen around one CalendarStateHolder: each day click goes to
 * the holder's selectDate, and the code then reads the holder's selected start and end back out.
 * Those two values decide which bottom controls appear and whether they are enabled.
 * DateSelectionRow hands the same CalendarModel to CalendarView, so the calendar draws the
 * selection the holder changes. For fare trips in multi selection, local state switches the bottom
 * area between a duration picker and a reset/confirm pair, and onAction reports range picks,
 * duration changes and resets. Each confirm button reads the holder's current selection at click
 * time.
 */
package app.calendar.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.calendar.viewmodel.CalendarStateHolder
import app.datetime.CalendarAction
import app.datetime.CalendarSelectionMode
import app.datetime.TripType2
import app.typography.AppColors
import app.ui.button2.OutlinedButton
import app.ui.buttonstyle.ButtonBorderStyle
import app.ui.buttonstyle.ButtonColorStyle
import app.ui.label.IconLabel
import app.ui.trip.DurationPicker
import calendar.CalendarFareData
import calendar.CalendarModel
import org.threeten.bp.LocalDate

/**
 * Date picker screen: a calendar, an optional fare banner, and a bottom row whose buttons depend
 * on trip type and selection mode. onDatesSelected gets the holder's start and end at click time,
 * and either may be null. selectedDate (or minDate without it) is passed to the calendar as
 * enabledStartDate.
 */
@Composable
fun DateSelectionContent(
    tripType: TripType2? = null,
    title: String? = null,
    calendarSelectionTypes: CalendarSelectionMode,
    startDate: LocalDate? = null,
    endDate: LocalDate? = null,
    minDate: LocalDate? = null,
    maxDate: LocalDate? = null,
    buttonText: String,
    selectedDate: LocalDate? = LocalDate.now(),
    enabledEndDate: LocalDate,
    onDatesSelected: (LocalDate?, LocalDate?) -> Unit,
    fareData: CalendarFareData? = null,
    onAction: ((CalendarAction, Any?) -> Unit)? = null,
    monthsToShow: Int? = null
) {
    // The holder is rebuilt only when one of the four date inputs changes, which replaces any
    // selection made so far. With neither startDate nor endDate given, the model gets minDate as
    // referenceDate and maxDate as endDate; otherwise all four go to the constructor in positional
    // order.
    val calendarStateHolder = remember(startDate, endDate, minDate, maxDate) {
        if (startDate == null && endDate == null) {
            CalendarStateHolder(CalendarModel(referenceDate = minDate, endDate = maxDate))
        } else {
            CalendarStateHolder(CalendarModel(startDate, endDate, minDate, maxDate))
        }
    }

    // Keyed like the holder so it stays the holder's current calendarState; the click handler
    // reads the selection from it right after calling selectDate.
    val calendarModel = remember(startDate, endDate, minDate, maxDate) { calendarStateHolder.calendarState }
    // Drives the enabled flag of every confirm button. It starts true only when a startDate was
    // passed in, and since remember has no keys it is not reset when the date inputs change.
    var durationPickerEnabled by remember { mutableStateOf(startDate != null) }
    // Nothing here assigns it, so it stays true and the reset button is always enabled and drawn
    // with the enabled border colour.
    val isMultiDestinationEnabled by remember { mutableStateOf(true) }

    // Starts true unless the trip is FARE in MULTI_SELECTION with both ends already selected. For
    // example, FARE with MULTI_SELECTION and a preselected start and end gives false, so the
    // reset/confirm row shows instead of the picker. rememberSaveable keeps the flag across
    // configuration changes, and it has no keys.
    val showDurationPicker = rememberSaveable {
        mutableStateOf(
            tripType != TripType2.FARE || calendarSelectionTypes != CalendarSelectionMode.MULTI_SELECTION || (calendarModel.state.value.selectedStartDate == null || calendarModel.state.value.selectedEndDate == null)
        )
    }

    // Duration shown by DurationPicker, starting at monthsToShow or 4 when that is null; it is set
    // only once and later changed only by the picker.
    val otherFareCardModel = remember { mutableIntStateOf(monthsToShow ?: 4) }

    // The calendar box takes all height left over by the bottom controls through its weight.
    Column(
        modifier = Modifier
            .background(AppColors.background),
    ) {
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxSize()
        ) {
            // enabledStartDate falls back to minDate when selectedDate is null; enabledEndDate is
            // always required from the caller.
            DateSelectionRow(
                modifier = Modifier
                    .background(AppColors.background)
                    .padding(start = 24.dp, top = 24.dp, end = 24.dp),
                contentPadding = PaddingValues(0.dp),
                selectionMode = calendarSelectionTypes,
                fareData = fareData,
                tripType = tripType,
                calendarModel = calendarModel,
                title = title,
                enabledStartDate = selectedDate ?: minDate,
                enabledEndDate = enabledEndDate,
                onDateClick = { clickedDate ->
                    calendarStateHolder.selectDate(clickedDate, calendarSelectionTypes)
                    when (calendarSelectionTypes) {
                        // In single selection, confirm becomes enabled as soon as the holder
                        // reports a start date.
                        CalendarSelectionMode.SINGLE_SELECTION -> {
                            durationPickerEnabled = calendarModel.state.value.selectedStartDate != null
                        }

                        // In multi selection, confirm is enabled only when both ends are set,
                        // whatever the trip type.
                        CalendarSelectionMode.MULTI_SELECTION -> {
                            if (tripType == TripType2.FARE) {
                                // The pair is sent before the picker visibility changes, and
                                // either date in it may be null.
                                onAction?.invoke(
                                    CalendarAction.FARE_SELECTED_DATE,
                                    Pair(
                                        calendarModel.state.value.selectedStartDate,
                                        calendarModel.state.value.selectedEndDate
                                    )
                                )
                                // The duration picker stays visible while either end is null and
                                // hides once the range is complete.
                                showDurationPicker.value =
                                    calendarModel.state.value.selectedStartDate == null || calendarModel.state.value.selectedEndDate == null
                            }

                            durationPickerEnabled =
                                calendarModel.state.value.selectedStartDate != null && calendarModel.state.value.selectedEndDate != null
                        }
                    }
                },
            )

            // Fare hint banner along the bottom edge of the calendar
            if (tripType == TripType2.FARE && fareData?.fareAndUnitForDate?.isNotEmpty() == true) {
                // The banner is shown only for FARE trips whose fareAndUnitForDate is non-empty;
                // its text differs between single and multi selection.
                val fareAndUnit = if (calendarSelectionTypes == CalendarSelectionMode.SINGLE_SELECTION) {
                    stringResource(2131887138)
                } else {
                    stringResource(2131887139)
                }
                // Aligned to the bottom of the weighted Box, so it sits over the calendar's lower
                // edge instead of taking its own space below it.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            Brush.horizontalGradient(
                                listOf(AppColors.surface, AppColors.accent.copy(alpha = 0.08f))
                            )
                        )
                        .padding(start = 15.dp, end = 15.dp, bottom = 6.dp)
                        .align(Alignment.BottomCenter)
                ) {
                    Row(
                        modifier = Modifier.align(Alignment.Center),
                        horizontalArrangement = Arrangement.Center,
                    ) {
                        IconLabel(
                            Modifier.padding(top = 4.dp, end = 8.dp, bottom = 4.dp),
                            fareAndUnit,
                            2131231721,
                            AppColors.fareNote,
                        )
                    }
                }
            }
        }

        // FARE with MULTI_SELECTION has three branches; if fareData or its fareAndUnitForDate is
        // null and the picker is hidden, none of them matches and no bottom control is drawn.
        // Every other combination takes the single confirm button in the else branch.
        if (tripType == TripType2.FARE && calendarSelectionTypes == CalendarSelectionMode.MULTI_SELECTION) {
            // isEmpty() == true is false when fareData or its field is null, so missing data falls
            // through to the picker check instead of this button.
            if (fareData?.fareAndUnitForDate?.isEmpty() == true) {
                OutlinedButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(start = 24.dp, end = 24.dp, bottom = 24.dp),
                    onClick = {
                        onDatesSelected(
                            calendarStateHolder.calendarState.state.value.selectedStartDate,
                            calendarStateHolder.calendarState.state.value.selectedEndDate
                        )
                    },
                    enabled = durationPickerEnabled,
                    text = buttonText,
                )
            } else if (showDurationPicker.value) {
                // The local value is updated before onAction so the picker redraws with the new
                // duration; the caller gets it with TRIP_DURATION.
                DurationPicker(
                    value = otherFareCardModel.intValue,
                    onValueChange = { duration: Int ->
                        otherFareCardModel.intValue = duration
                        onAction?.invoke(
                            CalendarAction.TRIP_DURATION,
                            duration,
                        )
                    },
                )
            } else if (fareData?.fareAndUnitForDate?.isNotEmpty() == true) {
                // Shown only once the range is complete (picker hidden) and fare data is
                // non-empty.
                Box(modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)) {
                    Row {
                        // Reset clears the selection through selectDate(null, …), shows the
                        // duration picker again and sends RESET with a null payload. It does not
                        // touch durationPickerEnabled, so confirm keeps its last enabled state
                        // until the next day click.
                        OutlinedButton(
                            colors = ButtonColorStyle(
                                AppColors.resetButton,
                                ButtonDefaults.buttonColors(
                                    containerColor = AppColors.surface,
                                    contentColor = AppColors.buttonContent,
                                    disabledContainerColor = AppColors.surface,
                                    disabledContentColor = AppColors.buttonContentDisabled,
                                )
                            ),
                            border = ButtonBorderStyle(
                                shapes = RoundedCornerShape(5.dp),
                                border = BorderStroke(
                                    1.dp,
                                    if (isMultiDestinationEnabled) AppColors.borderEnabled else AppColors.borderDisabled
                                )
                            ),
                            modifier = Modifier
                                .wrapContentHeight()
                                .padding(end = 24.dp, bottom = 24.dp)
                                .weight(1f),
                            enabled = isMultiDestinationEnabled,
                            text = stringResource(2131887901),
                            onClick = {
                                calendarStateHolder.selectDate(null, calendarSelectionTypes)
                                showDurationPicker.value = true
                                onAction?.invoke(CalendarAction.RESET, null)
                            },
                        )
                        // Shares the row equally with the reset button through weight(1f).
                        OutlinedButton(
                            modifier = Modifier
                                .wrapContentHeight()
                                .padding(bottom = 24.dp)
                                .weight(1f),
                            enabled = durationPickerEnabled,
                            text = buttonText,
                            border = ButtonBorderStyle(shapes = RoundedCornerShape(5.dp)),
                            onClick = {
                                onDatesSelected(
                                    calendarStateHolder.calendarState.state.value.selectedStartDate,
                                    calendarStateHolder.calendarState.state.value.selectedEndDate
                                )
                            },
                        )
                    }
                }
            }
        } else {
            // Full-width confirm used for non-fare trips and for single selection; it passes the
            // holder's start and end, either possibly null.
            OutlinedButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 24.dp, end = 24.dp, bottom = 24.dp),
                onClick = {
                    onDatesSelected(
                        calendarStateHolder.calendarState.state.value.selectedStartDate,
                        calendarStateHolder.calendarState.state.value.selectedEndDate
                    )
                },
                enabled = durationPickerEnabled,
                text = buttonText,
            )
        }
    }
}

/**
 * Adds no logic of its own: every argument is forwarded unchanged to CalendarView.
 * DateSelectionContent does not pass buttonText, so there it is always the default empty string.
 */
@Composable
fun DateSelectionRow(
    title: String?,
    tripType: TripType2? = null,
    calendarModel: CalendarModel,
    onDateClick: (LocalDate) -> Unit,
    contentPadding: PaddingValues,
    modifier: Modifier = Modifier,
    selectionMode: CalendarSelectionMode,
    enabledStartDate: LocalDate? = null,
    enabledEndDate: LocalDate? = null,
    buttonText: String? = "",
    fareData: CalendarFareData? = null,
) {
    CalendarView(
        title = title,
        modifier = modifier,
        contentPadding = contentPadding,
        calendarModel = calendarModel,
        selectionMode = selectionMode,
        tripType = tripType,
        fareData = fareData,
        buttonText = buttonText,
        onDateClick = onDateClick,
        enabledStartDate = enabledStartDate,
        enabledEndDate = enabledEndDate,
    )
}
