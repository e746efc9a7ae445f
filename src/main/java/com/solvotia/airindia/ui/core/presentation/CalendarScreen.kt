/*
 * Shows a date picker inside a bottom sheet and reports the user's choice back as a pair of Long
 * values. Each optional Long selection or bound goes through formatDayStart and is parsed with the
 * pattern yyyyMMddHHmmss into a LocalDate. It becomes null when either step gives nothing or
 * parsing throws. The resulting dates feed DateSelectionContent. Its picked start and end dates
 * are normalised back with DateTimeUtils.normalizeToMillis, with any null result sent as 0L,
 * before onDateSelection runs and the sheet is dismissed. Optional action callbacks are forwarded
 * with null values replaced by Unit.
 */
package com.solvotia.airindia.ui.core.presentation

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import common.BottomSheet
import app.datetime.CalendarAction
import app.datetime.CalendarSelectionMode
import app.datetime.DateTimeUtils
import app.datetime.TripType2
import app.datetime.TimeUtils.formatDayStart
import calendar.CalendarFareData
import app.calendar.ui.DateSelectionContent
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

/**
 * Only the selection mode and the two callbacks are required. Every date argument is an optional
 * Long handled by formatDayStart, and the title defaults to a string resource read during
 * composition.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun CalendarScreen(
    classType: String? = null,
    calendarType: TripType2? = null,
    calendarSelectionType: CalendarSelectionMode,
    title: String = stringResource(R.string.select_your_departure_date),
    selectedStartDate: Long? = null,
    selectedEndDate: Long? = null,
    enabledStartDate: Long? = null,
    enabledEndDate: Long? = null,
    calendarStartDate: Long? = null,
    calendarEndDate: Long? = null,
    onDateSelection: (Long, Long) -> Unit,
    onDismiss: () -> Unit,
    calendarFareData: CalendarFareData? = null,
    initialTripDuration: Int? = null,
    onSelectedOptionClick: ((CalendarAction, Any) -> Unit)? = null
) {
    OnPageLoadEvent("Calendar")

    // Multi-selection mode gets the plural confirmation label, and every other mode gets the
    // singular one.
    val btnTextConst =
        if (calendarSelectionType == CalendarSelectionMode.MULTI_SELECTION){
            stringResource(R.string.date_selection_model_dates_confirmation)
        }else{
            stringResource(R.string.date_selection_model_date_confirmation)
        }

    // Back handling is registered but left disabled
    BackHandler(false) {
        onDismiss()
    }

    // Both the sheet's own dismissal and a completed date selection end in onDismiss, so the
    // caller closes this screen from a single callback.
    BottomSheet(
        toolbarTitle = title,
        onDismiss = {
            onDismiss()
        },
        content = {
            val initialStartDate =
                selectedStartDate?.let {
                    // The formatted string must match yyyyMMddHHmmss exactly, and parsing into
                    // LocalDate drops the time part, so any two times on the same day give the
                    // same date.
                    formatDayStart(selectedStartDate)?.let { formattedDate ->
                        try {
                            LocalDate.parse(formattedDate, DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                        } catch (e: Exception) {
                            // A parse failure is printed and swallowed, and the date then behaves
                            // as if no value had been passed.
                            e.printStackTrace()
                            null
                        }
                    }
                }

            val initialEndDate =
                selectedEndDate?.let {
                    formatDayStart(selectedEndDate)?.let { formattedDate ->
                        try {
                            LocalDate.parse(formattedDate, DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }
                }

            // Falls back to today when no valid enabled start date is given
            val minDepartureDate =
                enabledStartDate?.let {
                    // A value that fails to format or parse also ends at today, not just a missing
                    // one.
                    formatDayStart(enabledStartDate)?.let { formattedDate ->
                        try {
                            LocalDate.parse(formattedDate, DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }
                } ?: LocalDate.now()

            // Falls back to 361 days from today when no valid enabled end date is given
            val maxDepartureDate =
                enabledEndDate?.let {
                    // A value that fails to format or parse also falls back to that 361-day limit.
                    formatDayStart(enabledEndDate)?.let { formattedDate ->
                        try {
                            LocalDate.parse(formattedDate, DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }
                } ?: LocalDate.now().plusDays(361)

            val availableStartDate =
                calendarStartDate?.let {
                    // This date reaches DateSelectionContent as selectedDate, which is separate
                    // from the startDate and endDate built above from the selected range.
                    formatDayStart(calendarStartDate)?.let { formattedDate ->
                        try {
                            LocalDate.parse(formattedDate, DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }
                }

            val availableEndDate =
                calendarEndDate?.let {
                    // When this is absent or unparseable, the picker receives maxDepartureDate as
                    // its enabledEndDate instead.
                    formatDayStart(calendarEndDate)?.let { formattedDate ->
                        try {
                            LocalDate.parse(formattedDate, DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }
                }

            DateSelectionContent(
                tripType = calendarType,
                minDate = minDepartureDate,
                maxDate = maxDepartureDate,
                startDate = initialStartDate,
                endDate = initialEndDate,
                selectedDate = availableStartDate,
                enabledEndDate = availableEndDate ?: maxDepartureDate,
                onDatesSelected = { startDate, endDate ->
                    onDateSelection(
                        DateTimeUtils.normalizeToMillis(startDate) ?: 0L,
                        DateTimeUtils.normalizeToMillis(endDate) ?: 0L
                    )
                    onDismiss()
                },
                calendarSelectionTypes = calendarSelectionType,
                fareData = calendarFareData,
                buttonText =
                    btnTextConst,
                monthsToShow = initialTripDuration,
                onAction = onSelectedOptionClick?.let { action -> { type, value -> action(type, value ?: Unit) } }
            )
        }
    )
}
