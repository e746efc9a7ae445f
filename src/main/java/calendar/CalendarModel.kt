/*
 * Builds the month and week grid for a date range and turns date taps into a new selection. The
 * constructor fixes the range from the reference month's first day to an end date and builds every
 * Month with its Week rows once. selectDate reads the current selection from the Compose state,
 * applies range or single-date rules by mode, and returns the new CalendarUiState. It writes the
 * state itself only when it clears a selection before calling itself again, so callers apply the
 * returned value.
 */
package calendar

import app.calendar.ui.CALENDAR_STARTS_ON
import app.datetime.CalendarSelectionMode
import org.threeten.bp.chrono.IsoChronology
import androidx.compose.runtime.mutableStateOf
import org.threeten.bp.LocalDate
import org.threeten.bp.Month as MonthOfYear
import org.threeten.bp.Period
import org.threeten.bp.YearMonth

class CalendarModel @JvmOverloads constructor(
    selectedStartDate: LocalDate? = null,
    selectedEndDate: LocalDate? = null,
    referenceDate: LocalDate? = null,
    endDate: LocalDate? = null,
) {
    /**
     * Seeds the observable selection with the given dates; with neither given it starts empty,
     * with no animation direction.
     */
    val state = if (selectedStartDate == null && selectedEndDate == null) mutableStateOf(
        CalendarUiState()
    ) else mutableStateOf(
        CalendarUiState(
            selectedStartDate = selectedStartDate,
            selectedEndDate = selectedEndDate
        )
    )

    /**
     * Defaults to today, so a model built without dates starts at the current month.
     */
    private val referenceDate = referenceDate ?: LocalDate.now()
    private val firstDate = if (this.referenceDate.dayOfMonth == 1) this.referenceDate else LocalDate.of(
        this.referenceDate.year, this.referenceDate.month, 1
    )
    /**
     * The default end is one year after the reference date itself, not after the first of its
     * month.
     */
    val lastDate = endDate ?: this.referenceDate.plusYears(1)
    private val period = Period.between(firstDate, lastDate)

    // One entry per month from the first day of the reference month through lastDate, each with its week rows.
    val months = mutableListOf<Month>().apply {
        // Runs years*12+months+1 times and ignores leftover days. A reference on the 15th gives a
        // period of 1 year, 0 months and 14 days, so 0..12 yields 13 months: the reference month
        // through the same month a year later.
        var ym = YearMonth.from(firstDate)
        (0..period.years * 12 + period.months).forEach { _ ->
            val weekFields = CALENDAR_STARTS_ON
            // Week-of-month values of the first and last day, under the CALENDAR_STARTS_ON week
            // fields, give the number of rows the month spans. For example, a first day in week 1
            // and a last day in week 5 gives 5 rows.
            val start = LocalDate.of(ym.year, ym.month, 1).get(weekFields.weekOfMonth())
            // The last day comes from the month length with the year's leap flag, so February ends
            // on 28 or 29.
            val end = LocalDate.of(
                ym.year,
                ym.month,
                MonthOfYear.of(ym.monthValue).length(IsoChronology.INSTANCE.isLeapYear(ym.year.toLong()))
            ).get(weekFields.weekOfMonth())
            val totalWeeks = end - start + 1
            // Week numbers are 0-based row indexes, not the week-of-month values used to count
            // them.
            add(Month(yearMonth = ym, weeks = mutableListOf<Week>().apply {
                (0 until totalWeeks).forEach { weekNumber ->
                    add(Week(weekNumber, ym))
                }
            }))
            ym = ym.plusMonths(1)
        }
    }.toList()

    fun selectDate(
        date: LocalDate?,
        gridCalendarSelectionMode: CalendarSelectionMode,
    ): CalendarUiState {
        var result = this.state.value
        val selectedStartDate = this.state.value.selectedStartDate
        val selectedEndDate = this.state.value.selectedEndDate

        // Range mode fills or reorders start and end so that start is never after end.
        if (gridCalendarSelectionMode == CalendarSelectionMode.MULTI_SELECTION) {
            result = if (selectedStartDate == null && selectedEndDate == null) {
                this.state.value.withSelection(date, null)
            } else if (selectedStartDate != null && selectedEndDate != null) {
                // if multi selection true and selected start and end date both not null.
                // deselect and select date again.
                val animateDirection = if (date != null && date.isBefore(selectedStartDate)) {
                    AnimateDirection.BACKWARDS
                } else {
                    AnimateDirection.FORWARDS
                }
                // A full range is discarded, keeping only the direction. The recursive call then
                // takes the nothing-selected branch and makes date the new start.
                this.state.value = CalendarUiState(animateDirection = animateDirection)
                selectDate(date, gridCalendarSelectionMode)
            } else if (selectedStartDate == null) {
                // case where selectedStartDate is not present.
                // if date is before endDate then set it as startDate otherwise set as endDate.
                if (date != null && date.isBefore(selectedEndDate)) {
                    // For example, if only an end is held and an earlier date is tapped, the tap
                    // becomes the start and the held date stays the end.
                    this.state.value.copy(
                        animateDirection = AnimateDirection.BACKWARDS
                    ).withSelection(date, selectedEndDate)
                } else if (date != null && date.isAfter(selectedEndDate)) {
                    // A later tap moves the held end into start and makes the tap the new end.
                    this.state.value.copy(
                        animateDirection = AnimateDirection.FORWARDS
                    ).withSelection(selectedEndDate, date)
                } else {
                    // A null tap, or one equal to the held end, leaves the selection unchanged.
                    result // do nothing
                }
            } else {
                // case where only the start date is selected.
                if (date != null && date.isBefore(selectedStartDate)) {
                    // set as selected End date and start date as current selected date.
                    this.state.value.copy(
                        animateDirection = AnimateDirection.BACKWARDS
                    ).withSelection(date, selectedStartDate)
                } else if (date != null && date.isAfter(selectedStartDate)) {
                    // set as end date.
                    this.state.value.copy(
                        animateDirection = AnimateDirection.FORWARDS
                    ).withSelection(selectedStartDate, date)
                } else if (date == null) {
                    // No date: reset the selection and select again.
                    this.state.value = CalendarUiState()
                    // The recursion sees an empty state with a null date and returns an empty
                    // selection.
                    selectDate(date, gridCalendarSelectionMode)
                } else {
                    // Tapping the start again gives a one-day range with start equal to end and
                    // keeps the current animation direction.
                    this.state.value.copy().withSelection(selectedStartDate, date)
                }
            }
        } else {
            // Single mode uses only the start; a held end date blocks any change.
            result = if (selectedStartDate == null && selectedEndDate == null) {
                this.state.value.withSelection(date, null)
            } else if (selectedStartDate == null) {
                result
            } else if (selectedEndDate == null && date == selectedStartDate) {
                // Tapping the selected date again toggles it off.
                this.state.value.withSelection(null, null)
            } else if (selectedEndDate == null) {
                // Any other tap replaces the start; a null date clears it.
                this.state.value.withSelection(date, null)
            } else {
                result
            }
        }
        return result
    }
}
