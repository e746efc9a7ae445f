/*
 * Draws the calendar grid's weekday header and one week row of a month. CalendarWeek works out the
 * Sunday that starts its row, steps through seven days, and hands each day of the shown month to
 * Day along with that day's fare entry and the month's lowest numeric fare. Days from neighbouring
 * months get empty boxes instead. Both rows run Sunday to Saturday, so the header letters line up
 * with the day cells.
 */
package app.calendar.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.dp
import app.typography.AppColors
import calendar.CalendarModel
import calendar.CalendarUiState
import calendar.CalendarFareData
import calendar.Week
import app.datetime.CalendarSelectionMode
import app.datetime.TripType2
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.TemporalAdjusters

/**
 * Seven Sunday-first letters, each given the same padding; the empty clearAndSetSemantics block
 * removes the letters from the accessibility tree.
 */
@Composable
internal fun WeekdayHeader(modifier: Modifier = Modifier, padding: Float) {
    Row(
        modifier =
            modifier.clearAndSetSemantics {
            },
    ) {
        listOf("S", "M", "T", "W", "T", "F", "S").forEach { dayOfWeek -> DayOfWeekLabel(dayOfWeek,padding) }
    }
}


/**
 * Renders one row of seven cells for week number week.number of week.yearMonth; the selection,
 * click, range and loading parameters pass straight through to Day.
 */
@Composable
internal fun CalendarWeek(
    tripType: TripType2? = null,
    calendarState: CalendarModel,
    calendarSelectionTypes: CalendarSelectionMode,
    calendarUiState: CalendarUiState,
    week: Week,
    onDayClicked: (LocalDate) -> Unit,
    modifier: Modifier = Modifier,
    segmentIndex: Int,
    startDate: LocalDate? = null,
    endDate: LocalDate? = null,
    fares: List<Triple<String, String, String>>? = null,
    fareData: CalendarFareData? = null,
    isLoading: Boolean,
    height: Float,
) {
    // Example: if the 1st falls on a Wednesday, week 0 starts on the Sunday three days earlier in
    // the previous month, and week 1 (the 8th) starts on Sunday the 5th.
    val month = week.yearMonth
    // First cell of this row: the Sunday on or before the week's start
    var date =
        LocalDate.of(month.year, month.monthValue, 1)
            .plusWeeks(week.number.toLong())
            .with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY))
    // Fares that are null or don't parse as numbers are skipped. The raw string is kept, and the
    // result is null when fareData or its list is absent or has no numeric fare.
    val lowestFare =
        fareData?.fareAndUnitForDate?.filter { it.second?.toDoubleOrNull() != null }
            ?.minByOrNull { it.second?.toDoubleOrNull() ?: 0.0 }?.second


    Box {
        Row(
            modifier = modifier,
        ){
            // Weighted spacers on both sides share the leftover width equally, centring the seven
            // cells.
            Spacer(modifier = Modifier.weight(1f).padding(vertical = height.dp))
            repeat(7) {
                // Only Month is compared, which is enough: seven consecutive days can't reach the
                // same month in another year.
                if (date.month == month.month) {
                    // Entries are keyed by LocalDate.toString, the ISO yyyy-MM-dd form. The first
                    // match is used, and the result is null if there is none.
                    val tripDateTime = fareData?.fareAndUnitForDate?.find { triple-> triple.first == date.toString() }

                    Day(
                        calendarType = tripType,
                        calendarSelectionTypes = calendarSelectionTypes,
                        day = date,
                        calendarState = calendarState,
                        calendarUIState = calendarUiState,
                        onClick = onDayClicked,
                        displayedMonth = month,
                        selectedColor = AppColors.selectedColor,
                        todayBorder = AppColors.todayBorder,
                        dayColor = AppColors.dayColor,
                        segmentIndex=segmentIndex,
                        startDate=startDate,
                        endDate=endDate,
                        tripDateTime=tripDateTime,
                        lowestFare = lowestFare,
                        isLoading=isLoading,
                        fareData=fareData,
                        height = height,
                    )

                } else {
                    // A blank cell of the day height keeps the remaining days in their weekday
                    // columns.
                    Box(modifier = Modifier.size(height.dp))
                }
                // Advances on both branches so each cell gets its own date.
                date = date.plusDays(1)
            }
            Spacer(modifier = Modifier.weight(1f).padding(vertical = height.dp))
        }
    }

}
